// Plain stand-in for the outside chart library AChartEngine, which no package registry serves.
// It holds only the members the app calls, plus a few getters to read back what was set.
package org.achartengine.renderer;

import android.graphics.Paint;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * How a whole x/y chart is drawn: titles, text sizes, axis range, text labels, margins, colours,
 * and one series renderer per series.
 */
public class XYMultipleSeriesRenderer {
    private final List<XYSeriesRenderer> seriesRenderers = new ArrayList<XYSeriesRenderer>();
    private final TreeMap<Double, String> xTextLabels = new TreeMap<Double, String>();
    private final TreeMap<Double, String> yTextLabels = new TreeMap<Double, String>();
    private final Map<Integer, Integer> yLabelsColors = new HashMap<Integer, Integer>();

    private String chartTitle = "";
    private String xTitle = "";
    private String yTitle = "";
    private float chartTitleTextSize = 15f;
    private float axisTitleTextSize = 12f;
    private float labelsTextSize = 10f;
    private boolean zoomButtonsVisible;
    private boolean panXEnabled = true;
    private boolean panYEnabled = true;
    private boolean clickEnabled;
    private boolean zoomEnabled = true;
    private boolean zoomXEnabled = true;
    private boolean zoomYEnabled = true;
    private boolean externalZoomEnabled;
    private boolean showGridX;
    private boolean showGridY;
    private boolean fitLegend;
    private boolean antialiasing = true;
    private boolean inScroll;
    private int legendHeight;
    private float xLabelsAngle;
    private Paint.Align xLabelsAlign = Paint.Align.CENTER;
    private Paint.Align yLabelsAlign = Paint.Align.CENTER;
    private String textTypefaceName;
    private int textTypefaceStyle;
    private double yAxisMax = Double.NaN;
    private double yAxisMin = Double.NaN;
    private int xLabels = 5;
    private int yLabels = 5;
    private double barSpacing;
    private int backgroundColor;
    private int marginsColor;
    private boolean applyBackgroundColor;
    private float pointSize = 3f;
    private int[] margins = new int[] {20, 20, 20, 20};
    private int gridColor = 0xFF808080;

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
        this.chartTitle = title;
    }

    public void setXTitle(String title) {
        this.xTitle = title;
    }

    public void setYTitle(String title) {
        this.yTitle = title;
    }

    public void setChartTitleTextSize(float size) {
        this.chartTitleTextSize = size;
    }

    public void setAxisTitleTextSize(float size) {
        this.axisTitleTextSize = size;
    }

    public void setLabelsTextSize(float size) {
        this.labelsTextSize = size;
    }

    public void setZoomButtonsVisible(boolean visible) {
        this.zoomButtonsVisible = visible;
    }

    public void setPanEnabled(boolean enabledX, boolean enabledY) {
        this.panXEnabled = enabledX;
        this.panYEnabled = enabledY;
    }

    public void setClickEnabled(boolean enabled) {
        this.clickEnabled = enabled;
    }

    /** Zoom along each axis; kept apart from the overall switch set by setZoomEnabled(boolean). */
    public void setZoomEnabled(boolean enabledX, boolean enabledY) {
        this.zoomXEnabled = enabledX;
        this.zoomYEnabled = enabledY;
    }

    /** The overall zoom switch. */
    public void setZoomEnabled(boolean enabled) {
        this.zoomEnabled = enabled;
    }

    public void setExternalZoomEnabled(boolean enabled) {
        this.externalZoomEnabled = enabled;
    }

    public void setShowGridX(boolean show) {
        this.showGridX = show;
    }

    public void setShowGridY(boolean show) {
        this.showGridY = show;
    }

    /** Shows or hides the grid along both axes. */
    public void setShowGrid(boolean show) {
        this.showGridX = show;
        this.showGridY = show;
    }

    public void setFitLegend(boolean fit) {
        this.fitLegend = fit;
    }

    public void setAntialiasing(boolean antialiasing) {
        this.antialiasing = antialiasing;
    }

    public boolean isAntialiasing() {
        return antialiasing;
    }

    public void setInScroll(boolean inScroll) {
        this.inScroll = inScroll;
    }

    public void setLegendHeight(int height) {
        this.legendHeight = height;
    }

    public void setXLabelsAngle(float angle) {
        this.xLabelsAngle = angle;
    }

    public void setXLabelsAlign(Paint.Align align) {
        this.xLabelsAlign = align;
    }

    public void setYLabelsAlign(Paint.Align align) {
        this.yLabelsAlign = align;
    }

    public void setYLabelsColor(int scale, int color) {
        yLabelsColors.put(scale, color);
    }

    public void setTextTypeface(String typefaceName, int style) {
        this.textTypefaceName = typefaceName;
        this.textTypefaceStyle = style;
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

    /** The number of automatic x labels; 0 leaves only the text labels. */
    public void setXLabels(int count) {
        this.xLabels = count;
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
        this.barSpacing = spacing;
    }

    public void setBackgroundColor(int color) {
        this.backgroundColor = color;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setMarginsColor(int color) {
        this.marginsColor = color;
    }

    public void setApplyBackgroundColor(boolean apply) {
        this.applyBackgroundColor = apply;
    }

    public boolean isApplyBackgroundColor() {
        return applyBackgroundColor;
    }

    public void setPointSize(float size) {
        this.pointSize = size;
    }

    /** Margins in pixels as {top, left, bottom, right}. */
    public void setMargins(int[] margins) {
        this.margins = margins;
    }

    public int[] getMargins() {
        return margins;
    }

    public void setGridColor(int color) {
        this.gridColor = color;
    }
}
