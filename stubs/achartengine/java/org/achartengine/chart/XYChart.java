// Plain stand-in for the outside chart library AChartEngine, which no package registry serves.
// It holds only the members the app calls, plus a few getters to read back what was set.
package org.achartengine.chart;

import android.graphics.Canvas;
import android.graphics.Paint;

import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

/** An x/y chart: a dataset and its renderer, drawn as one plain line per series. */
public abstract class XYChart {
    private final XYMultipleSeriesDataset dataset;
    private final XYMultipleSeriesRenderer renderer;

    protected XYChart(XYMultipleSeriesDataset dataset, XYMultipleSeriesRenderer renderer) {
        this.dataset = dataset;
        this.renderer = renderer;
    }

    public XYMultipleSeriesDataset getDataset() {
        return dataset;
    }

    public XYMultipleSeriesRenderer getRenderer() {
        return renderer;
    }

    /**
     * Draws into the rectangle (x, y, width, height): the renderer's margins
     * {top, left, bottom, right} are left empty, and each series is drawn as straight segments
     * between its points, scaled to the x range of all series and to the y range (the renderer's
     * y axis min/max where set, else the data's).
     */
    public void draw(Canvas canvas, int x, int y, int width, int height, Paint paint) {
        if (renderer.isApplyBackgroundColor()) {
            canvas.drawColor(renderer.getBackgroundColor());
        }
        int[] m = renderer.getMargins();
        float left = x + (m != null && m.length > 1 ? m[1] : 0);
        float top = y + (m != null && m.length > 0 ? m[0] : 0);
        float right = x + width - (m != null && m.length > 3 ? m[3] : 0);
        float bottom = y + height - (m != null && m.length > 2 ? m[2] : 0);

        double minX = Double.MAX_VALUE;
        double maxX = -Double.MAX_VALUE;
        double minY = Double.MAX_VALUE;
        double maxY = -Double.MAX_VALUE;
        for (int s = 0; s < dataset.getSeriesCount(); s++) {
            XYSeries series = dataset.getSeriesAt(s);
            for (int i = 0; i < series.getItemCount(); i++) {
                minX = Math.min(minX, series.getX(i));
                maxX = Math.max(maxX, series.getX(i));
                minY = Math.min(minY, series.getY(i));
                maxY = Math.max(maxY, series.getY(i));
            }
        }
        if (minX > maxX) {
            return; // no points
        }
        if (!Double.isNaN(renderer.getYAxisMin())) {
            minY = renderer.getYAxisMin();
        }
        if (!Double.isNaN(renderer.getYAxisMax())) {
            maxY = renderer.getYAxisMax();
        }

        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(renderer.isAntialiasing());
        for (int s = 0; s < dataset.getSeriesCount(); s++) {
            XYSeries series = dataset.getSeriesAt(s);
            if (s < renderer.getSeriesRendererCount()) {
                XYSeriesRenderer r = renderer.getSeriesRendererAt(s);
                paint.setColor(r.getColor());
                paint.setStrokeWidth(r.getLineWidth());
            }
            float prevX = 0f;
            float prevY = 0f;
            for (int i = 0; i < series.getItemCount(); i++) {
                float px = scale(series.getX(i), minX, maxX, left, right);
                float py = scale(series.getY(i), minY, maxY, bottom, top);
                if (i > 0) {
                    canvas.drawLine(prevX, prevY, px, py, paint);
                }
                prevX = px;
                prevY = py;
            }
        }
    }

    private static float scale(double value, double min, double max, float from, float to) {
        double fraction = max > min ? (value - min) / (max - min) : 0.5;
        return (float) (from + fraction * (to - from));
    }
}
