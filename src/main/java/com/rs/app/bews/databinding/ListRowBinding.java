/*
 * Holds the views of one list row: two TextViews, a third TextView stored as listImage, and a
 * LinearLayout, all found under a FrameLayout root. inflate creates the row from its layout and
 * passes it to bind. bind checks the children in the order VID, VillageName, list_image, thumbnail
 * and fails on the first one that is absent. bind can also wrap a row view that already exists,
 * without inflating again.
 */
package com.rs.app.bews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rs.app.bews.R;

public final class ListRowBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView VID;
    @NonNull
    public final TextView VillageName;
    /**
     * The list_image view is looked up and typed as a TextView, so the layout must declare a
     * TextView or a subclass there, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final TextView listImage;
    @NonNull
    public final LinearLayout thumbnail;

    private ListRowBinding(@NonNull FrameLayout rootView, @NonNull TextView VID, @NonNull TextView VillageName,
            @NonNull TextView listImage, @NonNull LinearLayout thumbnail) {
        this.rootView = rootView;
        this.VID = VID;
        this.VillageName = VillageName;
        this.listImage = listImage;
        this.thumbnail = thumbnail;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached by the inflater, so bind receives the row root; a true attachToParent needs
        // a non-null parent for addView.
        View root = inflater.inflate(R.layout.list_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListRowBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
          // id is assigned before each lookup so that, when a break leaves the block, it names
          // exactly the view that was not found.
          id = R.id.VID;
          TextView VID = ViewBindings.findChildViewById(rootView, id);
          if (VID == null) {
            break missingId;
          }

          id = R.id.VillageName;
          TextView VillageName = ViewBindings.findChildViewById(rootView, id);
          if (VillageName == null) {
            break missingId;
          }

          id = R.id.list_image;
          TextView listImage = ViewBindings.findChildViewById(rootView, id);
          if (listImage == null) {
            break missingId;
          }

          id = R.id.thumbnail;
          LinearLayout thumbnail = ViewBindings.findChildViewById(rootView, id);
          if (thumbnail == null) {
            break missingId;
          }

          // The root is cast to FrameLayout only after all four children are found; any other root
          // type throws ClassCastException here.
          return new ListRowBinding((FrameLayout) rootView, VID, VillageName, listImage,
              thumbnail);
        }
        // Example: if thumbnail is missing while the three TextViews exist, id is R.id.thumbnail
        // when the block breaks, and that id's resource name goes into the NullPointerException
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
