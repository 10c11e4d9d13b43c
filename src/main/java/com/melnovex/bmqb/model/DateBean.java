/*
 * Holds one date string from the server, unparsed and with no setter, and it is null until
 * deserialization fills it.
 */
package com.melnovex.bmqb.model;

import com.melnovex.mobile.bean.JsonModel;

import java.io.Serializable;

/**
 * 预计到账日期
 */
public class DateBean extends JsonModel implements Serializable {

    private static final long serialVersionUID = 229546703727773797L;
    private String date;

    public String getDate() {
        return date;
    }
}
