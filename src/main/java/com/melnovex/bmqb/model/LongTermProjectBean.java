/*
 * Describes one long-term investment project: ids, amounts, rates, date strings, status, and
 * withdrawal and interest settlement terms. The numbers are stored as fields, and several getters
 * build display strings from them through NumberUtil each time they are called. The bean travels
 * between Android components as a Parcelable, writing and reading its fields in one fixed
 * sequence. It can also be Java-serialized.
 */
package com.melnovex.bmqb.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnovex.mobile.bean.JsonModel;
import com.melnovex.mobile.utils.NumberUtil;

import java.io.Serializable;

public class LongTermProjectBean extends JsonModel implements Parcelable, Serializable {

    private static final long serialVersionUID = -3252916664872431961L;

    private int project_id;
    private String title;
    private int period;
    private double interest_rate;
    private double collect_rate;
    private double available_amount;
    private int total_amount;
    /**
     * Dates are kept as plain strings and returned as stored, without formatting.
     */
    private String collect_start_at;
    private String interest_start_at;
    private String project_end_at;
    private String status;
    private int investor_count;
    private int min_amount;

    private double base_interest_rate;
    private double extra_interest_rate;
    private int settle_interest_days;
    private double withdraw_cost_rate;

    /**
     * Display strings. The matching getters compute their text from the numeric fields rather than
     * returning these values.
     */
    private String percent;
    private String rate;
    private String available;
    private String drawRate;
    private String baseRate;
    private String extraRate;

    // 允许提现期限
    private String allow_withdraw_at;
    // 结息类型
    private String settle_interest_type;
    // 提现类型
    private String withdraw_type;
    /**
     * Whether discount coupons may be applied. In a parcel it is one byte, 1 for true.
     */
    private boolean allow_discount_coupon;

    private String note;


    public boolean isAllow_discount_coupon() {
        return allow_discount_coupon;
    }

    public void setAllow_discount_coupon(boolean allow_discount_coupon) {
        this.allow_discount_coupon = allow_discount_coupon;
    }

    /**
     * Never returns null: a missing note reads as an empty string, so callers can use it directly.
     */
    public String getNote() {
        return note != null ? note : "";
    }

    public void setNote(String note) {
        this.note = note;
    }

    /**
     * Base rate as text via NumberUtil.DoubleToRateStr with 1 as the second argument.
     * getExtraRate, getDrawRate and getPercent pass 1 too, while getRate passes 2.
     */
    public String getBaseRate() {
        return NumberUtil.DoubleToRateStr(getBase_interest_rate(), 1);
    }

    public void setBaseRate(String baseRate) {
        this.baseRate = baseRate;
    }

    public String getExtraRate() {
        return NumberUtil.DoubleToRateStr(getExtra_interest_rate(), 1);
    }

    public void setExtraRate(String extraRate) {
        this.extraRate = extraRate;
    }

    public double getBase_interest_rate() {
        return base_interest_rate;
    }

    public void setBase_interest_rate(double base_interest_rate) {
        this.base_interest_rate = base_interest_rate;
    }

    public double getExtra_interest_rate() {
        return extra_interest_rate;
    }

    public void setExtra_interest_rate(double extra_interest_rate) {
        this.extra_interest_rate = extra_interest_rate;
    }

    public int getSettle_interest_days() {
        return settle_interest_days;
    }

    public void setSettle_interest_days(int settle_interest_days) {
        this.settle_interest_days = settle_interest_days;
    }

    public String getDrawRate() {
        return NumberUtil.DoubleToRateStr(getWithdraw_cost_rate(), 1);
    }

    public void setDrawRate(String drawRate) {
        this.drawRate = drawRate;
    }

    public String getRate() {
        return NumberUtil.DoubleToRateStr(getInterest_rate(), 2);
    }

    /**
     * An available amount of exactly 0 shows a masked placeholder instead of a money string. Any
     * other value, negative included, goes through DoubleToMoney with -1 as the second argument.
     */
    public String getAvailable() {
        return getAvailable_amount() == 0 ? "**.**" : NumberUtil.DoubleToMoney(getAvailable_amount(), -1);
    }

