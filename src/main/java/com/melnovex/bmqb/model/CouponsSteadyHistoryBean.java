/*
 * Holds a coupon history as a data list, where each entry has a status, a note, a rate, an expiry
 * and a day count.
 */
package com.melnovex.bmqb.model;

import com.melnovex.mobile.bean.JsonModel;

import java.io.Serializable;
import java.util.List;

/**
 * 稳健加息券历史
 */
public class CouponsSteadyHistoryBean extends JsonModel implements Serializable {

    private static final long serialVersionUID = -1805737807622260695L;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String status;//used / expired
        private String note;
        /**
         * This is a double, so rates such as 0.1 are not exact, and it should be formatted for
         * display rather than compared for equality.
         */
        private double interest_rate;
        private String expired_at;
        private int days;//加息天数

        public String getStatus() {
            return status;
        }

        public String getNote() {
            return note;
        }

        public double getInterest_rate() {
            return interest_rate;
        }

        public String getExpired_at() {
            return expired_at;
        }

        /**
         * This is an int, so it reads 0 when no value was set.
         */
        public int getDays() {
            return days;
        }
    }
}
