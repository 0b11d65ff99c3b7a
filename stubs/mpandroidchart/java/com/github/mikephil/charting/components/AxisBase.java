// Plain stand-in for the outside chart library MPAndroidChart, which no package registry serves.
// It holds only the members the app calls, plus a few getters to read back what was set.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/** Settings shared by the x and the y axis; ignored, as the stand-in draws no axes. */
public abstract class AxisBase extends ComponentBase {
    public void setLabelCount(int count, boolean force) {
    }

    public void setDrawGridLines(boolean enabled) {
    }

    public void setAxisLineColor(int color) {
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
    }
}
