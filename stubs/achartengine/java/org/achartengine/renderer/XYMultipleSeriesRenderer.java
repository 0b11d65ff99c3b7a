// Plain stand-in for the outside chart library AChartEngine, which no package registry serves.
// It holds only the members the app calls, plus a few getters to read back what was set.
package org.achartengine.renderer;

import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * How a whole x/y chart is drawn: axis range, text labels, margins, background, antialiasing and
 * one series renderer per series. The plain drawing has no titles, zoom, pan, grid or label styling,
 * so those settings are taken and ignored.
 */
public class XYMultipleSeriesRenderer {
    private final List<XYSeriesRenderer> seriesRenderers = new ArrayList<XYSeriesRenderer>();
    private final TreeMap<Double, String> xTextLabels = new TreeMap<Double, String>();
    private final TreeMap<Double, String> yTextLabels = new TreeMap<Double, String>();

    private boolean antialiasing = true;
    private double yAxisMax = Double.NaN;
    private double yAxisMin = Double.NaN;
    private int yLabels = 5;
    private int backgroundColor;
    private boolean applyBackgroundColor;
    private int[] margins = new int[] {20, 20, 20, 20};

    public void addSeriesRenderer(XYSeriesRenderer renderer) {
        seriesRenderers.add(renderer);
    }

    public int getSeriesRendererCount() {
        return seriesRenderers.size();
    }

    public XYSeriesRenderer getSeriesRendererAt(int index) {
        return seriesRenderers.get(index);
    }

    public void setChartTitle(String title) {
    }

    public void setXTitle(String title) {
    }

    public void setYTitle(String title) {
    }

    public void setChartTitleTextSize(float size) {
    }

    public void setAxisTitleTextSize(float size) {
    }

    public void setLabelsTextSize(float size) {
    }

    public void setZoomButtonsVisible(boolean visible) {
    }

    public void setPanEnabled(boolean enabledX, boolean enabledY) {
    }

    public void setClickEnabled(boolean enabled) {
    }

    public void setZoomEnabled(boolean enabledX, boolean enabledY) {
    }

    public void setZoomEnabled(boolean enabled) {
    }

    public void setExternalZoomEnabled(boolean enabled) {
    }

    public void setShowGridX(boolean show) {
    }

    public void setShowGridY(boolean show) {
    }

    public void setShowGrid(boolean show) {
    }

    public void setFitLegend(boolean fit) {
    }

    public void setAntialiasing(boolean antialiasing) {
        this.antialiasing = antialiasing;
    }

    public boolean isAntialiasing() {
        return antialiasing;
    }

    public void setInScroll(boolean inScroll) {
    }

    public void setLegendHeight(int height) {
    }

    public void setXLabelsAngle(float angle) {
    }

    public void setXLabelsAlign(Paint.Align align) {
    }

    public void setYLabelsAlign(Paint.Align align) {
    }

    public void setYLabelsColor(int scale, int color) {
    }

    public void setTextTypeface(String typefaceName, int style) {
    }

    public void setYAxisMax(double max) {
        this.yAxisMax = max;
    }

    /** The y axis top that was set, or NaN when none was set (the data's range is used). */
    public double getYAxisMax() {
        return yAxisMax;
    }

    public void setYAxisMin(double min) {
        this.yAxisMin = min;
    }

    /** The y axis bottom that was set, or NaN when none was set (the data's range is used). */
    public double getYAxisMin() {
        return yAxisMin;
    }

    public void setXLabels(int count) {
    }

    public void setYLabels(int count) {
        this.yLabels = count;
    }

    public int getYLabels() {
        return yLabels;
    }

    /** Adds a text label at an x position; a second label at the same position replaces it. */
    public void addXTextLabel(double x, String text) {
        xTextLabels.put(x, text);
    }

    /** The x positions that have text labels, in ascending order. */
    public Double[] getXTextLabelLocations() {
        return xTextLabels.keySet().toArray(new Double[0]);
    }

    public String getXTextLabel(Double x) {
        return xTextLabels.get(x);
    }

    /** Adds a text label at a y position; a second label at the same position replaces it. */
    public void addYTextLabel(double y, String text) {
        yTextLabels.put(y, text);
    }

    /** The y positions that have text labels, in ascending order. */
    public Double[] getYTextLabelLocations() {
        return yTextLabels.keySet().toArray(new Double[0]);
    }

    public void setBarSpacing(double spacing) {
    }

    public void setBackgroundColor(int color) {
        this.backgroundColor = color;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setMarginsColor(int color) {
    }

    public void setApplyBackgroundColor(boolean apply) {
        this.applyBackgroundColor = apply;
    }

    public boolean isApplyBackgroundColor() {
        return applyBackgroundColor;
    }

    public void setPointSize(float size) {
    }

    /** Margins in pixels as {top, left, bottom, right}. */
    public void setMargins(int[] margins) {
        this.margins = margins;
    }

    public int[] getMargins() {
        return margins;
    }

    public void setGridColor(int color) {
    }
}
