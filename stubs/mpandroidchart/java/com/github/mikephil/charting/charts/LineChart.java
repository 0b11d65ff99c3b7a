// Plain stand-in for the outside chart library MPAndroidChart, which no package registry serves.
// It holds only the members the app calls, plus a few getters to read back what was set.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * A line chart. It draws its first data set as a plain polyline inside the viewport offsets and,
 * when an entry is highlighted and a marker is set, the marker above that entry. A tap (touch
 * enabled) highlights the entry of data set 0 whose x is nearest the tapped position. There is no
 * drag, zoom or grid background: those settings are ignored.
 */
public class LineChart extends Chart<LineData> {
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float offsetLeft;
    private float offsetTop;
    private float offsetRight;
    private float offsetBottom;

    public LineChart(Context context) {
        super(context);
        linePaint.setStyle(Paint.Style.STROKE);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /** Sets the space in pixels between the view's edges and the area the line is drawn in. */
    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        this.offsetLeft = left;
        this.offsetTop = top;
        this.offsetRight = right;
        this.offsetBottom = bottom;
        invalidate();
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    public void setAutoScaleMinMaxEnabled(boolean enabled) {
    }

    /**
     * Highlights the entry of that data set whose x is nearest to x (the one with that x when it
     * exists) and refreshes the marker with it. The selection listener is not called. With no
     * such data set, or an empty one, the highlight is cleared.
     */
    public void highlightValue(float x, int dataSetIndex) {
        LineData data = getData();
        LineDataSet set = data == null ? null : data.getDataSetByIndex(dataSetIndex);
        if (set == null || set.getEntryCount() == 0) {
            setHighlighted(null);
            invalidate();
            return;
        }
        Entry e = nearestEntry(set, x);
        showHighlight(e, new Highlight(e.getX(), e.getY()));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isTouchEnabled()) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            onTap(event.getX());
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void onTap(float touchX) {
        OnChartValueSelectedListener listener = getSelectionListener();
        LineData data = getData();
        LineDataSet set = data == null ? null : data.getDataSetByIndex(0);
        if (set == null || set.getEntryCount() == 0) {
            setHighlighted(null);
            invalidate();
            if (listener != null) {
                listener.onNothingSelected();
            }
            return;
        }
        // The tap selects the entry and tells the listener; the marker is refreshed by highlightValue.
        Entry e = nearestEntry(set, touchToDataX(touchX, data));
        Highlight h = new Highlight(e.getX(), e.getY());
        setHighlighted(h);
        invalidate();
        if (listener != null) {
            listener.onValueSelected(e, h);
        }
    }

    /** Maps a touch x across the content width (between the offsets) to the data's x range. */
    private float touchToDataX(float touchX, LineData data) {
        float contentWidth = getWidth() - offsetLeft - offsetRight;
        float fraction = contentWidth > 0f ? (touchX - offsetLeft) / contentWidth : 0f;
        fraction = Math.max(0f, Math.min(1f, fraction));
        return data.getXMin() + fraction * (data.getXMax() - data.getXMin());
    }

    private static Entry nearestEntry(LineDataSet set, float x) {
        Entry best = null;
        float bestDistance = Float.MAX_VALUE;
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            float distance = Math.abs(e.getX() - x);
            if (distance < bestDistance) {
                best = e;
                bestDistance = distance;
            }
        }
        return best;
    }

    private void showHighlight(Entry e, Highlight h) {
        setHighlighted(h);
        MarkerView marker = getMarker();
        if (marker != null) {
            marker.refreshContent(e, h);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        LineData data = getData();
        LineDataSet set = data == null ? null : data.getDataSetByIndex(0);
        if (set == null || set.getEntryCount() == 0) {
            return;
        }
        linePaint.setColor(set.getColor());
        linePaint.setStrokeWidth(set.getLineWidth());
        float prevX = 0f;
        float prevY = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            float px = pixelX(e.getX(), data);
            float py = pixelY(e.getY(), data);
            if (i > 0) {
                canvas.drawLine(prevX, prevY, px, py, linePaint);
            } else if (set.getEntryCount() == 1) {
                canvas.drawPoint(px, py, linePaint);
            }
            prevX = px;
            prevY = py;
        }
        Highlight[] highlighted = getHighlighted();
        if (highlighted != null && highlighted.length > 0 && getMarker() != null) {
            Highlight h = highlighted[0];
            drawMarkerAt(canvas, pixelX(h.getX(), data), pixelY(h.getY(), data));
        }
    }

    private float pixelX(float x, LineData data) {
        float range = data.getXMax() - data.getXMin();
        float fraction = range > 0f ? (x - data.getXMin()) / range : 0.5f;
        return offsetLeft + fraction * (getWidth() - offsetLeft - offsetRight);
    }

    private float pixelY(float y, LineData data) {
        float range = data.getYMax() - data.getYMin();
        float fraction = range > 0f ? (y - data.getYMin()) / range : 0.5f;
        return offsetTop + (1f - fraction) * (getHeight() - offsetTop - offsetBottom);
    }
}
