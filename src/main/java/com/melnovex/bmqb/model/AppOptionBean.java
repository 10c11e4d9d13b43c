/*
 * Carries one String, reportInterval, with no parsing, default or check; it stays null until
 * setReportInterval is called.
 */
package com.melnovex.bmqb.model;

import com.melnovex.mobile.bean.JsonModel;

import java.io.Serializable;

public class AppOptionBean extends JsonModel implements Serializable {
    private String reportInterval;

    public String getReportInterval() {
        return reportInterval;
    }

    public void setReportInterval(String reportInterval) {
        this.reportInterval = reportInterval;
    }
}
