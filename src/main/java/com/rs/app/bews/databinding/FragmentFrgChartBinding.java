/*
 * Wraps the fragment_frg_chart layout: a RelativeLayout root holding a line chart from the
 * charting library, plus 23 TextView, LinearLayout and RelativeLayout children. inflate builds the
 * view tree and passes its root to bind. bind looks up all 24 children by id, each in turn, and
 * constructs the binding only if every lookup succeeds. Callers then reach each view through its
 * public final field, and reach the whole tree through getRoot. A missing child ends binding with
 * a NullPointerException naming that child's resource id.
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

import com.github.mikephil.charting.charts.LineChart;
import com.rs.app.bews.R;

public final class FragmentFrgChartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * chart1 is the only field whose type comes from the charting library. The element with this id
   * must be a LineChart or a subclass, or the lookup's assignment throws ClassCastException.
   */
  @NonNull
  public final LineChart chart1;

  @NonNull
  public final TextView lbl15days;

  @NonNull
  public final TextView lbl30days;

  @NonNull
  public final TextView lbl3days;

  @NonNull
  public final TextView lbl7days;

  @NonNull
  public final TextView lblCurrentReading;

  @NonNull
  public final LinearLayout ll15days;

  @NonNull
  public final LinearLayout ll30days;

  @NonNull
  public final LinearLayout ll3days;

  @NonNull
  public final LinearLayout ll7days;

  @NonNull
  public final LinearLayout llCReading;

  @NonNull
  public final LinearLayout llHighLow;

  @NonNull
  public final LinearLayout llSelection;

  /**
   * rlChartMain is a RelativeLayout found under the root, a different view from the RelativeLayout
   * root returned by getRoot.
   */
  @NonNull
  public final RelativeLayout rlChartMain;

  @NonNull
  public final TextView txtCurrentReading;

  @NonNull
  public final TextView txtHighLow;

  @NonNull
  public final TextView txtLHeight;

  @NonNull
  public final TextView txtLTime;

  @NonNull
  public final TextView txtLType;

  @NonNull
  public final TextView txtNHeight;

  @NonNull
  public final TextView txtNTime;

  @NonNull
  public final TextView txtNType;

  @NonNull
  public final TextView txtName1;

  @NonNull
  public final TextView txtName2;

  /**
   * Private, so instances come only from bind, which passes every argument non-null after its
   * lookups succeed.
   */
  private FragmentFrgChartBinding(@NonNull RelativeLayout rootView, @NonNull LineChart chart1,
      @NonNull TextView lbl15days, @NonNull TextView lbl30days, @NonNull TextView lbl3days,
      @NonNull TextView lbl7days, @NonNull TextView lblCurrentReading,
      @NonNull LinearLayout ll15days, @NonNull LinearLayout ll30days, @NonNull LinearLayout ll3days,
      @NonNull LinearLayout ll7days, @NonNull LinearLayout llCReading,
      @NonNull LinearLayout llHighLow, @NonNull LinearLayout llSelection,
      @NonNull RelativeLayout rlChartMain, @NonNull TextView txtCurrentReading,
      @NonNull TextView txtHighLow, @NonNull TextView txtLHeight, @NonNull TextView txtLTime,
      @NonNull TextView txtLType, @NonNull TextView txtNHeight, @NonNull TextView txtNTime,
      @NonNull TextView txtNType, @NonNull TextView txtName1, @NonNull TextView txtName2) {
    this.rootView = rootView;
    this.chart1 = chart1;
    this.lbl15days = lbl15days;
    this.lbl30days = lbl30days;
    this.lbl3days = lbl3days;
    this.lbl7days = lbl7days;
    this.lblCurrentReading = lblCurrentReading;
    this.ll15days = ll15days;
    this.ll30days = ll30days;
    this.ll3days = ll3days;
    this.ll7days = ll7days;
    this.llCReading = llCReading;
    this.llHighLow = llHighLow;
    this.llSelection = llSelection;
    this.rlChartMain = rlChartMain;
    this.txtCurrentReading = txtCurrentReading;
    this.txtHighLow = txtHighLow;
    this.txtLHeight = txtLHeight;
    this.txtLTime = txtLTime;
    this.txtLType = txtLType;
    this.txtNHeight = txtNHeight;
    this.txtNTime = txtNTime;
    this.txtNType = txtNType;
    this.txtName1 = txtName1;
    this.txtName2 = txtName2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFrgChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFrgChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with false lets the inflater take layout params from it without attaching.
    // addView attaches on request, and with attachToParent true a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_frg_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * There is one lookup per public field, 24 in all. Each lookup sets id first, so a failure
   * leaves id pointing at the view that was not found.
   */
  @NonNull
  public static FragmentFrgChartBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // chart1 is checked first, so a root lacking chart1 reports chart1 even when every other
      // view is also absent.
      id = R.id.chart1;
      LineChart chart1 = ViewBindings.findChildViewById(rootView, id);
      if (chart1 == null) {
        break missingId;
      }

      id = R.id.lbl15days;
      TextView lbl15days = ViewBindings.findChildViewById(rootView, id);
      if (lbl15days == null) {
        break missingId;
      }

      id = R.id.lbl30days;
      TextView lbl30days = ViewBindings.findChildViewById(rootView, id);
      if (lbl30days == null) {
        break missingId;
      }

      // The order follows the names as strings (15, 30, 3, 7), not the day counts. For example, if
      // lbl30days and lbl3days are both missing, lbl30days is named.
      id = R.id.lbl3days;
      TextView lbl3days = ViewBindings.findChildViewById(rootView, id);
      if (lbl3days == null) {
        break missingId;
      }

      id = R.id.lbl7days;
      TextView lbl7days = ViewBindings.findChildViewById(rootView, id);
      if (lbl7days == null) {
        break missingId;
      }

      id = R.id.lblCurrentReading;
      TextView lblCurrentReading = ViewBindings.findChildViewById(rootView, id);
      if (lblCurrentReading == null) {
        break missingId;
      }

      id = R.id.ll15days;
      LinearLayout ll15days = ViewBindings.findChildViewById(rootView, id);
      if (ll15days == null) {
        break missingId;
      }

      id = R.id.ll30days;
      LinearLayout ll30days = ViewBindings.findChildViewById(rootView, id);
      if (ll30days == null) {
        break missingId;
      }

      id = R.id.ll3days;
      LinearLayout ll3days = ViewBindings.findChildViewById(rootView, id);
      if (ll3days == null) {
        break missingId;
      }

      id = R.id.ll7days;
      LinearLayout ll7days = ViewBindings.findChildViewById(rootView, id);
      if (ll7days == null) {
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

      id = R.id.llSelection;
      LinearLayout llSelection = ViewBindings.findChildViewById(rootView, id);
      if (llSelection == null) {
        break missingId;
      }

      // A RelativeLayout with this id is required besides the root, and it is checked after all
      // LinearLayout fields.
      id = R.id.rlChartMain;
      RelativeLayout rlChartMain = ViewBindings.findChildViewById(rootView, id);
      if (rlChartMain == null) {
        break missingId;
      }

      // The TextView lookups from here on also follow name order. For example, with txtLTime and
      // txtNTime both missing, txtLTime is reported.
      id = R.id.txtCurrentReading;
      TextView txtCurrentReading = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentReading == null) {
        break missingId;
      }

      id = R.id.txtHighLow;
      TextView txtHighLow = ViewBindings.findChildViewById(rootView, id);
      if (txtHighLow == null) {
        break missingId;
      }

      id = R.id.txtLHeight;
      TextView txtLHeight = ViewBindings.findChildViewById(rootView, id);
      if (txtLHeight == null) {
        break missingId;
      }

      id = R.id.txtLTime;
      TextView txtLTime = ViewBindings.findChildViewById(rootView, id);
      if (txtLTime == null) {
        break missingId;
      }

      id = R.id.txtLType;
      TextView txtLType = ViewBindings.findChildViewById(rootView, id);
      if (txtLType == null) {
        break missingId;
      }

      id = R.id.txtNHeight;
      TextView txtNHeight = ViewBindings.findChildViewById(rootView, id);
      if (txtNHeight == null) {
        break missingId;
      }

      id = R.id.txtNTime;
      TextView txtNTime = ViewBindings.findChildViewById(rootView, id);
      if (txtNTime == null) {
        break missingId;
      }

      id = R.id.txtNType;
      TextView txtNType = ViewBindings.findChildViewById(rootView, id);
      if (txtNType == null) {
        break missingId;
      }

      id = R.id.txtName1;
      TextView txtName1 = ViewBindings.findChildViewById(rootView, id);
      if (txtName1 == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return below means all 24 views were found.
      id = R.id.txtName2;
      TextView txtName2 = ViewBindings.findChildViewById(rootView, id);
      if (txtName2 == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentFrgChartBinding((RelativeLayout) rootView, chart1, lbl15days, lbl30days,
          lbl3days, lbl7days, lblCurrentReading, ll15days, ll30days, ll3days, ll7days, llCReading,
          llHighLow, llSelection, rlChartMain, txtCurrentReading, txtHighLow, txtLHeight, txtLTime,
          txtLType, txtNHeight, txtNTime, txtNType, txtName1, txtName2);
    }
    // id holds the id of the failed lookup, and getResourceName turns it into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
