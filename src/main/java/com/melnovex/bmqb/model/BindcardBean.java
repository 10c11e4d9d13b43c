/*
 * Wraps the single token from a card-binding code request in a nested data object, so callers read
 * getData().getToken() and must check getData() for null first.
 */
package com.melnovex.bmqb.model;

import com.melnovex.mobile.bean.JsonModel;

import java.io.Serializable;

/**
 * 快钱绑卡验证码
 */
public class BindcardBean extends JsonModel implements Serializable {

    private static final long serialVersionUID = 7555646458917652397L;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String token;

        public String getToken() {
            return token;
        }
    }
}
