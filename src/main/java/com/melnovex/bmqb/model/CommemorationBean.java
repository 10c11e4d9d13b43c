/*
 * Holds birthday and anniversary content: one birthday entry plus a list of other dated entries,
 * each with an image address and a link address.
 */
package com.melnovex.bmqb.model;

import com.melnovex.mobile.bean.JsonModel;

import java.io.Serializable;
import java.util.List;

/**
 * 生日和纪念日
 */
public class CommemorationBean extends JsonModel implements Serializable {

    private static final long serialVersionUID = -8645729591982987643L;
    private BirthdayBean birthday;
    /**
     * This may be null as well as empty, so callers should handle both cases before iterating.
     */
    private List<OtherBean> other;

    public BirthdayBean getBirthday() {
        return birthday;
    }

    public List<OtherBean> getOther() {
        return other;
    }

    /**
     * The nested types implement Serializable because Java serialization of the outer bean also
     * writes these field values and would fail otherwise.
     */
    public static class BirthdayBean implements Serializable {
        private boolean is_birth;
        private String img_url;
        private String link_url;

        public boolean isIs_birth() {
            return is_birth;
        }

        public String getImg_url() {
            return img_url;
        }

        public String getLink_url() {
            return link_url;
        }
    }

    public static class OtherBean implements Serializable {
        private String day;
        private String img_url;
        private String link_url;

        public String getDay() {
            return day;
        }

        public String getImg_url() {
            return img_url;
        }

        public String getLink_url() {
            return link_url;
        }
    }
}
