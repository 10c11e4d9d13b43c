/*
 * Carries an account's investment summary: overall assets, yesterday's and accumulated interest,
 * and holdings grouped by plan type. Nested beans keep raw doubles and expose formatted String
 * views through NumberUtil. Money values use DoubleToMoney with 2 as the second argument, and
 * rates use DoubleToRateStr with 1, so values of one kind come out alike across all the plan
 * beans.
 */
package com.melnovex.bmqb.model;

import com.melnovex.mobile.bean.JsonModel;
import com.melnovex.mobile.utils.NumberUtil;

import java.io.Serializable;
import java.util.List;

/**
 * 我的投资 (old screens). bonus and steady are single plans, bonus_list and longterm are lists
 * of plans. The String getters without an underscore format the raw doubles for display.
 */
public class AllInvestsBean extends JsonModel implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized instances compatible, and every nested type is
     * Serializable so the whole tree can be serialized.
     */
    private static final long serialVersionUID = 5220019451612021477L;
    private AssetsBean assets;
    /**
     * Kept as a raw double. Unlike the nested beans, this class has no formatted getter for it.
     */
    private double yesterday_interest;
    private double accumulative_interest;
    /**
     * bonus holds a single plan while bonus_list holds several, and each uses its own nested type.
     */
    private BonusBean bonus;
    private List<NewBonusBean> bonus_list;
    private SteadyBean steady;
    private List<LongtermBean> longterm;

    public AssetsBean getAssets() {
        return assets;
    }

    public double getYesterday_interest() {
        return yesterday_interest;
    }

    public double getAccumulative_interest() {
        return accumulative_interest;
    }

    public BonusBean getBonus() {
        return bonus;
    }

    public List<NewBonusBean> getBonus_list() {
        return bonus_list;
    }

    public SteadyBean getSteady() {
        return steady;
    }

    public List<LongtermBean> getLongterm() {
        return longterm;
    }

    /**
     * Passed to AccountTotalActivity as the "assets" extra.
     */
    public static class AssetsBean implements Serializable {
        private double total;
        private double bonus;
        private double steady;
        private double longterm;
        private double project_withdraw_processing;
        private double balance;//账户余额

        /**
         * total is delivered as its own field; nothing here adds the other parts together.
         */
        public double getTotal() {
            return total;
        }

        public double getBonus() {
            return bonus;
        }

        public double getSteady() {
            return steady;
        }

        public double getLongterm() {
            return longterm;
        }

        public double getProject_withdraw_processing() {
            return project_withdraw_processing;
        }

        public double getBalance() {
            return balance;
        }
    }

    public static class BonusBean implements Serializable {
        private boolean is_valid_invest;
        private double invest_amount;
        private double accumulative_interest;
        private double queueing_amount;//排队金额
        private double queue_accumulative_interest;//排队收益

        /**
         * Formats the raw amount by going through getInvest_amount rather than reading the field
         * directly. The other String getters follow the same pattern.
         */
        public String getAmount() {
            return NumberUtil.DoubleToMoney(getInvest_amount(), 2);
        }

        public String getInterest() {
            return NumberUtil.DoubleToMoney(getAccumulative_interest(), 2);
        }

        /**
         * Uses queueing_amount, the queued money, which is kept apart from the invested amount.
         */
        public String getQueueAmount() {
            return NumberUtil.DoubleToMoney(getQueueing_amount(), 2);
        }

        public String getQueueInterest() {
            return NumberUtil.DoubleToMoney(getQueue_accumulative_interest(), 2);
        }

        /**
         * The getter keeps the field's underscore name.
         */
        public boolean is_valid_invest() {
            return is_valid_invest;
        }

        public double getInvest_amount() {
            return invest_amount;
        }

        public double getAccumulative_interest() {
            return accumulative_interest;
        }

        public double getQueueing_amount() {
            return queueing_amount;
        }

        public double getQueue_accumulative_interest() {
            return queue_accumulative_interest;
        }
    }

    public static class SteadyBean implements Serializable {
        private boolean is_valid_invest;
        private double invest_amount;
        private double accumulative_interest;
        private double coupon_interest_rate;//加息利率

        public String getAmount() {
            return NumberUtil.DoubleToMoney(getInvest_amount(), 2);
        }

        public String getInterest() {
            return NumberUtil.DoubleToMoney(getAccumulative_interest(), 2);
        }

        /**
         * Rates use DoubleToRateStr with 1, unlike the money getters, which pass 2 to
         * DoubleToMoney.
         */
        public String getRate() {
            return NumberUtil.DoubleToRateStr(getCoupon_interest_rate(), 1);
        }

        public boolean is_valid_invest() {
            return is_valid_invest;
        }

        public double getInvest_amount() {
            return invest_amount;
        }

        public double getAccumulative_interest() {
            return accumulative_interest;
        }

        public double getCoupon_interest_rate() {
            return coupon_interest_rate;
        }
    }

    /**
     * The list form of a bonus plan. It carries project and status text, and queue values under
     * different field names from BonusBean: queue_amount here, queueing_amount there.
     */
    public static class NewBonusBean implements Serializable {
        private int project_id;
        private String title;
        private String status;
        private String note;
        private String public_level;
        private double queue_coupon_interest_rate;
        private double queue_amount;//排队中
        private double queue_interest;//排队利息
        private double invest_amount;
        private double accumulative_interest;

        public String getQueueAmount() {
            return NumberUtil.DoubleToMoney(getQueue_amount(), 2);
        }

        public String getQueueInterest() {
            return NumberUtil.DoubleToMoney(getQueue_interest(), 2);
        }

        /**
         * Named getInvestAmount and getAccInterest here, whereas the other beans use getAmount and
         * getInterest for the same two values.
         */
        public String getInvestAmount() {
            return NumberUtil.DoubleToMoney(getInvest_amount(), 2);
        }

        public String getAccInterest() {
            return NumberUtil.DoubleToMoney(getAccumulative_interest(), 2);
        }

        /**
         * Formats the queued coupon rate the same way SteadyBean.getRate formats its rate.
         */
        public String getQueueRate() {
            return NumberUtil.DoubleToRateStr(getQueue_coupon_interest_rate(), 1);
        }

        public int getProject_id() {
            return project_id;
        }

        public String getTitle() {
            return title;
        }

        public String getStatus() {
            return status;
        }

        public String getNote() {
            return note;
        }

        public String getPublic_level() {
            return public_level;
        }

        public double getQueue_coupon_interest_rate() {
            return queue_coupon_interest_rate;
        }

        public double getQueue_amount() {
            return queue_amount;
        }

        public double getQueue_interest() {
            return queue_interest;
        }

        public double getInvest_amount() {
            return invest_amount;
        }

        public double getAccumulative_interest() {
            return accumulative_interest;
        }
    }

    /**
     * Holds one long-term plan: its project, title, period and renewal state, with amount and
     * interest formatted like the other plans.
     */
    public static class LongtermBean implements Serializable {
        private int project_id;
        private String title;
        private int period;//期限(天)
        private String renewal_status;//renewed / renewable
        private double invest_amount;
        private double accumulative_interest;

        /**
         * Uses the same money formatting as the other plan beans.
         */
        public String getAmount() {
            return NumberUtil.DoubleToMoney(getInvest_amount(), 2);
        }

        public String getInterest() {
            return NumberUtil.DoubleToMoney(getAccumulative_interest(), 2);
        }

        public int getProject_id() {
            return project_id;
        }

        public String getTitle() {
            return title;
        }

        public int getPeriod() {
            return period;
        }

        /**
         * Returned as the raw string; this class does no checking or mapping of the value.
         */
        public String getRenewal_status() {
            return renewal_status;
        }

        public double getInvest_amount() {
            return invest_amount;
        }

        public double getAccumulative_interest() {
            return accumulative_interest;
        }
    }
}
