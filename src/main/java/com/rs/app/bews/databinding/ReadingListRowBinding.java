/*
 * Binds one row of a readings list: a FrameLayout root with TextViews Reading and rDateTime. The
 * inflate overloads build the row from its layout and pass it to bind. bind finds both TextViews
 * and throws naming the first missing one. Otherwise it returns a binding holding them with the
 * root.
 */
package com.rs.app.bews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rs.app.bews.R;

public final class ReadingListRowBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView Reading;
    @NonNull
    public final TextView rDateTime;

    private ReadingListRowBinding(@NonNull FrameLayout rootView, @NonNull TextView Reading,
            @NonNull TextView rDateTime) {
        this.rootView = rootView;
        this.Reading = Reading;
        this.rDateTime = rDateTime;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReadingListRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReadingListRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach, so bind gets the row root; the parent only shapes layout
        // params, and attachToParent true requires it to be non-null.
        View root = inflater.inflate(R.layout.reading_list_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReadingListRowBinding bind(@NonNull View rootView) {
        int id;
        // If Reading is absent the block breaks at once with id set to R.id.Reading, and rDateTime
        // is never looked up.
        missingId: {
          id = R.id.Reading;
          TextView Reading = ViewBindings.findChildViewById(rootView, id);
          if (Reading == null) {
            break missingId;
          }

          id = R.id.rDateTime;
          TextView rDateTime = ViewBindings.findChildViewById(rootView, id);
          if (rDateTime == null) {
            break missingId;
          }

          // The FrameLayout cast runs only once both lookups succeed; another root type throws
          // ClassCastException.
          return new ReadingListRowBinding((FrameLayout) rootView, Reading, rDateTime);
        }
        // The failing id is turned into its resource name so the message names the view instead of
        // a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
