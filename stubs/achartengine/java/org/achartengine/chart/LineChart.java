// Plain stand-in for the outside chart library AChartEngine, which no package registry serves.
// It holds only the members the app calls, plus a few getters to read back what was set.
package org.achartengine.chart;

import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

/** A line chart over a dataset and its renderer. */
public class LineChart extends XYChart {
    public LineChart(XYMultipleSeriesDataset dataset, XYMultipleSeriesRenderer renderer) {
        super(dataset, renderer);
    }
}
