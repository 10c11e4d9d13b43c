/*
 * Holds three running totals, for deposits, withdrawals and trial money, as doubles with plain
 * getters and setters.
 */
package com.melnovex.bmqb.model;

import com.melnovex.mobile.bean.JsonModel;

import java.io.Serializable;

/**
 * 储值 提现
 */
public class TotalDepositWithdrawBean extends JsonModel implements Serializable {
    /**
     * Fixed serialVersionUID for Java serialization compatibility.
     */
    private static final long serialVersionUID = 6333331523167662711L;
    /**
     * All three are declared together; each starts at 0.0, so an unset total reads as zero rather
     * than signalling absence.
     */
    private double total_deposit, total_withdraw, total_trial_money;

    public double getTotal_deposit() {
        return total_deposit;
    }

    public void setTotal_deposit(double total_deposit) {
        this.total_deposit = total_deposit;
    }

    public double getTotal_withdraw() {
        return total_withdraw;
    }

    public void setTotal_withdraw(double total_withdraw) {
        this.total_withdraw = total_withdraw;
    }

    public double getTotal_trial_money() {
        return total_trial_money;
    }

    public void setTotal_trial_money(double total_trial_money) {
        this.total_trial_money = total_trial_money;
    }
}
