/*
 * Holds one flag, isShow, with accessors isIsShow and setIsShow.
 */
package com.melnovex.bmqb.model;

import com.melnovex.mobile.bean.JsonModel;

import java.io.Serializable;

/**
 * 彩蛋bean
 */
public class SurpriseBean extends JsonModel implements Serializable {
    private static final long serialVersionUID = 4164669591198113512L;

    public boolean isIsShow() {
        return this.isShow;
    }

    public void setIsShow(boolean isShow) {
        this.isShow = isShow;
    }

    /**
     * Declared after its accessors; defaults to false until set.
     */
    private boolean isShow;

}
