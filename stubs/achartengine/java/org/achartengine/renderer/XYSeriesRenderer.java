// Plain stand-in for the outside chart library AChartEngine, which no package registry serves.
// It holds only the members the app calls, plus a few getters to read back what was set.
package org.achartengine.renderer;

import org.achartengine.chart.PointStyle;

/** How one series is drawn. */
public class XYSeriesRenderer {
    private int color = 0xFF0000FF;
    private boolean fillPoints;
    private float lineWidth = 1f;
    private boolean displayChartValues;
    private PointStyle pointStyle;
    private BasicStroke stroke;
    private boolean fillBelowLine;
    private int fillBelowLineColor;
    private boolean displayBoundingPoints = true;

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public void setFillPoints(boolean fill) {
        this.fillPoints = fill;
    }

    public void setLineWidth(float width) {
        this.lineWidth = width;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setDisplayChartValues(boolean display) {
        this.displayChartValues = display;
    }

    public void setPointStyle(PointStyle style) {
        this.pointStyle = style;
    }

    public void setStroke(BasicStroke stroke) {
        this.stroke = stroke;
    }

    public void setFillBelowLine(boolean fill) {
        this.fillBelowLine = fill;
    }

    public void setFillBelowLineColor(int color) {
        this.fillBelowLineColor = color;
    }

    public void setDisplayBoundingPoints(boolean display) {
        this.displayBoundingPoints = display;
    }
}
