package com.melnovex.patternlockview;

public final class R {
    public static final class dimen {
        public static final int pattern_lock_dot_selected_size = 2131362177;
        public static final int pattern_lock_dot_size = 2131362178;
        public static final int pattern_lock_path_width = 2131362179;
        public static final int pattern_preview_dot_size = 2131362180;
    }

    public static final class string {
        public static final int lib_name = 2131296668;
        public static final int message_pattern_cleared = 2131296719;
        public static final int message_pattern_detected = 2131296720;
        public static final int message_pattern_dot_added = 2131296721;
        public static final int message_pattern_started = 2131296722;
    }

    public static final class styleable {
        public static final int[] PatternLockView = {2130772398, 2130772399, 2130772400, 2130772401, 2130772402, 2130772403, 2130772404, 2130772405, 2130772406, 2130772407, 2130772408, 2130772409};
        public static final int PatternLockView_aspectRatio = 5;
        public static final int PatternLockView_aspectRatioEnabled = 4;
        public static final int PatternLockView_correctStateColor = 8;
        public static final int PatternLockView_dotAnimationDuration = 10;
        public static final int PatternLockView_dotCount = 0;
        public static final int PatternLockView_dotNormalSize = 1;
        public static final int PatternLockView_dotSelectedSize = 2;
        public static final int PatternLockView_normalStateColor = 6;
        public static final int PatternLockView_pathEndAnimationDuration = 11;
        public static final int PatternLockView_pathWidth = 3;
        public static final int PatternLockView_regularStateColor = 7;
        public static final int PatternLockView_wrongStateColor = 9;
        public static final int[] PatternPreviewView = {2130772410, 2130772411, 2130772412, 2130772413};
        public static final int PatternPreviewView_pDotCount = 0;
        public static final int PatternPreviewView_pDotNormalSize = 1;
        public static final int PatternPreviewView_pNormalStateColor = 2;
        public static final int PatternPreviewView_pSelectedStateColor = 3;
    }

    public static final class color {
        public static final int pomegranate = 2131624136;
        public static final int white = 2131624192;
    }
}
