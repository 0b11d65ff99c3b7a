/*
 * Wraps the village-info layout by holding its contact ListView, four AppCompatButtons and six
 * TextViews in final fields, so callers don't repeat findViewById lookups. Both inflate overloads
 * create the views from the layout and end in bind, the one place that checks the view tree. A
 * binding object exists only if every required child was found under the root. getRoot returns the
 * FrameLayout at the top of the layout, which is the view to hand back as a fragment's content.
 */
package com.rs.app.bews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rs.app.bews.R;

public final class FragmentFrgVillageInfoBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ListView RContactList;
    @NonNull
    public final AppCompatButton btnActiveAll;
    @NonNull
    public final AppCompatButton btnDeActiveAll;
    @NonNull
    public final AppCompatButton btnStartAll;
    @NonNull
    public final AppCompatButton btnStopAll;
    @NonNull
    public final TextView txtPhoneNo;
    @NonNull
    public final TextView txtRedCategory;
    @NonNull
    public final TextView txtVID;
    @NonNull
    public final TextView txtVillageName;
    @NonNull
    public final TextView txtWhiteCategory;
    @NonNull
    public final TextView txtYellowCategory;

    /**
     * Private, so bind is the only way in, and bind calls it only after all eleven child lookups
     * returned non-null, making twelve non-null arguments with the root.
     */
    private FragmentFrgVillageInfoBinding(@NonNull FrameLayout rootView, @NonNull ListView RContactList,
            @NonNull AppCompatButton btnActiveAll, @NonNull AppCompatButton btnDeActiveAll,
            @NonNull AppCompatButton btnStartAll, @NonNull AppCompatButton btnStopAll,
            @NonNull TextView txtPhoneNo, @NonNull TextView txtRedCategory, @NonNull TextView txtVID,
            @NonNull TextView txtVillageName, @NonNull TextView txtWhiteCategory,
            @NonNull TextView txtYellowCategory) {
        this.rootView = rootView;
        this.RContactList = RContactList;
        this.btnActiveAll = btnActiveAll;
        this.btnDeActiveAll = btnDeActiveAll;
        this.btnStartAll = btnStartAll;
        this.btnStopAll = btnStopAll;
        this.txtPhoneNo = txtPhoneNo;
        this.txtRedCategory = txtRedCategory;
        this.txtVID = txtVID;
        this.txtVillageName = txtVillageName;
        this.txtWhiteCategory = txtWhiteCategory;
        this.txtYellowCategory = txtYellowCategory;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFrgVillageInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, layout params declared on the layout's root element are not applied
        // and the view is attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFrgVillageInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so the returned view is the layout's own root
        // rather than the parent, which is what bind must receive; the parent only supplies layout
        // params. Attaching happens by hand below, so attachToParent true needs a non-null parent
        // or addView throws.
        View root = inflater.inflate(R.layout.fragment_frg_village_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFrgVillageInfoBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks out of this labelled block to the error path. id is declared
        // outside the block so it still holds the id that failed. Lookups stop at the first miss,
        // so only one missing view is reported even when several are absent.
        missingId: {
          id = R.id.RContactList;
          ListView RContactList = ViewBindings.findChildViewById(rootView, id);
          if (RContactList == null) {
            break missingId;
          }

          id = R.id.btn_ActiveAll;
          AppCompatButton btnActiveAll = ViewBindings.findChildViewById(rootView, id);
          if (btnActiveAll == null) {
            break missingId;
          }

          id = R.id.btn_DeActiveAll;
          AppCompatButton btnDeActiveAll = ViewBindings.findChildViewById(rootView, id);
          if (btnDeActiveAll == null) {
            break missingId;
          }

          id = R.id.btn_StartAll;
          AppCompatButton btnStartAll = ViewBindings.findChildViewById(rootView, id);
          if (btnStartAll == null) {
            break missingId;
          }

          id = R.id.btn_StopAll;
          AppCompatButton btnStopAll = ViewBindings.findChildViewById(rootView, id);
          if (btnStopAll == null) {
            break missingId;
          }

          id = R.id.txtPhoneNo;
          TextView txtPhoneNo = ViewBindings.findChildViewById(rootView, id);
          if (txtPhoneNo == null) {
            break missingId;
          }

          id = R.id.txtRedCategory;
          TextView txtRedCategory = ViewBindings.findChildViewById(rootView, id);
          if (txtRedCategory == null) {
            break missingId;
          }

          id = R.id.txtVID;
          TextView txtVID = ViewBindings.findChildViewById(rootView, id);
          if (txtVID == null) {
            break missingId;
          }

          id = R.id.txtVillageName;
          TextView txtVillageName = ViewBindings.findChildViewById(rootView, id);
          if (txtVillageName == null) {
            break missingId;
          }

          id = R.id.txtWhiteCategory;
          TextView txtWhiteCategory = ViewBindings.findChildViewById(rootView, id);
          if (txtWhiteCategory == null) {
            break missingId;
          }

          id = R.id.txtYellowCategory;
          TextView txtYellowCategory = ViewBindings.findChildViewById(rootView, id);
          if (txtYellowCategory == null) {
            break missingId;
          }

          // The FrameLayout cast runs only after every lookup succeeds, so a missing child is
          // reported before a root of the wrong type, which would throw ClassCastException here.
          return new FragmentFrgVillageInfoBinding((FrameLayout) rootView, RContactList,
              btnActiveAll, btnDeActiveAll, btnStartAll, btnStopAll, txtPhoneNo, txtRedCategory,
              txtVID, txtVillageName, txtWhiteCategory, txtYellowCategory);
        }
        // Example: if btn_StartAll is absent, the block breaks with id equal to R.id.btn_StartAll,
        // and the message ends with that id's full resource name in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
