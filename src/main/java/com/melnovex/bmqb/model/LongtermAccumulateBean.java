/*
 * One dated interest entry: a date string, an interest amount, and a flag telling whether the
 * entry is finished.
 */
package com.melnovex.bmqb.model;

import com.melnovex.mobile.bean.JsonModel;
import com.melnovex.mobile.utils.DateUtil;

import java.io.Serializable;

public class LongtermAccumulateBean extends JsonModel implements Serializable {

    private static final long serialVersionUID = 10049213759900162L;
    private String date_time;
    private double interest_amount;
    private boolean is_finished;

    public boolean is_finished() {
        return is_finished;
    }

    public void setIs_finished(boolean is_finished) {
        this.is_finished = is_finished;
    }

    /**
     * Returns the stored date passed through DateUtil.DateFormat, not the raw value. The setter
     * stores the raw string unchanged.
     */
    public String getDate_time() {
        return DateUtil.DateFormat(date_time);
    }

    public void setDate_time(String date_time) {
        this.date_time = date_time;
    }

    public double getInterest_amount() {
        return interest_amount;
    }

    public void setInterest_amount(double interest_amount) {
        this.interest_amount = interest_amount;
    }
}
