/*
 * Read-only wrapper whose single hongbao field carries share content: a title, body text and an
 * image address.
 */
package com.melnovex.bmqb.model;

import com.melnovex.mobile.bean.JsonModel;

import java.io.Serializable;

/**
 * 红包分享内容
 */
public class HbContentBean extends JsonModel implements Serializable {

    private static final long serialVersionUID = 2397309795251140518L;
    /**
     * This is null until assigned, so callers must check it before reading the nested fields.
     */
    private HongbaoBean hongbao;

    public HongbaoBean getHongbao() {
        return hongbao;
    }

    /**
     * This is Serializable so the outer bean can be written with Java serialization.
     */
    public static class HongbaoBean implements Serializable {
        private String title;
        private String content;
        private String img_url;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getImg_url() {
            return img_url;
        }
    }
}
