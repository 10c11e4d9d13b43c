/*
 * Holds a read-only pair of strings for a web page button, its label text and an action string,
 * and neither is assigned in this class.
 */
package com.melnovex.bmqb.model;

import com.melnovex.mobile.bean.JsonModel;

import java.io.Serializable;

/**
 * 网页右上角按钮
 */
public class RightButtonBean extends JsonModel implements Serializable {

    private static final long serialVersionUID = 2841692679979640068L;
    private String text;
    private String action;

    public String getText() {
        return text;
    }

    public String getAction() {
        return action;
    }
}
