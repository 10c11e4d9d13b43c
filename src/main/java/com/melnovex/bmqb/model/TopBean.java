/*
 * Holds dashboard summary figures: total asset, yesterday's interest and accumulated interest as
 * doubles, a notice text and link, an interest-calculation flag and an account id. getTotal,
 * getYesterday and getAccumulative format those doubles on each call through
 * NumberUtil.DoubleToMoney with argument 2. Because of this, their text follows the underscored
 * setters rather than the String fields of similar names.
 */
package com.melnovex.bmqb.model;

import com.melnovex.mobile.bean.JsonModel;
import com.melnovex.mobile.utils.NumberUtil;

import java.io.Serializable;

public class TopBean extends JsonModel implements Serializable {
    private static final long serialVersionUID = 7995117596207834573L;
    private String total;
    private String yesterday;
    private String accumulative;
    /**
     * The three doubles are the source for the display getters; each starts at 0.0, which is what
     * the getters format when nothing was set.
     */
    private double total_asset;
    private double yesterday_interest;
    private double accumulative_interest;
    /**
     * Both notice fields start as "", so their getters return "" rather than null unless a caller
     * or deserializer stores null.
     */
    private String notice_dashboard = "";
    private String notice_dashboard_link = "";
    private boolean is_calculating_interest;
    /**
     * Reads as 0 until set.
     */
    private int account_id;

    public int getAccount_id() {
        return account_id;
    }

    public void setAccount_id(int account_id) {
        this.account_id = account_id;
    }

    public boolean is_calculating_interest() {
        return is_calculating_interest;
    }

    public void setIs_calculating_interest(boolean is_calculating_interest) {
        this.is_calculating_interest = is_calculating_interest;
    }

    public String getNotice_dashboard_link() {
        return notice_dashboard_link;
    }

    public void setNotice_dashboard_link(String notice_dashboard_link) {
        this.notice_dashboard_link = notice_dashboard_link;
    }

    public String getNotice_dashboard() {
        return notice_dashboard;
    }

    public void setNotice_dashboard(String notice_dashboard) {
        this.notice_dashboard = notice_dashboard;
    }

    /**
     * Text built from total_asset, so setTotal_asset changes what this returns.
     */
    public String getTotal() {
        return NumberUtil.DoubleToMoney(getTotal_asset(), 2);
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * Text built from yesterday_interest.
     */
    public String getYesterday() {
        return NumberUtil.DoubleToMoney(getYesterday_interest(), 2);
    }

    public void setYesterday(String yesterday) {
        this.yesterday = yesterday;
    }

    /**
     * Text built from accumulative_interest.
     */
    public String getAccumulative() {
        return NumberUtil.DoubleToMoney(getAccumulative_interest(), 2);
    }

    public void setAccumulative(String accumulative) {
        this.accumulative = accumulative;
    }

    public double getTotal_asset() {
        return total_asset;
    }

    public void setTotal_asset(double total_asset) {
        this.total_asset = total_asset;
    }

    public double getYesterday_interest() {
        return yesterday_interest;
    }

    public void setYesterday_interest(double yesterday_interest) {
        this.yesterday_interest = yesterday_interest;
    }

    public double getAccumulative_interest() {
        return accumulative_interest;
    }

    public void setAccumulative_interest(double accumulative_interest) {
        this.accumulative_interest = accumulative_interest;
    }
}
