/*
 * Bottom navigation tabs, each carrying a display label that getName(int) looks up by ordinal,
 * returning null for an ordinal outside the constants.
 */
package com.melnovex.bmqb.widget;

public enum Navigation {
    explore("活动"), bmplan("产品"), myAssets("投资"), info("我的");

    private String name;

    public static String getName(int ordinal) {
        for (Navigation status : Navigation.values()) {
            if (status.ordinal() == ordinal) {
                return status.name;
            }
        }
        return null;
    }

    Navigation(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Changes the label on the shared constant, so every later reader sees the new value.
     */
    public void setName(String name) {
        this.name = name;
    }
}
