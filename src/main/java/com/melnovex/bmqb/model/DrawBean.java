/*
 * Holds a withdrawal result: a title, the requested amount, the amount actually paid and an
 * estimated arrival date, all kept as strings.
 */
package com.melnovex.bmqb.model;

import com.melnovex.mobile.bean.JsonModel;

import java.io.Serializable;

/**
 * 提现结果. Passed to WithdrawSuccessActivity inside the "bundle" extra.
 */
public class DrawBean extends JsonModel implements Serializable {

    private static final long serialVersionUID = -1766540950614853903L;
    private String title;
    /**
     * Amounts are strings, so any arithmetic on them needs parsing first, and this amount may
     * differ from actual_amount.
     */
    private String amount;
    private String actual_amount;
    private String withdraw_estimate_date;

    public String getTitle() {
        return title;
    }

    public String getAmount() {
        return amount;
    }

    public String getActual_amount() {
        return actual_amount;
    }

    public String getWithdraw_estimate_date() {
        return withdraw_estimate_date;
    }
}