    public void setAvailable(String available) {
        this.available = available;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    /**
     * Built from getCollect_rate, not the raw field, so a collect rate between 0 and 1 is shown as
     * if it were 1.
     */
    public String getPercent() {
        return NumberUtil.DoubleToRateStr(getCollect_rate(), 1);
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public int getMin_amount() {
        return min_amount;
    }

    public void setMin_amount(int min_amount) {
        this.min_amount = min_amount;
    }

    public String getAllow_withdraw_at() {
        return allow_withdraw_at;
    }

    public void setAllow_withdraw_at(String allow_withdraw_at) {
        this.allow_withdraw_at = allow_withdraw_at;
    }

    public String getSettle_interest_type() {
        return settle_interest_type;
    }

    public void setSettle_interest_type(String settle_interest_type) {
        this.settle_interest_type = settle_interest_type;
    }

    public String getWithdraw_type() {
        return withdraw_type;
    }

    public void setWithdraw_type(String withdraw_type) {
        this.withdraw_type = withdraw_type;
    }

    public double getWithdraw_cost_rate() {
        return withdraw_cost_rate;
    }

    public void setWithdraw_cost_rate(double withdraw_cost_rate) {
        this.withdraw_cost_rate = withdraw_cost_rate;
    }

    public int getProject_id() {
        return project_id;
    }

    public void setProject_id(int project_id) {
        this.project_id = project_id;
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

    public double getInterest_rate() {
        return interest_rate;
    }

    public void setInterest_rate(double interest_rate) {
        this.interest_rate = interest_rate;
    }

    /**
     * Raises any rate strictly between 0 and 1 up to 1: 0.4 gives 1.0, while 0 stays 0 and 1.5
     * stays 1.5. The raw field, not this adjusted value, is what gets parceled.
     */
    public double getCollect_rate() {
        return (collect_rate > 0) && (collect_rate < 1) ? 1f : collect_rate;
    }

    public void setCollect_rate(double collect_rate) {
        this.collect_rate = collect_rate;
    }

    public double getAvailable_amount() {
        return available_amount;
    }

    public void setAvailable_amount(double available_amount) {
        this.available_amount = available_amount;
    }

    public int getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(int total_amount) {
        this.total_amount = total_amount;
    }

    public String getCollect_start_at() {
        return collect_start_at;
    }

    public void setCollect_start_at(String collect_start_at) {
        this.collect_start_at = collect_start_at;
    }

    public String getInterest_start_at() {
        return interest_start_at;
    }

    public void setInterest_start_at(String interest_start_at) {
        this.interest_start_at = interest_start_at;
    }

    public String getProject_end_at() {
        return project_end_at;
    }

    public void setProject_end_at(String project_end_at) {
        this.project_end_at = project_end_at;
    }

    /**
     * A missing status reads as an empty string, so string comparisons on the result need no null
     * check.
     */
    public String getStatus() {
        return status != null ? status : "";
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getInvestor_count() {
        return investor_count;
    }

    public void setInvestor_count(int investor_count) {
        this.investor_count = investor_count;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields go out in a fixed sequence that the Parcel constructor reads back in exactly the
        // same order and types. Adding a field means inserting its write and its read at the same
        // position in both, or every later value is misread.
        dest.writeInt(this.project_id);
        dest.writeString(this.title);
        dest.writeInt(this.period);
        dest.writeDouble(this.interest_rate);
        dest.writeDouble(this.collect_rate);
        dest.writeDouble(this.available_amount);
        dest.writeInt(this.total_amount);
        dest.writeString(this.collect_start_at);
        dest.writeString(this.interest_start_at);
        dest.writeString(this.project_end_at);
        dest.writeString(this.status);
        dest.writeInt(this.investor_count);
        dest.writeInt(this.min_amount);
        dest.writeString(this.allow_withdraw_at);
        dest.writeString(this.settle_interest_type);
        dest.writeString(this.withdraw_type);
        dest.writeDouble(this.withdraw_cost_rate);
        dest.writeInt(this.settle_interest_days);
        dest.writeString(this.percent);
        dest.writeString(this.rate);
        dest.writeString(this.available);
        dest.writeString(this.drawRate);
        dest.writeDouble(this.base_interest_rate);
        dest.writeDouble(this.extra_interest_rate);
        // The flag goes out as one byte: 1 for true, 0 for false. Any non-zero byte reads back as
        // true.
        dest.writeByte(this.allow_discount_coupon ? (byte) 1 : (byte) 0);
        dest.writeString(this.note);
    }

    /**
     * No-argument constructor. Fields keep their defaults until set.
     */
    public LongTermProjectBean() {
    }

    /**
     * Rebuilds a bean by reading the fields in the order writeToParcel wrote them. baseRate and
     * extraRate are not in the stream, but their getters compute from the parceled doubles.
     */
    protected LongTermProjectBean(Parcel in) {
        this.project_id = in.readInt();
        this.title = in.readString();
        this.period = in.readInt();
        this.interest_rate = in.readDouble();
        this.collect_rate = in.readDouble();
        this.available_amount = in.readDouble();
        this.total_amount = in.readInt();
        this.collect_start_at = in.readString();
        this.interest_start_at = in.readString();
        this.project_end_at = in.readString();
        this.status = in.readString();
        this.investor_count = in.readInt();
        this.min_amount = in.readInt();
        this.allow_withdraw_at = in.readString();
        this.settle_interest_type = in.readString();
        this.withdraw_type = in.readString();
        this.withdraw_cost_rate = in.readDouble();
        this.settle_interest_days = in.readInt();
        this.percent = in.readString();
        this.rate = in.readString();
        this.available = in.readString();
        this.drawRate = in.readString();
        this.base_interest_rate = in.readDouble();
        this.extra_interest_rate = in.readDouble();
        this.allow_discount_coupon = in.readByte() != 0;
        this.note = in.readString();
    }

    /**
     * Lets Android recreate beans and arrays of beans from a parcel. The Parcelable contract
     * requires the name CREATOR, and LongTermProjectListBean uses it to rebuild its list.
     */
    public static final Parcelable.Creator<LongTermProjectBean> CREATOR = new Parcelable.Creator<LongTermProjectBean>() {
        @Override
        public LongTermProjectBean createFromParcel(Parcel source) {
            return new LongTermProjectBean(source);
        }

        @Override
        public LongTermProjectBean[] newArray(int size) {
            return new LongTermProjectBean[size];
        }
    };
}
