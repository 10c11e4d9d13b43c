/*
 * Holds a response whose data object carries a single token string; the token comes only from
 * deserialization, since nothing sets it here.
 */
package com.melnovex.bmqb.model;

import com.melnovex.mobile.bean.JsonModel;

import java.io.Serializable;

/**
 * 快钱
 */
public class VcodeKQBean extends JsonModel implements Serializable {

    private static final long serialVersionUID = -7515640131469886886L;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * This class must be Serializable too, or writing the outer bean into a Bundle fails.
     */
    public static class DataBean implements Serializable {
        private String token;

        public String getToken() {
            return token;
        }
    }
}
