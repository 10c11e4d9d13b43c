// Stand-in for MPAndroidChart's YAxis (com.github.PhilJay:MPAndroidChart, JitPack only): only the
// top of the axis; NaN until set, which leaves the top to the data.
package com.github.mikephil.charting.components;

public class YAxis extends ComponentBase {
    private float mAxisMaximum = Float.NaN;

    public void setAxisMaximum(float max) {
        mAxisMaximum = max;
    }

    public float getAxisMaximum() {
        return mAxisMaximum;
    }
}
