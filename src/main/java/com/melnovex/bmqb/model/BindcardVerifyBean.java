/*
 * Wraps the storablePan value from card-binding confirmation in a nested data object, and
 * getData() returns null until a value has been set.
 */
package com.melnovex.bmqb.model;

import com.melnovex.mobile.bean.JsonModel;

import java.io.Serializable;

/**
 * 快钱绑卡确认
 */
public class BindcardVerifyBean extends JsonModel implements Serializable {

    private static final long serialVersionUID = -5811192318054690950L;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String storablePan;

        public String getStorablePan() {
            return storablePan;
        }
    }
}
