/*
 * Wraps the fragment_frg_alert_officer layout: a RelativeLayout root with a Button, a
 * LinearLayout, a Spinner and a TextView, found by the ids btnAlert, llCReading, spnrLevel and
 * txtTotalContacts. inflate builds the tree and passes its root to bind. bind resolves the four
 * children one by one and constructs the binding only when all are present. On the first missing
 * view it throws NullPointerException with that view's resource name.
 */
package com.rs.app.bews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rs.app.bews.R;

public final class FragmentFrgAlertOfficerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAlert;

  @NonNull
  public final LinearLayout llCReading;

  @NonNull
  public final Spinner spnrLevel;

  @NonNull
  public final TextView txtTotalContacts;

  private FragmentFrgAlertOfficerBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAlert,
      @NonNull LinearLayout llCReading, @NonNull Spinner spnrLevel,
      @NonNull TextView txtTotalContacts) {
    this.rootView = rootView;
    this.btnAlert = btnAlert;
    this.llCReading = llCReading;
    this.spnrLevel = spnrLevel;
    this.txtTotalContacts = txtTotalContacts;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFrgAlertOfficerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFrgAlertOfficerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with false lets it supply layout params without attaching. The addView
    // call then attaches on request, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_frg_alert_officer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFrgAlertOfficerBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // Lookups run in the order btnAlert, llCReading, spnrLevel, txtTotalContacts. For example,
      // with spnrLevel and txtTotalContacts both absent, only spnrLevel is reported.
      id = R.id.btnAlert;
      Button btnAlert = ViewBindings.findChildViewById(rootView, id);
      if (btnAlert == null) {
        break missingId;
      }

      id = R.id.llCReading;
      LinearLayout llCReading = ViewBindings.findChildViewById(rootView, id);
      if (llCReading == null) {
        break missingId;
      }

      id = R.id.spnrLevel;
      // The generic lookup result is cast on assignment, so a view with this id that is not a
      // Spinner throws ClassCastException here.
      Spinner spnrLevel = ViewBindings.findChildViewById(rootView, id);
      if (spnrLevel == null) {
        break missingId;
      }

      id = R.id.txtTotalContacts;
      TextView txtTotalContacts = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalContacts == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentFrgAlertOfficerBinding((RelativeLayout) rootView, btnAlert, llCReading,
          spnrLevel, txtTotalContacts);
    }
    // id holds the id of the lookup that returned null, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
