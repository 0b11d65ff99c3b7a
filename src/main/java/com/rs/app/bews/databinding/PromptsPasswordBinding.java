/*
 * Binds a prompt layout whose LinearLayout root holds an EditText and a TextView, so callers can
 * read what the user typed. bind finds the EditText and the TextView by id and takes layoutRoot
 * directly from the root. A binding therefore needs only two successful lookups. inflate creates
 * the views and routes them through the same bind.
 */
package com.rs.app.bews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rs.app.bews.R;

public final class PromptsPasswordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final EditText editTextDialogUserInput;
    /**
     * Refers to the same object as rootView, because bind assigns the cast root to both fields.
     */
    @NonNull
    public final LinearLayout layoutRoot;
    @NonNull
    public final TextView textView1;

    private PromptsPasswordBinding(@NonNull LinearLayout rootView, @NonNull EditText editTextDialogUserInput,
            @NonNull LinearLayout layoutRoot, @NonNull TextView textView1) {
        this.rootView = rootView;
        this.editTextDialogUserInput = editTextDialogUserInput;
        this.layoutRoot = layoutRoot;
        this.textView1 = textView1;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PromptsPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PromptsPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the returned view is the LinearLayout root that bind
        // casts; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.prompts_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PromptsPasswordBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
          // The layoutRoot cast sits between the two lookups. A root that is not a LinearLayout
          // therefore throws ClassCastException after the EditText is found but before textView1
          // is checked.
          id = R.id.editTextDialogUserInput;
          EditText editTextDialogUserInput = ViewBindings.findChildViewById(rootView, id);
          if (editTextDialogUserInput == null) {
            break missingId;
          }

          // The root view itself is the layoutRoot view
          LinearLayout layoutRoot = (LinearLayout) rootView;

          id = R.id.textView1;
          TextView textView1 = ViewBindings.findChildViewById(rootView, id);
          if (textView1 == null) {
            break missingId;
          }

          return new PromptsPasswordBinding((LinearLayout) rootView, editTextDialogUserInput,
              layoutRoot, textView1);
        }
        // Reached only by a break, with id holding the id of whichever of the two lookups returned
        // null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
