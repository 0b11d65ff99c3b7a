/*
 * Wraps the fragment_frg_home layout: a RelativeLayout root with eight children found by id. Two
 * are LinearLayouts, two more LinearLayouts are llCReading and llHighLow, and five are TextViews.
 * inflate builds the tree and passes its root to bind. bind checks every child in a fixed order
 * and throws on the first missing one. Callers use the public fields for the individual views and
 * getRoot for the whole layout.
 */
package com.rs.app.bews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rs.app.bews.R;

public final class FragmentFrgHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Despite its name, chart is typed as a LinearLayout, so the element with this id must be a
   * LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout chart;

  @NonNull
  public final TextView lblCurrentReading;

  @NonNull
  public final LinearLayout llCReading;

  @NonNull
  public final LinearLayout llHighLow;

  @NonNull
  public final TextView txtCurrentReading;

  @NonNull
  public final TextView txtHigh;

  @NonNull
  public final TextView txtHighLow;

  @NonNull
  public final TextView txtLow;

  /**
   * Private, so only bind creates instances, and only after every view has been found.
   */
  private FragmentFrgHomeBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout chart,
      @NonNull TextView lblCurrentReading, @NonNull LinearLayout llCReading,
      @NonNull LinearLayout llHighLow, @NonNull TextView txtCurrentReading,
      @NonNull TextView txtHigh, @NonNull TextView txtHighLow, @NonNull TextView txtLow) {
    this.rootView = rootView;
    this.chart = chart;
    this.lblCurrentReading = lblCurrentReading;
    this.llCReading = llCReading;
    this.llHighLow = llHighLow;
    this.txtCurrentReading = txtCurrentReading;
    this.txtHigh = txtHigh;
    this.txtHighLow = txtHighLow;
    this.txtLow = txtLow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFrgHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFrgHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with false supplies layout params only. addView attaches on request, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_frg_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind makes eight lookups, each setting id first, so a failure leaves id naming the view that
   * was not found.
   */
  @NonNull
  public static FragmentFrgHomeBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.chart;
      LinearLayout chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.lblCurrentReading;
      TextView lblCurrentReading = ViewBindings.findChildViewById(rootView, id);
      if (lblCurrentReading == null) {
        break missingId;
      }

      id = R.id.llCReading;
      LinearLayout llCReading = ViewBindings.findChildViewById(rootView, id);
      if (llCReading == null) {
        break missingId;
      }

      id = R.id.llHighLow;
      LinearLayout llHighLow = ViewBindings.findChildViewById(rootView, id);
      if (llHighLow == null) {
        break missingId;
      }

      id = R.id.txtCurrentReading;
      TextView txtCurrentReading = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentReading == null) {
        break missingId;
      }

      // txtHigh, txtHighLow and txtLow are three separate required views, checked in that order.
      // For example, with txtHighLow and txtLow both missing, the error names txtHighLow.
      id = R.id.txtHigh;
      TextView txtHigh = ViewBindings.findChildViewById(rootView, id);
      if (txtHigh == null) {
        break missingId;
      }

      id = R.id.txtHighLow;
      TextView txtHighLow = ViewBindings.findChildViewById(rootView, id);
      if (txtHighLow == null) {
        break missingId;
      }

      id = R.id.txtLow;
      TextView txtLow = ViewBindings.findChildViewById(rootView, id);
      if (txtLow == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentFrgHomeBinding((RelativeLayout) rootView, chart, lblCurrentReading,
          llCReading, llHighLow, txtCurrentReading, txtHigh, txtHighLow, txtLow);
    }
    // getResourceName turns the failed id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
