/*
 * Holds a list of renewal project summaries as plain data. The outer bean keeps only the list, and
 * each RenewalProjectsBean stores its values through getters and setters, with no checks or
 * derived values. Both classes are Serializable with fixed version ids, and the nested class is
 * static, so entries can exist without an outer instance.
 */
package com.melnovex.bmqb.model;

import com.melnovex.mobile.bean.JsonModel;

import java.io.Serializable;
import java.util.List;

/**
 * A new instance has renewal_projects null until the setter runs.
 */
public class FinishedRenewalsBean extends JsonModel implements Serializable {
    private static final long serialVersionUID = -3867293519775720366L;

    private List<RenewalProjectsBean> renewal_projects;

    /**
     * Returns the stored list itself, so edits through it change this bean.
     */
    public List<RenewalProjectsBean> getRenewal_projects() {
        return renewal_projects;
    }

    public void setRenewal_projects(List<RenewalProjectsBean> renewal_projects) {
        this.renewal_projects = renewal_projects;
    }

    /**
     * Primitive fields read 0 or 0.0 when never set. Nothing relates renewal_project_id to
     * parent_project_id, or renewal_amount to discount_coupon_amount.
     */
    public static class RenewalProjectsBean implements Serializable{
        private static final long serialVersionUID = -3817058869710080321L;
        private double interest_rate;
        private int renewal_project_id;
        private String title;
        /**
         * A plain int with no unit or range check.
         */
        private int period;
        private String interest_start_at;
        private double discount_coupon_amount;
        private double renewal_amount;
        private String status;
        private int parent_project_id;

        public double getInterest_rate() {
            return interest_rate;
        }

        public void setInterest_rate(double interest_rate) {
            this.interest_rate = interest_rate;
        }

        public int getRenewal_project_id() {
            return renewal_project_id;
        }

        public void setRenewal_project_id(int renewal_project_id) {
            this.renewal_project_id = renewal_project_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getPeriod() {
            return period;
        }

        public void setPeriod(int period) {
            this.period = period;
        }

        public String getInterest_start_at() {
            return interest_start_at;
        }

        public void setInterest_start_at(String interest_start_at) {
            this.interest_start_at = interest_start_at;
        }

        public double getDiscount_coupon_amount() {
            return discount_coupon_amount;
        }

        public void setDiscount_coupon_amount(double discount_coupon_amount) {
            this.discount_coupon_amount = discount_coupon_amount;
        }

        public double getRenewal_amount() {
            return renewal_amount;
        }

        public void setRenewal_amount(double renewal_amount) {
            this.renewal_amount = renewal_amount;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public int getParent_project_id() {
            return parent_project_id;
        }

        public void setParent_project_id(int parent_project_id) {
            this.parent_project_id = parent_project_id;
        }
    }
}
