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
    private List<OtherBean> other;

    public BirthdayBean getBirthday() {
        return birthday;
    }

    public void setBirthday(BirthdayBean birthday) {
        this.birthday = birthday;
    }

    public List<OtherBean> getOther() {
        return other;
    }

    public void setOther(List<OtherBean> other) {
        this.other = other;
    }

    public static class BirthdayBean implements Serializable {
        private boolean is_birth;
        private String img_url;
        private String link_url;

        public boolean isIs_birth() {
            return is_birth;
        }

        public void setIs_birth(boolean is_birth) {
            this.is_birth = is_birth;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public String getLink_url() {
            return link_url;
        }

        public void setLink_url(String link_url) {
            this.link_url = link_url;
        }
    }

    public static class OtherBean implements Serializable {
        private String day;
        private String img_url;
        private String link_url;

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public String getLink_url() {
            return link_url;
        }

        public void setLink_url(String link_url) {
            this.link_url = link_url;
        }
    }
}
