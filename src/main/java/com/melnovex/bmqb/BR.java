/*
 * Gives each binding variable name a fixed int id, which bindings compare against in setVariable
 * and pass to notifyPropertyChanged, as the submit and vcode bindings do with activity. Id 0 is
 * the data binding library's id for every property at once. The others run from 1 to 22, and no
 * constant takes 16.
 */
package com.melnovex.bmqb;

/**
 * Ids of the data binding variables of the app's layouts, for notifyPropertyChanged and
 * setVariable.
 */
public class BR {
        public static final int _all = 0;
        public static final int InvestState = 1;
        public static final int activity = 2;
        public static final int bean = 3;
        public static final int collapsingTitle = 4;
        public static final int expend = 5;
        public static final int handler = 6;
        public static final int info = 7;
        public static final int invite = 8;
        public static final int lab = 9;
        public static final int midBanner = 10;
        public static final int mobile = 11;
        public static final int notification = 12;
        public static final int password = 13;
        public static final int phone = 14;
        public static final int product = 15;
        public static final int resendText = 17;
        public static final int shop = 18;
        public static final int toolbarTitle = 19;
        public static final int topBanner = 20;
        public static final int vcode = 21;
        public static final int wechatInfo = 22;
}
