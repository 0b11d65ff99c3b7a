/*
 * Binds one row of a village list: nine TextViews and one ImageView under a FrameLayout root.
 * inflate builds the row from its layout and passes the root to bind. bind looks up the ten
 * children in the order they are declared and stops at the first one that is absent, throwing with
 * its resource name. Otherwise it returns a binding whose fields stay fixed to those views.
 */
package com.rs.app.bews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rs.app.bews.R;

public final class VillageListRowBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    /**
     * Each field is final and assigned once by the private constructor, so it stays tied to the
     * view bind found for this row.
     */
    @NonNull
    public final TextView Altitude;
    @NonNull
    public final TextView Latitude;
    @NonNull
    public final TextView Longitude;
    @NonNull
    public final TextView Red;
    @NonNull
    public final TextView Taluka;
    @NonNull
    public final TextView VID;
    @NonNull
    public final TextView VillageName;
    @NonNull
    public final TextView White;
    @NonNull
    public final TextView Yellow;
    /**
     * The only image view in the row; its layout id is list_image1, stored under the field name
     * listImage1.
     */
    @NonNull
    public final ImageView listImage1;

    /**
     * Private, so instances come only from bind, which passes it eleven views: the root plus ten
     * children, each checked for null.
     */
    private VillageListRowBinding(@NonNull FrameLayout rootView, @NonNull TextView Altitude,
            @NonNull TextView Latitude, @NonNull TextView Longitude, @NonNull TextView Red,
            @NonNull TextView Taluka, @NonNull TextView VID, @NonNull TextView VillageName,
            @NonNull TextView White, @NonNull TextView Yellow, @NonNull ImageView listImage1) {
        this.rootView = rootView;
        this.Altitude = Altitude;
        this.Latitude = Latitude;
        this.Longitude = Longitude;
        this.Red = Red;
        this.Taluka = Taluka;
        this.VID = VID;
        this.VillageName = VillageName;
        this.White = White;
        this.Yellow = Yellow;
        this.listImage1 = listImage1;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VillageListRowBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the row is not attached and layout params that depend on a parent are
        // not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VillageListRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached by the inflater, so the row root rather than the parent reaches bind;
        // attachToParent true requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.village_list_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VillageListRowBinding bind(@NonNull View rootView) {
        int id;
        // Lookups follow field order and break on the first null, leaving id set to that view's id
        // for the message below.
        missingId: {
          id = R.id.Altitude;
          TextView Altitude = ViewBindings.findChildViewById(rootView, id);
          if (Altitude == null) {
            break missingId;
          }

          id = R.id.Latitude;
          TextView Latitude = ViewBindings.findChildViewById(rootView, id);
          if (Latitude == null) {
            break missingId;
          }

          id = R.id.Longitude;
          TextView Longitude = ViewBindings.findChildViewById(rootView, id);
          if (Longitude == null) {
            break missingId;
          }

          id = R.id.Red;
          TextView Red = ViewBindings.findChildViewById(rootView, id);
          if (Red == null) {
            break missingId;
          }

          id = R.id.Taluka;
          TextView Taluka = ViewBindings.findChildViewById(rootView, id);
          if (Taluka == null) {
            break missingId;
          }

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

          id = R.id.White;
          TextView White = ViewBindings.findChildViewById(rootView, id);
          if (White == null) {
            break missingId;
          }

          id = R.id.Yellow;
          TextView Yellow = ViewBindings.findChildViewById(rootView, id);
          if (Yellow == null) {
            break missingId;
          }

          id = R.id.list_image1;
          // The find call takes its type from the variable, so the view at list_image1 must be an
          // ImageView or this assignment throws ClassCastException.
          ImageView listImage1 = ViewBindings.findChildViewById(rootView, id);
          if (listImage1 == null) {
            break missingId;
          }

          // The FrameLayout cast happens after all ten lookups succeed; a root of another type
          // throws ClassCastException here.
          return new VillageListRowBinding((FrameLayout) rootView, Altitude, Latitude, Longitude, Red,
              Taluka, VID, VillageName, White, Yellow, listImage1);
        }
        // Example: if Red and Yellow are both missing, the Red lookup fails first, so id is
        // R.id.Red and only that name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
