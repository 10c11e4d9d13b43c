/*
 * A mutable form holding the feedback text and a list of image path strings, filled through its
 * setters before use.
 */
package com.melnovex.bmqb.model;

import com.melnovex.mobile.bean.JsonModel;

import java.io.Serializable;
import java.util.List;

/**
 * 意见反馈. images holds local file paths.
 */
public class FeedbackFormsBean extends JsonModel implements Serializable {

    private static final long serialVersionUID = -439438001845195982L;
    private String text;
    private List<String> images;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public List<String> getImages() {
        return images;
    }

    /**
     * This stores the given list reference, so later changes by the caller also change this form's
     * images.
     */
    public void setImages(List<String> images) {
        this.images = images;
    }
}
