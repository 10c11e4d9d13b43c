/*
 * A mutable share description with a title, a link, two text variants, a thumbnail, an image
 * address and a type, all plain strings set and read through accessors with no checks.
 */
package com.melnovex.bmqb.model;

import com.melnovex.mobile.bean.JsonModel;

import java.io.Serializable;

/**
 * 分享内容
 */
public class ShareInfoBean extends JsonModel implements Serializable {

    private static final long serialVersionUID = -768777746137889011L;
    private String title;
    private String link;
    private String description;//用于微信、QQ
    private String message;//用于其他分享方式
    private String thumb;
    private String shareImageUrl;
    /**
     * This is free text with no fixed set of values here, so code that branches on it needs a
     * default case.
     */
    private String type;

    public String getTitle() {
        return title;
    }

    /**
     * The setters store values as given, so a bean can be built in code or changed after loading,
     * and null is accepted.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getShareImageUrl() {
        return shareImageUrl;
    }

    public void setShareImageUrl(String shareImageUrl) {
        this.shareImageUrl = shareImageUrl;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
