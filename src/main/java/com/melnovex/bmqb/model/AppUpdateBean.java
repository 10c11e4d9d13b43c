/*
 * Holds an update notice with an image address, a download address and a force flag. Nothing in
 * the class assigns these fields, so they are set only through deserialization.
 */
package com.melnovex.bmqb.model;

import com.melnovex.mobile.bean.JsonModel;

import java.io.Serializable;

/**
 * 版本更新
 */
public class AppUpdateBean extends JsonModel implements Serializable {

    private static final long serialVersionUID = 7203847165675809427L;
    private String img_url;
    private String download_url;
    /**
     * This is a primitive, so it reads false, never null, when no value was set.
     */
    private boolean is_force_upgrade;

    public String getImg_url() {
        return img_url;
    }

    public String getDownload_url() {
        return download_url;
    }

    public boolean isIs_force_upgrade() {
        return is_force_upgrade;
    }
}
