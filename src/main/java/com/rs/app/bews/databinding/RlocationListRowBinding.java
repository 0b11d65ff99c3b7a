/*
 * Binds a row layout holding nine TextViews and three Buttons under a FrameLayout root. inflate
 * builds the row from its layout. bind, called by inflate or directly on an existing row view,
 * looks up the twelve children one by one in a fixed order. It either returns them all in a
 * binding or throws naming the first one absent. The fields are final and public, so code that
 * fills the row or sets click handlers on btnAlert, btnChart and btnVillage reads them directly.
 */
package com.rs.app.bews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rs.app.bews.R;

public final class RlocationListRowBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    /**
     * Every field is set once in the constructor and, because only bind calls that constructor
     * after null checks, none of them holds null.
     */
    @NonNull
    public final TextView CurrentReading;
    @NonNull
    public final TextView CurrentReadingFT;
    @NonNull
    public final TextView Height;
    @NonNull
    public final TextView Latitude;
    @NonNull
    public final TextView Location;
    @NonNull
    public final TextView LocationName;
    @NonNull
    public final TextView Longitude;
    @NonNull
    public final TextView RLID;
    @NonNull
    public final TextView River;
    /**
     * The three buttons are typed as android.widget.Button, so a layout that uses a Button
     * subclass such as AppCompatButton at these ids still binds.
     */
    @NonNull
    public final Button btnAlert;
    @NonNull
    public final Button btnChart;
    @NonNull
    public final Button btnVillage;

    /**
     * Private, reached only from bind once all thirteen views, the root plus twelve children, are
     * in hand.
     */
    private RlocationListRowBinding(@NonNull FrameLayout rootView, @NonNull TextView CurrentReading,
            @NonNull TextView CurrentReadingFT, @NonNull TextView Height, @NonNull TextView Latitude,
            @NonNull TextView Location, @NonNull TextView LocationName, @NonNull TextView Longitude,
            @NonNull TextView RLID, @NonNull TextView River, @NonNull Button btnAlert,
            @NonNull Button btnChart, @NonNull Button btnVillage) {
        this.rootView = rootView;
        this.CurrentReading = CurrentReading;
        this.CurrentReadingFT = CurrentReadingFT;
        this.Height = Height;
        this.Latitude = Latitude;
        this.Location = Location;
        this.LocationName = LocationName;
        this.Longitude = Longitude;
        this.RLID = RLID;
        this.River = River;
        this.btnAlert = btnAlert;
        this.btnChart = btnChart;
        this.btnVillage = btnVillage;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RlocationListRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing null and false leaves the row detached and drops layout params that would need a
        // parent to resolve.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RlocationListRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here so the inflater returns the row root, not the parent, for
        // bind to wrap; attaching by hand with attachToParent true fails at addView if parent is
        // null.
        View root = inflater.inflate(R.layout.rlocation_list_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RlocationListRowBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup writes id first and breaks on null, so after a break id identifies the first
        // absent child and no later lookup runs.
        missingId: {
          id = R.id.CurrentReading;
          TextView CurrentReading = ViewBindings.findChildViewById(rootView, id);
          if (CurrentReading == null) {
            break missingId;
          }

          id = R.id.CurrentReadingFT;
          TextView CurrentReadingFT = ViewBindings.findChildViewById(rootView, id);
          if (CurrentReadingFT == null) {
            break missingId;
          }

          id = R.id.Height;
          TextView Height = ViewBindings.findChildViewById(rootView, id);
          if (Height == null) {
            break missingId;
          }

          id = R.id.Latitude;
          TextView Latitude = ViewBindings.findChildViewById(rootView, id);
          if (Latitude == null) {
            break missingId;
          }

          id = R.id.Location;
          TextView Location = ViewBindings.findChildViewById(rootView, id);
          if (Location == null) {
            break missingId;
          }

          id = R.id.LocationName;
          TextView LocationName = ViewBindings.findChildViewById(rootView, id);
          if (LocationName == null) {
            break missingId;
          }

          id = R.id.Longitude;
          TextView Longitude = ViewBindings.findChildViewById(rootView, id);
          if (Longitude == null) {
            break missingId;
          }

          id = R.id.RLID;
          TextView RLID = ViewBindings.findChildViewById(rootView, id);
          if (RLID == null) {
            break missingId;
          }

          id = R.id.River;
          TextView River = ViewBindings.findChildViewById(rootView, id);
          if (River == null) {
            break missingId;
          }

          id = R.id.btnAlert;
          // The find call infers Button from the target variable, so a view at btnAlert that is
          // not a Button throws ClassCastException at this assignment rather than reaching the
          // null check.
          Button btnAlert = ViewBindings.findChildViewById(rootView, id);
          if (btnAlert == null) {
            break missingId;
          }

          id = R.id.btnChart;
          Button btnChart = ViewBindings.findChildViewById(rootView, id);
          if (btnChart == null) {
            break missingId;
          }

          id = R.id.btnVillage;
          Button btnVillage = ViewBindings.findChildViewById(rootView, id);
          if (btnVillage == null) {
            break missingId;
          }

          // The root is cast to FrameLayout only after all twelve lookups pass; any other root
          // type throws ClassCastException here.
          return new RlocationListRowBinding((FrameLayout) rootView, CurrentReading, CurrentReadingFT,
              Height, Latitude, Location, LocationName, Longitude, RLID, River, btnAlert, btnChart,
              btnVillage);
        }
        // Example: if River and btnChart are both missing, River is looked up first, so id is
        // R.id.River and only that name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
