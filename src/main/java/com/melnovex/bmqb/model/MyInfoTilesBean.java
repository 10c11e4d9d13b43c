/*
 * Carries a register tip string and a list of tiles. Each tile holds text, an icon, a tip, and
 * separate iOS and Android route strings. Gson @SerializedName annotations bind each field to an
 * explicit JSON key, so renaming a Java field keeps the JSON mapping, while changing an annotation
 * value changes which key is read.
 */
package com.melnovex.bmqb.model;

import com.melnovex.mobile.bean.JsonModel;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MyInfoTilesBean extends JsonModel implements Serializable {

    private static final long serialVersionUID = 6729319982036636841L;

    @SerializedName("registerTip")
    private String registerTip;
    /**
     * Stays null when the JSON lacks this key, since Gson leaves an absent field at its default.
     */
    @SerializedName("tiles")
    private List<TilesBean> tiles;

    public String getRegisterTip() {
        return registerTip;
    }

    public void setRegisterTip(String registerTip) {
        this.registerTip = registerTip;
    }

    public List<TilesBean> getTiles() {
        return tiles;
    }

    public void setTiles(List<TilesBean> tiles) {
        this.tiles = tiles;
    }

    public static class TilesBean implements Serializable {
        private static final long serialVersionUID = 6351241793875079920L;

        @SerializedName("text")
        private String text;
        @SerializedName("icon")
        private String icon;
        /**
         * Both platform routes are kept side by side; this class does not choose between them.
         */
        @SerializedName("iosRoute")
        private String iosRoute;
        @SerializedName("androidRoute")
        private String androidRoute;
        @SerializedName("tip")
        private String tip;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getIosRoute() {
            return iosRoute;
        }

        public void setIosRoute(String iosRoute) {
            this.iosRoute = iosRoute;
        }

        public String getAndroidRoute() {
            return androidRoute;
        }

        public void setAndroidRoute(String androidRoute) {
            this.androidRoute = androidRoute;
        }

        public String getTip() {
            return tip;
        }

        public void setTip(String tip) {
            this.tip = tip;
        }
    }
}
