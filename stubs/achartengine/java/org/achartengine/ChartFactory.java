// Plain stand-in for the outside chart library AChartEngine, which no package registry serves.
// It holds only the members the app calls, plus a few getters to read back what was set.
package org.achartengine;

import android.content.Context;

import org.achartengine.chart.LineChart;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

/** Builds chart views. */
public final class ChartFactory {
    private ChartFactory() {
    }

    /**
     * A view showing the dataset as a line chart.
     *
     * @throws IllegalArgumentException when the dataset or renderer is null, or they do not have
     *     one series renderer per series
     */
    public static GraphicalView getLineChartView(Context context, XYMultipleSeriesDataset dataset,
            XYMultipleSeriesRenderer renderer) {
        if (dataset == null || renderer == null
                || dataset.getSeriesCount() != renderer.getSeriesRendererCount()) {
            throw new IllegalArgumentException(
                    "Dataset and renderer should be not null and have the same number of series");
        }
        return new GraphicalView(context, new LineChart(dataset, renderer));
    }
}
