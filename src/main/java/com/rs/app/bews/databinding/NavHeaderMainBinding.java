/*
 * Binds the navigation header layout, whose root is a LinearLayout holding an ImageView and a
 * TextView. Either inflate overload creates the views from the layout and passes the root to bind.
 * bind looks up both children and throws naming the first one missing. Otherwise it returns a
 * binding whose getRoot is that LinearLayout.
 */
package com.rs.app.bews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rs.app.bews.R;

public final class NavHeaderMainBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView textView;

    private NavHeaderMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
            @NonNull TextView textView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.textView = textView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so bind gets the header root, not the parent; attaching by
        // hand with attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.nav_header_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NavHeaderMainBinding bind(@NonNull View rootView) {
        int id;
        // The imageView lookup runs first, so if both children are absent only R.id.imageView is
        // named in the exception.
        missingId: {
          id = R.id.imageView;
          ImageView imageView = ViewBindings.findChildViewById(rootView, id);
          if (imageView == null) {
            break missingId;
          }

          id = R.id.textView;
          TextView textView = ViewBindings.findChildViewById(rootView, id);
          if (textView == null) {
            break missingId;
          }

          // The root is cast to LinearLayout, matching the type getRoot returns; any other root
          // type throws ClassCastException.
          return new NavHeaderMainBinding((LinearLayout) rootView, imageView, textView);
        }
        // getResourceName turns the failing integer id into its readable resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
