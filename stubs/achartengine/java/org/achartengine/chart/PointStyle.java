// Plain stand-in for the outside chart library AChartEngine, which no package registry serves.
// It holds only the members the app calls, plus a few getters to read back what was set.
package org.achartengine.chart;

/** The shape drawn at each point. */
public enum PointStyle {
    DIAMOND
}
