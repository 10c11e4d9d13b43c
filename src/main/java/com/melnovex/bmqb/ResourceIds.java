/*
 * Copies fifteen drawable ids into static final int fields of a nested class, each field named
 * exactly as its drawable, so a field name taken as a string leads to the id. The fields must stay
 * in step with the drawables: renaming a drawable without its field here stops the build, and a
 * new icon needs a new field.
 */
package com.melnovex.bmqb;

/**
 * 按名称反射查找的资源 id
 */
public class ResourceIds {

    /**
     * 我的页面入口图标，字段名即 drawable 名
     */
    public static class IconDrawables {
        public static final int ic_about = R.drawable.ic_about;
        public static final int ic_bankcard = R.drawable.ic_bankcard;
        public static final int ic_black_card = R.drawable.ic_black_card;
        public static final int ic_broadcast = R.drawable.ic_broadcast;
        public static final int ic_chat = R.drawable.ic_chat;
        public static final int ic_coupon = R.drawable.ic_coupon;
        public static final int ic_faq = R.drawable.ic_faq;
        public static final int ic_financials = R.drawable.ic_financials;
        public static final int ic_history = R.drawable.ic_history;
        public static final int ic_invite = R.drawable.ic_invite;
        public static final int ic_renewal = R.drawable.ic_renewal;
        public static final int ic_setting = R.drawable.ic_setting;
        public static final int ic_shop = R.drawable.ic_shop;
        public static final int ic_store = R.drawable.ic_store;
        public static final int ic_task = R.drawable.ic_task;
    }
}
