/*
 * A container for three lists of coupon records, kept under the field names steady, bonus and
 * longterm. Each nested bean holds one record's raw values as strings, ints, a double and a long.
 * It also maps those values onto the four accessors of CouponsComparatorImpl (full amount, expiry
 * time, minus amount, rate), so code that handles that interface can treat all three kinds alike.
 * The steady kind reports its interest rate and a minus amount of 0. The bonus and longterm kinds
 * report their minus amount and a rate of 0. Every bean and the container are Serializable, and
 * each getEffected_at falls back to created_at when no effective date was stored.
 */
package com.melnovex.bmqb.model;

import com.melnovex.mobile.bean.JsonModel;

import java.io.Serializable;
import java.util.List;

import mvp.comparator.CouponsComparatorImpl;

/**
 * Each of the three lists is set and read independently, and a list stays null until its setter is
 * called. Callers that iterate must therefore check for null on all three, not only on the list
 * they expect to be filled.
 */
public class AllCouponsBean extends JsonModel implements Serializable {

    /**
     * steady : []
     * bonus : []
     * longterm : []
     */
    private static final long serialVersionUID = 2253241174734789059L;
    private List<SteadyBean> steady;
    private List<BonusBean> bonus;
    private List<LongtermBean> longterm;

    /**
     * The getter returns the stored list reference itself, so adding or removing elements through
     * the returned list changes this bean's content.
     */
    public List<SteadyBean> getSteady() {
        return steady;
    }

    public void setSteady(List<SteadyBean> steady) {
        this.steady = steady;
    }

    public List<BonusBean> getBonus() {
        return bonus;
    }

    public void setBonus(List<BonusBean> bonus) {
        this.bonus = bonus;
    }

    public List<LongtermBean> getLongterm() {
        return longterm;
    }

    public void setLongterm(List<LongtermBean> longterm) {
        this.longterm = longterm;
    }

    /**
     * A coupon described by amount, days and interest_rate. In its CouponsComparatorImpl view,
     * amount is the full amount, the minus amount is a constant 0 and interest_rate is the rate.
     * Its id field is coupon_id, whereas the other two bean kinds use discount_coupon_id, so code
     * reading ids across lists must know which kind it holds.
     */
    public static class SteadyBean implements Serializable, CouponsComparatorImpl {
        /**
         * Each nested class carries its own serialVersionUID, and the same compatibility rule
         * applies to each separately.
         */
        private static final long serialVersionUID = 7181502942370675358L;
        /**
         * Primitive int fields default to 0 when never set, so a 0 here cannot be told apart from
         * an absent value.
         */
        private int coupon_id;
        private int account_id;
        private int project_id;
        private String plan;
        /**
         * Dates are kept as plain strings and never parsed in this class. Ordering by expiry goes
         * through the numeric expired_timestamp instead.
         */
        private String created_at;
        private int amount;
        private int days;
        private double interest_rate;
        private String expired_at;
        private String started_at;
        private String ended_at;
        private String note;
        private int task_id;
        private String batch_no;
        private int operator_id;

        /**
         * This long is returned unchanged by getExpiredTime, so any unit or epoch it uses passes
         * straight through to whatever compares coupons.
         */
        private long expired_timestamp;
        private String status;
        private String effected_at;
        private String type;
        /**
         * The flag starts as false for every new instance. Only setSelected changes it, and
         * nothing else in the bean reads it.
         */
        private boolean isSelected;
        /**
         * Only the steady kind has this message field; the bonus and longterm kinds have none.
         */
        private String use_error_message;

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public String getUse_error_message() {
            return use_error_message;
        }

        public void setUse_error_message(String use_error_message) {
            this.use_error_message = use_error_message;
        }

        public int getCoupon_id() {
            return coupon_id;
        }

