package com.rs.app.bews;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * Marker of frg_chart: shows the highlighted reading's time label and water level.
 */
public class MyMarkerView extends MarkerView {
    private TextView tvContent;
    private String[] xVals;

    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        tvContent = (TextView) findViewById(R.id.tvContent);
    }

    // The time labels of the chart's entries, by entry index.
    public void SetxAxisData(String[] xVals) {
        this.xVals = xVals;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        tvContent.setText(xVals[(int) e.getX()] + "\n" + String.format("%.2f", e.getY()));
        super.refreshContent(e, highlight);
    }
}
