/*
 * Wraps one request number string, stored and returned unchanged; with no explicit
 * serialVersionUID, the JVM derives one from the class shape.
 */
package com.melnovex.bmqb.model;

import com.melnovex.mobile.bean.JsonModel;

import java.io.Serializable;

public class FuiouBindBean extends JsonModel implements Serializable {

    private String request_number;

    public String getRequest_number() {
        return request_number;
    }

    public void setRequest_number(String request_number) {
        this.request_number = request_number;
    }
}