        public void setCoupon_id(int coupon_id) {
            this.coupon_id = coupon_id;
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

        public String getPlan() {
            return plan;
        }

        public void setPlan(String plan) {
            this.plan = plan;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public int getDays() {
            return days;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public double getInterest_rate() {
            return interest_rate;
        }

        public void setInterest_rate(double interest_rate) {
            this.interest_rate = interest_rate;
        }

        public String getExpired_at() {
            return expired_at;
        }

        public void setExpired_at(String expired_at) {
            this.expired_at = expired_at;
        }

        public String getStarted_at() {
            return started_at;
        }

        public void setStarted_at(String started_at) {
            this.started_at = started_at;
        }

        public String getEnded_at() {
            return ended_at;
        }

        public void setEnded_at(String ended_at) {
            this.ended_at = ended_at;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public int getTask_id() {
            return task_id;
        }

        public void setTask_id(int task_id) {
            this.task_id = task_id;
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

        /**
         * Returns effected_at when it is non-null and created_at otherwise. For example, with
         * effected_at unset and created_at set, the creation string comes back. If both are null
         * the result is null. Calling setEffected_at(null) restores the fallback.
         */
        public String getEffected_at() {
            return effected_at != null?effected_at:created_at;
        }

        public void setEffected_at(String effected_at) {
            this.effected_at = effected_at;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public long getExpired_timestamp() {
            return expired_timestamp;
        }

        public void setExpired_timestamp(long expired_timestamp) {
            this.expired_timestamp = expired_timestamp;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * Reuses amount as the full amount, so getFullAmount and getAmount always return the same
         * value for this kind.
         */
        @Override
        public int getFullAmount() {
            return amount;
        }

        @Override
        public long getExpiredTime() {
            return expired_timestamp;
        }

        /**
         * This kind stores no deduction value, so 0 is reported. For amount 1000 and interest_rate
         * 0.05, the interface view gives full 1000, minus 0 and rate 0.05.
         */
        @Override
        public int getMinusAmount() {
            return 0;
        }

        /**
         * The rate comes straight from interest_rate with no scaling, so whatever scale the stored
         * double uses is what comparisons see.
         */
        @Override
        public double getRate() {
            return interest_rate;
        }
    }

    /**
     * A coupon described by a full_amount and minus_amount pair. Its interface view passes both
     * through and reports a rate of 0. Its structure matches LongtermBean field for field, but the
     * two classes are unrelated types, so an edit to one must be repeated in the other.
     */
    public static class BonusBean implements Serializable, CouponsComparatorImpl {
        private static final long serialVersionUID = -7477036101801637181L;
        private int discount_coupon_id;
        private int account_id;
        private int project_id;
        private String type;
        private String created_at;
        private int full_amount;
        private int minus_amount;
        private String used_at;
        private String expired_at;
        /**
         * Validity is held as a String rather than a boolean, so callers have to compare text, and
         * a null here is distinct from any stored value.
         */
        private String is_valid;
        private int task_id;
        private int financial_id;
        private int floor_period;
        private String note;
        private String batch_no;
        private int operator_id;
        private int renewal_id;

        private long expired_timestamp;
        private String status;
        private String effected_at;
        /**
         * invalid_at is a string date like the others. Only the getter and setter touch it; no
         * method here derives it.
         */
        private String invalid_at;

        private boolean isSelected;

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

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

        /**
         * The same fallback as in SteadyBean: a null effected_at yields created_at, and both null
         * yields null.
         */
        public String getEffected_at() {
            return  effected_at != null ? effected_at :created_at;
        }

        public void setEffected_at(String effected_at) {
            this.effected_at = effected_at;
        }

        public long getExpired_timestamp() {
            return expired_timestamp;
        }

        public void setExpired_timestamp(long expired_timestamp) {
            this.expired_timestamp = expired_timestamp;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * getFullAmount and getFull_amount always agree for this kind, since both read
         * full_amount.
         */
        @Override
        public int getFullAmount() {
            return full_amount;
        }

        @Override
        public long getExpiredTime() {
            return expired_timestamp;
        }

        /**
         * For full_amount 5000 and minus_amount 50, the interface view gives full 5000, minus 50
         * and rate 0.0.
         */
        @Override
        public int getMinusAmount() {
            return minus_amount;
        }

        /**
         * Bonus records carry no interest field, so any comparison by rate sees 0 for every
         * BonusBean and cannot separate them on that key.
         */
        @Override
        public double getRate() {
            return 0;
        }
    }

    /**
     * Identical in fields and behaviour to BonusBean, but a separate class, so instances of the
     * two cannot be assigned to each other. Their only shared types are Serializable and
     * CouponsComparatorImpl.
     */
    public static class LongtermBean implements Serializable, CouponsComparatorImpl{
        /**
         * Serialized LongtermBean data is versioned apart from BonusBean data because this number
         * differs from the bonus one.
         */
        private static final long serialVersionUID = 4470442556745930446L;
        private int discount_coupon_id;
        private int account_id;
        private int project_id;
        private String type;
        private String created_at;
        private int full_amount;
        private int minus_amount;
        private String used_at;
        private String expired_at;
        private String is_valid;
        private int task_id;
        private int financial_id;
        private int floor_period;
        private String note;
        private String batch_no;
        private int operator_id;
        private int renewal_id;

        /**
         * Like the other kinds, the expiry is stored twice: as the expired_at string and as this
         * long. The two are never reconciled here, so setting one leaves the other unchanged.
         */
        private long expired_timestamp;
        private String status;
        private String effected_at;
        private String invalid_at;

        private boolean isSelected;

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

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

        /**
         * Falls back to created_at when effected_at is null, matching the other two kinds, so
         * display code gets the same effective-date rule for all three.
         */
        public String getEffected_at() {
            return effected_at != null? effected_at : created_at;
        }

        public void setEffected_at(String effected_at) {
            this.effected_at = effected_at;
        }

        public long getExpired_timestamp() {
            return expired_timestamp;
        }

        public void setExpired_timestamp(long expired_timestamp) {
            this.expired_timestamp = expired_timestamp;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * Passes full_amount through unchanged, as BonusBean does.
         */
        @Override
        public int getFullAmount() {
            return full_amount;
        }

        @Override
        public long getExpiredTime() {
            return expired_timestamp;
        }

        /**
         * Passes minus_amount through unchanged. Unlike SteadyBean, this can be non-zero.
         */
        @Override
        public int getMinusAmount() {
            return minus_amount;
        }

        /**
         * A constant 0 rate, the same as BonusBean. Only SteadyBean reports a non-zero rate
         * through the interface.
         */
        @Override
        public double getRate() {
            return 0;
        }
    }
}
