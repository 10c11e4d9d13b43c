// Stand-in for MPAndroidChart's Easing (com.github.PhilJay:MPAndroidChart, JitPack only): easing curves for chart animations.
package com.github.mikephil.charting.animation;

public class Easing {
    public enum EasingOption {
        /**
         * Only two of the library's many easing options are defined here.
         */
        Linear, EaseOutBounce;

        public float getInterpolation(float t) {
            if (this == Linear) {
                return t;
            }
            // bounce-out curve
            if (t < 1f / 2.75f) {
                return 7.5625f * t * t;
            } else if (t < 2f / 2.75f) {
                t -= 1.5f / 2.75f;
                return 7.5625f * t * t + 0.75f;
            } else if (t < 2.5f / 2.75f) {
                t -= 2.25f / 2.75f;
                return 7.5625f * t * t + 0.9375f;
            }
            t -= 2.625f / 2.75f;
            return 7.5625f * t * t + 0.984375f;
        }
    }
}
