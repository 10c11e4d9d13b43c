/*
 * Groups an account's asset summary: an AssetsBean breakdown, four holding objects (steady,
 * new_steady, bonus and longterm), and yesterday's and accumulated interest. Each of the four
 * holding types stores invest_amount and estimate_interest. Each exposes getInvestAmount and
 * getEstimateInterestt, which pass those doubles to NumberUtil.DoubleToMoney with 2 on each call.
 * SteadyBean and NewSteadyBean also carry an is_calculating_interest flag, while BonusBean and
 * LongtermBean do not. Every nested object is null until set, and the getters return the stored
 * objects themselves.
 */
package com.melnovex.bmqb.model;

import com.melnovex.mobile.bean.JsonModel;
import com.melnovex.mobile.utils.NumberUtil;

import java.io.Serializable;

public class MyAssetsBean extends JsonModel implements Serializable {

    /**
     * Fixed serialization version for the outer class. The nested types declare none, so Java
     * computes theirs from their class shape.
     */
    private static final long serialVersionUID = 2384902841735004815L;
    private AssetsBean assets;

    private SteadyBean steady;

    private BonusBean bonus;

    /**
     * The new_steady accessors sit before the field itself; declaration order does not affect
     * access.
     */
    public NewSteadyBean getNew_steady() {
        return new_steady;
    }

    public void setNew_steady(NewSteadyBean new_steady) {
        this.new_steady = new_steady;
    }

    private NewSteadyBean new_steady;
    private double yesterday_interest;
    private double accumulative_interest;

    private LongtermBean longterm;



    public AssetsBean getAssets() {
        return assets;
    }

    public void setAssets(AssetsBean assets) {
        this.assets = assets;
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

    public LongtermBean getLongterm() {
        return longterm;
    }

    public void setLongterm(LongtermBean longterm) {
        this.longterm = longterm;
    }

    public BonusBean getBonus() {
        return bonus;
    }

    public void setBonus(BonusBean bonus) {
        this.bonus = bonus;
    }

    public SteadyBean getSteady() {
        return steady;
    }

    public void setSteady(SteadyBean steady) {
        this.steady = steady;
    }

    /**
     * A breakdown of totals that only stores values. Nothing here computes total from the other
     * fields or checks that they agree.
     */
    public static class AssetsBean implements Serializable {

        private double total;
        private double bonus;
        private double steady;
        private double longterm;
        private double project_withdraw_processing;
        private double balance;//账户余额

        public double getTotal() {
            return total;
        }

        public void setTotal(double total) {
            this.total = total;
        }

        public double getBonus() {
            return bonus;
        }

        public void setBonus(double bonus) {
            this.bonus = bonus;
        }

        public double getSteady() {
            return steady;
        }

        public void setSteady(double steady) {
            this.steady = steady;
        }

        public double getProject_withdraw_processing() {
            return project_withdraw_processing;
        }

        public void setProject_withdraw_processing(double project_withdraw_processing) {
            this.project_withdraw_processing = project_withdraw_processing;
        }

        public double getLongterm() {
            return longterm;
        }

        public void setLongterm(double longterm) {
            this.longterm = longterm;
        }

        public double getBalance() {
            return balance;
        }

        public void setBalance(double balance) {
            this.balance = balance;
        }
    }

    /**
     * Has the same members as NewSteadyBean, but the two are separate types, so code that accepts
     * one does not accept the other.
     */
    public static class SteadyBean implements Serializable {
        private double invest_amount;
        private double estimate_interest;
        private boolean is_calculating_interest;

        public String getInvestAmount() {
            return NumberUtil.DoubleToMoney(getInvest_amount(), 2);
        }

        /**
         * Formats estimate_interest on each call and keeps no formatted copy, so a call to
         * setEstimate_interest changes the next result.
         */
        public String getEstimateInterestt() {
            return NumberUtil.DoubleToMoney(getEstimate_interest(), 2);
        }

        public double getInvest_amount() {
            return invest_amount;
        }

        public void setInvest_amount(double invest_amount) {
            this.invest_amount = invest_amount;
        }

        public double getEstimate_interest() {
            return estimate_interest;
        }

        public void setEstimate_interest(double estimate_interest) {
            this.estimate_interest = estimate_interest;
        }

        /**
         * Returns the stored flag, which is false until set.
         */
        public boolean is_calculating_interest() {
            return is_calculating_interest;
        }

        public void setIs_calculating_interest(boolean is_calculating_interest) {
            this.is_calculating_interest = is_calculating_interest;
        }
    }

    public static class NewSteadyBean implements Serializable {
        private double invest_amount;
        private double estimate_interest;
        private boolean is_calculating_interest;

        public String getInvestAmount() {
            return NumberUtil.DoubleToMoney(getInvest_amount(), 2);
        }

        public String getEstimateInterestt() {
            return NumberUtil.DoubleToMoney(getEstimate_interest(), 2);
        }

        public double getInvest_amount() {
            return invest_amount;
        }

        public void setInvest_amount(double invest_amount) {
            this.invest_amount = invest_amount;
        }

        public double getEstimate_interest() {
            return estimate_interest;
        }

        public void setEstimate_interest(double estimate_interest) {
            this.estimate_interest = estimate_interest;
        }

        public boolean is_calculating_interest() {
            return is_calculating_interest;
        }

        public void setIs_calculating_interest(boolean is_calculating_interest) {
            this.is_calculating_interest = is_calculating_interest;
        }
    }

    /**
     * A holding with no calculation flag, with members matching LongtermBean one for one.
     */
    public static class BonusBean implements Serializable {
        private double invest_amount;
        private double estimate_interest;
        public String getInvestAmount() {
            return NumberUtil.DoubleToMoney(getInvest_amount(), 2);
        }

        public String getEstimateInterestt() {
            return NumberUtil.DoubleToMoney(getEstimate_interest(), 2);
        }

        public double getInvest_amount() {
            return invest_amount;
        }

        public void setInvest_amount(double invest_amount) {
            this.invest_amount = invest_amount;
        }

        public double getEstimate_interest() {
            return estimate_interest;
        }

        public void setEstimate_interest(double estimate_interest) {
            this.estimate_interest = estimate_interest;
        }
    }

    /**
     * Same shape as BonusBean: invest_amount and estimate_interest with two formatting getters.
     */
    public static class LongtermBean implements Serializable {
        private double invest_amount;
        private double estimate_interest;
        public String getInvestAmount() {
            return NumberUtil.DoubleToMoney(getInvest_amount(), 2);
        }

        public String getEstimateInterestt() {
            return NumberUtil.DoubleToMoney(getEstimate_interest(), 2);
        }

        public double getInvest_amount() {
            return invest_amount;
        }

        public void setInvest_amount(double invest_amount) {
            this.invest_amount = invest_amount;
        }

        public double getEstimate_interest() {
            return estimate_interest;
        }

        public void setEstimate_interest(double estimate_interest) {
            this.estimate_interest = estimate_interest;
        }
    }
}
