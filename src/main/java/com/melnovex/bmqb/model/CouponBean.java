/*
 * Describes one discount coupon: a full amount threshold, a minus amount, validity flags, dates
 * kept as strings and a selection flag with its own accessors. getDetail builds its text from the
 * two amounts, and CouponComparator orders coupons by the same two fields.
 */
package com.melnovex.bmqb.model;

import com.melnovex.mobile.bean.JsonModel;

import java.io.Serializable;

public class CouponBean extends JsonModel implements Serializable {
    private static final long serialVersionUID = 2804932696349413085L;
    private String sub_title;
    /**
     * Reached through isSelected and setSelected rather than underscore-style names; nothing else
     * in this class reads or writes it.
     */
    private boolean isSelected;
    private boolean is_used;
    private boolean is_expired;
    private String detail;
    private int discount_coupon_id;
    private String type;
    /**
     * Both amounts are ints; they feed getDetail and CouponComparator's ordering.
     */
    private int full_amount;
    private int minus_amount;
    /**
     * The expiry, use and effect times stay raw strings; this class does not compare them with the
     * current time or derive is_expired from them.
     */
    private String expired_at;
    private String used_at;
    private String note;
    private int floor_period;
    private String effected_at;

    public String getEffected_at() {
        return effected_at;
    }

    public void setEffected_at(String effected_at) {
        this.effected_at = effected_at;
    }

    /**
     * Returns the same value as is_used(); the pairs isIs_used/is_used and isIs_expired/is_expired
     * each read a single field.
     */
    public boolean isIs_used() {
        return is_used;
    }

    public boolean isIs_expired() {
        return is_expired;
    }

    public String getSub_title() {
        return sub_title;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public String getUsed_at() {
        return used_at;
    }

    public void setUsed_at(String used_at) {
        this.used_at = used_at;
    }

    public int getFloor_period() {
        return floor_period;
    }

    public void setFloor_period(int floor_period) {
        this.floor_period = floor_period;
    }

    /**
     * Alternate accessors for sub_title: getSubtitle maps null to "" while getSub_title returns
     * null, and both setters write the same field.
     */
    public String getSubtitle() {
        return sub_title == null ? "" : sub_title;
    }

    public void setSubtitle(String subtitle) {
        this.sub_title = subtitle;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean is_used() {
        return is_used;
    }

    public void setIs_used(boolean is_used) {
        this.is_used = is_used;
    }

    public boolean is_expired() {
        return is_expired;
    }

    public void setIs_expired(boolean is_expired) {
        this.is_expired = is_expired;
    }

    /**
     * Built from the current amounts on each call, e.g. full 100 and minus 10 give 已使用满100减10优惠券.
     */
    public String getDetail() {
        return "已使用满" + getFull_amount() + "减" + getMinus_amount() + "优惠券";
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public int getDiscount_coupon_id() {
        return discount_coupon_id;
    }

    public void setDiscount_coupon_id(int discount_coupon_id) {
        this.discount_coupon_id = discount_coupon_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

    public String getExpired_at() {
        return expired_at;
    }

    public void setExpired_at(String expired_at) {
        this.expired_at = expired_at;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
