/*
 * Wraps a list of coupon history records. Each DataBean record carries ids that link the coupon to
 * an account, project, financial id, task, operator and renewal, along with the two coupon
 * amounts, several time strings, a validity string and a status. All of these have plain getters
 * and setters and no derived values.
 */
package com.melnovex.bmqb.model;

import com.melnovex.mobile.bean.JsonModel;

import java.io.Serializable;
import java.util.List;

public class CouponsBonusHistoryBean extends JsonModel implements Serializable {
    private static final long serialVersionUID = 4951550313078040337L;

    /**
     * Null until set; the getter hands back the stored list itself.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Unlike the outer class, the record type does not extend JsonModel; it implements only
     * Serializable with its own serialVersionUID, which must stay fixed for previously serialized
     * records to keep deserializing.
     */
    public static class DataBean implements Serializable{
        private static final long serialVersionUID = -4451858828642994775L;

        /**
         * 	discount_coupon_id	Integer
         account_id	Integer
         project_id	Integer
         type	String
         created_at	String
         full_amount	Integer
         minus_amount	Integer
         used_at	String
         expired_at	String
         is_valid	String
         */

        private int discount_coupon_id;
        /**
         * Id fields are primitive ints, so an absent id reads as 0 and can't be told apart from an
         * id of 0.
         */
        private int account_id;
        private int project_id;
        private String type;
        private String created_at;
        /**
         * The coupon amounts are whole-number ints, as in CouponBean.
         */
        private int full_amount;
        private int minus_amount;
        private String used_at;
        private String expired_at;
        /**
         * is_valid is a String, not a boolean, so callers must compare its text rather than test
         * it as a flag.
         */
        private String is_valid;
        private int financial_id;   //关联的理财产品id
        private int task_id;
        private String note;
        /**
         * batch_no is text, while the other ids are ints.
         */
        private String batch_no;
        private int operator_id;
        private int renewal_id;

        private int floor_period;
        /**
         * invalid_at and effected_at are raw strings like the other time fields; nothing here
         * parses or orders them.
         */
        private String invalid_at;
        private String effected_at;
        /**
         * An int, so it holds at most 2147483647; nothing here converts between it and the
         * expired_at string.
         */
        private int expired_timestamp;

        /**
         * Free text; no status values are checked or enumerated here.
         */
        private String status;

        public int getDiscount_coupon_id() {
            return discount_coupon_id;
        }

        public void setDiscount_coupon_id(int discount_coupon_id) {
            this.discount_coupon_id = discount_coupon_id;
        }

        public int getAccount_id() {
            return account_id;
        }

        public void setAccount_id(int account_id) {
            this.account_id = account_id;
        }

        public int getProject_id() {
            return project_id;
        }

        public void setProject_id(int project_id) {
            this.project_id = project_id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public int getFull_amount() {
            return full_amount;
        }

        public void setFull_amount(int full_amount) {
            this.full_amount = full_amount;
        }

        public int getMinus_amount() {
            return minus_amount;
        }

        public void setMinus_amount(int minus_amount) {
            this.minus_amount = minus_amount;
        }

        public String getUsed_at() {
            return used_at;
        }

        public void setUsed_at(String used_at) {
            this.used_at = used_at;
        }

        public String getExpired_at() {
            return expired_at;
        }

        public void setExpired_at(String expired_at) {
            this.expired_at = expired_at;
        }

        public String getIs_valid() {
            return is_valid;
        }

        public void setIs_valid(String is_valid) {
            this.is_valid = is_valid;
        }

        /**
         * From here on each getter returns its field unchanged, null included, and each setter
         * stores its argument without checks.
         */
        public int getTask_id() {
            return task_id;
        }

        public void setTask_id(int task_id) {
            this.task_id = task_id;
        }

        public int getFinancial_id() {
            return financial_id;
        }

        public void setFinancial_id(int financial_id) {
            this.financial_id = financial_id;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getBatch_no() {
            return batch_no;
        }

        public void setBatch_no(String batch_no) {
            this.batch_no = batch_no;
        }

        public int getOperator_id() {
            return operator_id;
        }

        public void setOperator_id(int operator_id) {
            this.operator_id = operator_id;
        }

        public int getRenewal_id() {
            return renewal_id;
        }

        public void setRenewal_id(int renewal_id) {
            this.renewal_id = renewal_id;
        }

        public int getFloor_period() {
            return floor_period;
        }

        public void setFloor_period(int floor_period) {
            this.floor_period = floor_period;
        }

        public String getInvalid_at() {
            return invalid_at;
        }

        public void setInvalid_at(String invalid_at) {
            this.invalid_at = invalid_at;
        }

        public String getEffected_at() {
            return effected_at;
        }

        public void setEffected_at(String effected_at) {
            this.effected_at = effected_at;
        }

        public int getExpired_timestamp() {
            return expired_timestamp;
        }

        public void setExpired_timestamp(int expired_timestamp) {
            this.expired_timestamp = expired_timestamp;
        }

        /**
         * Last accessor pair; a new field needs its own getter and setter added by hand to be
         * reachable.
         */
        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
