// Plain stand-in for the outside chart library MPAndroidChart, which no package registry serves.
// It holds only the members the app calls, plus a few getters to read back what was set.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * Base of the charts: holds the data, the parts (description, legend, x axis), the marker, the
 * current highlight and the selection listener.
 *
 * @param <T> the kind of data the chart shows
 */
public abstract class Chart<T> extends ViewGroup {
    private T data;
    private MarkerView marker;
    private Highlight[] highlighted;
    private OnChartValueSelectedListener selectionListener;
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private boolean touchEnabled = true;

    public Chart(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    /** Sets new data; any highlight is cleared. */
    public void setData(T data) {
        this.data = data;
        this.highlighted = null;
        notifyDataSetChanged();
    }

    public T getData() {
        return data;
    }

    /** Removes the data and any highlight, so the chart shows nothing. */
    public void clear() {
        setData(null);
    }

    /** Call after the data changed; the stand-in just redraws. */
    public void notifyDataSetChanged() {
        invalidate();
    }

    /** No animation in the stand-in: the chart is redrawn at once. */
    public void animateXY(int durationMillisX, int durationMillisY) {
        invalidate();
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public MarkerView getMarker() {
        return marker;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    public boolean isTouchEnabled() {
        return touchEnabled;
    }

    /** Ignored: a tap always highlights the nearest entry. */
    public void setMaxHighlightDistance(float distance) {
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.selectionListener = listener;
    }

    /** The highlighted values, or null when nothing is highlighted. */
    public Highlight[] getHighlighted() {
        return highlighted;
    }

    protected void setHighlighted(Highlight highlight) {
        this.highlighted = highlight == null ? null : new Highlight[] {highlight};
    }

    protected OnChartValueSelectedListener getSelectionListener() {
        return selectionListener;
    }

    /** Draws the marker centred above the point (px, py), kept inside the view. */
    protected void drawMarkerAt(Canvas canvas, float px, float py) {
        if (marker == null || marker.getWidth() == 0 || marker.getHeight() == 0) {
            return;
        }
        float left = px - marker.getWidth() / 2f;
        left = Math.max(0f, Math.min(left, getWidth() - marker.getWidth()));
        float top = py - marker.getHeight();
        if (top < 0f) {
            top = py;
        }
        int saved = canvas.save();
        canvas.translate(left, top);
        marker.draw(canvas);
        canvas.restoreToCount(saved);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // no child views
    }
}
