/*
 * Holds a list of pop-up ads, each with an id, a title, an image url and a link url.
 */
package com.melnovex.bmqb.model;

import com.melnovex.mobile.bean.JsonModel;

import java.io.Serializable;
import java.util.List;

/**
 * 广告弹窗
 */
public class AdviseBean extends JsonModel implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized instances compatible across compatible class
     * changes.
     */
    private static final long serialVersionUID = -2276881540989120128L;
    private List<AdBean> ad;

    public List<AdBean> getAd() {
        return ad;
    }

    /**
     * Serializable so the ad list can be serialized along with its parent.
     */
    public static class AdBean implements Serializable {
        private int id;
        private String title;
        private String img_url;
        private String link_url;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImg_url() {
            return img_url;
        }

        public String getLink_url() {
            return link_url;
        }
    }
}
