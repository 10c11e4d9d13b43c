// Stand-in for MPAndroidChart's Legend (com.github.PhilJay:MPAndroidChart, JitPack only).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
