// Plain stand-in for the outside chart library AChartEngine, which no package registry serves.
// It holds only the members the app calls, plus a few getters to read back what was set.
package org.achartengine.renderer;

/** The stroke a series line is drawn with. */
public class BasicStroke {
    /** A solid line. */
    public static final BasicStroke SOLID = new BasicStroke();

    private BasicStroke() {
    }
}
