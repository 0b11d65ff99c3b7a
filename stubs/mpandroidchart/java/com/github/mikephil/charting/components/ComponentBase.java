// Plain stand-in for the outside chart library MPAndroidChart, which no package registry serves.
// It holds only the members the app calls, plus a few getters to read back what was set.
package com.github.mikephil.charting.components;

/** What every chart part has: whether it is shown, and its text colour. */
public abstract class ComponentBase {
    private boolean enabled = true;
    private int textColor = 0xFF000000;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setTextColor(int color) {
        this.textColor = color;
    }
}
