/*
 * Wraps the fragment_frg_alarm layout: a FrameLayout root with a ListView AffectedList and a
 * TextView txtNoDataFound. inflate creates the view tree and hands its root to bind. bind resolves
 * both children by id in a fixed order and keeps the current id in a local, so a failure can be
 * reported by name. Once constructed, every field is non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rs.app.bews.R;

public final class FragmentFrgAlarmBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView AffectedList;

  @NonNull
  public final TextView txtNoDataFound;

  private FragmentFrgAlarmBinding(@NonNull FrameLayout rootView, @NonNull ListView AffectedList,
      @NonNull TextView txtNoDataFound) {
    this.rootView = rootView;
    this.AffectedList = AffectedList;
    this.txtNoDataFound = txtNoDataFound;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFrgAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFrgAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with false only borrows its layout params; addView below attaches the
    // view, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_frg_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFrgAlarmBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.AffectedList;
      ListView AffectedList = ViewBindings.findChildViewById(rootView, id);
      if (AffectedList == null) {
        break missingId;
      }

      // This lookup is reached only after AffectedList is found, so if both views are absent the
      // error names AffectedList.
      id = R.id.txtNoDataFound;
      TextView txtNoDataFound = ViewBindings.findChildViewById(rootView, id);
      if (txtNoDataFound == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentFrgAlarmBinding((FrameLayout) rootView, AffectedList, txtNoDataFound);
    }
    // id still holds the value set just before the failed lookup, so it names the view that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
