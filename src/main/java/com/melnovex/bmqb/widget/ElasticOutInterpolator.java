/*
 * Maps animation progress to an elastic curve that overshoots 1 and settles back.
 */
package com.melnovex.bmqb.widget;

import android.animation.TimeInterpolator;

public class ElasticOutInterpolator implements TimeInterpolator  {
    @Override
    public float getInterpolation(float input) {
        float x = 80;
        if (input == 0) {
            x = 0;
        } else if (input == 1) {
            x = 1;
        } else {
            float mDuration =0.4f;
            float mAmplitude = 1;
            float p = mDuration * 0.3f;
            float s = p / 4;

            // With p = 0.12 and s = 0.03, input 0.5 gives 2^-5 × sin(17π/6) + 1 = 0.03125 × 0.5 +
            // 1 ≈ 1.0156.
            x = (float) (mAmplitude * Math.pow(2, -10 * input)
                    * Math.sin(Math.PI * 2 * (input * mDuration - s) / p) + 1);
        }

        return x;
    }
}
