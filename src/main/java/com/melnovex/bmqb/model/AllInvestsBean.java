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

    private static final long serialVersionUID = 5220019451612021477L;
    private AssetsBean assets;
    private double yesterday_interest;
    private double accumulative_interest;
    private BonusBean bonus;
    private List<NewBonusBean> bonus_list;
    private SteadyBean steady;
    private List<LongtermBean> longterm;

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

    public BonusBean getBonus() {
        return bonus;
    }

    public void setBonus(BonusBean bonus) {
        this.bonus = bonus;
    }

    public List<NewBonusBean> getBonus_list() {
        return bonus_list;
    }

    public void setBonus_list(List<NewBonusBean> bonus_list) {
        this.bonus_list = bonus_list;
    }

    public SteadyBean getSteady() {
        return steady;
    }

    public void setSteady(SteadyBean steady) {
        this.steady = steady;
    }

    public List<LongtermBean> getLongterm() {
        return longterm;
    }

    public void setLongterm(List<LongtermBean> longterm) {
        this.longterm = longterm;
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

        public double getLongterm() {
            return longterm;
        }

        public void setLongterm(double longterm) {
            this.longterm = longterm;
        }

        public double getProject_withdraw_processing() {
            return project_withdraw_processing;
        }

        public void setProject_withdraw_processing(double project_withdraw_processing) {
            this.project_withdraw_processing = project_withdraw_processing;
        }

        public double getBalance() {
            return balance;
        }

        public void setBalance(double balance) {
            this.balance = balance;
        }
    }

    public static class BonusBean implements Serializable {
        private boolean is_valid_invest;
        private double invest_amount;
        private double accumulative_interest;
        private double queueing_amount;//排队金额
        private double queue_accumulative_interest;//排队收益

        public String getAmount() {
            return NumberUtil.DoubleToMoney(getInvest_amount(), 2);
        }

        public String getInterest() {
            return NumberUtil.DoubleToMoney(getAccumulative_interest(), 2);
        }

        public String getQueueAmount() {
            return NumberUtil.DoubleToMoney(getQueueing_amount(), 2);
        }

        public String getQueueInterest() {
            return NumberUtil.DoubleToMoney(getQueue_accumulative_interest(), 2);
        }

        public boolean is_valid_invest() {
            return is_valid_invest;
        }

        public void setIs_valid_invest(boolean is_valid_invest) {
            this.is_valid_invest = is_valid_invest;
        }

        public double getInvest_amount() {
            return invest_amount;
        }

        public void setInvest_amount(double invest_amount) {
            this.invest_amount = invest_amount;
        }

        public double getAccumulative_interest() {
            return accumulative_interest;
        }

        public void setAccumulative_interest(double accumulative_interest) {
            this.accumulative_interest = accumulative_interest;
        }

        public double getQueueing_amount() {
            return queueing_amount;
        }

        public void setQueueing_amount(double queueing_amount) {
            this.queueing_amount = queueing_amount;
        }

        public double getQueue_accumulative_interest() {
            return queue_accumulative_interest;
        }

        public void setQueue_accumulative_interest(double queue_accumulative_interest) {
            this.queue_accumulative_interest = queue_accumulative_interest;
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

        public String getRate() {
            return NumberUtil.DoubleToRateStr(getCoupon_interest_rate(), 1);
        }

        public boolean is_valid_invest() {
            return is_valid_invest;
        }

        public void setIs_valid_invest(boolean is_valid_invest) {
            this.is_valid_invest = is_valid_invest;
        }

        public double getInvest_amount() {
            return invest_amount;
        }

        public void setInvest_amount(double invest_amount) {
            this.invest_amount = invest_amount;
        }

        public double getAccumulative_interest() {
            return accumulative_interest;
        }

        public void setAccumulative_interest(double accumulative_interest) {
            this.accumulative_interest = accumulative_interest;
        }

        public double getCoupon_interest_rate() {
            return coupon_interest_rate;
        }

        public void setCoupon_interest_rate(double coupon_interest_rate) {
            this.coupon_interest_rate = coupon_interest_rate;
        }
    }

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

        public String getInvestAmount() {
            return NumberUtil.DoubleToMoney(getInvest_amount(), 2);
        }

        public String getAccInterest() {
            return NumberUtil.DoubleToMoney(getAccumulative_interest(), 2);
        }

        public String getQueueRate() {
            return NumberUtil.DoubleToRateStr(getQueue_coupon_interest_rate(), 1);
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

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getPublic_level() {
            return public_level;
        }

        public void setPublic_level(String public_level) {
            this.public_level = public_level;
        }

        public double getQueue_coupon_interest_rate() {
            return queue_coupon_interest_rate;
        }

        public void setQueue_coupon_interest_rate(double queue_coupon_interest_rate) {
            this.queue_coupon_interest_rate = queue_coupon_interest_rate;
        }

        public double getQueue_amount() {
            return queue_amount;
        }

        public void setQueue_amount(double queue_amount) {
            this.queue_amount = queue_amount;
        }

        public double getQueue_interest() {
            return queue_interest;
        }

        public void setQueue_interest(double queue_interest) {
            this.queue_interest = queue_interest;
        }

        public double getInvest_amount() {
            return invest_amount;
        }

        public void setInvest_amount(double invest_amount) {
            this.invest_amount = invest_amount;
        }

        public double getAccumulative_interest() {
            return accumulative_interest;
        }

        public void setAccumulative_interest(double accumulative_interest) {
            this.accumulative_interest = accumulative_interest;
        }
    }

    public static class LongtermBean implements Serializable {
        private int project_id;
        private String title;
        private int period;//期限(天)
        private String renewal_status;//renewed / renewable
        private double invest_amount;
        private double accumulative_interest;

        public String getAmount() {
            return NumberUtil.DoubleToMoney(getInvest_amount(), 2);
        }

        public String getInterest() {
            return NumberUtil.DoubleToMoney(getAccumulative_interest(), 2);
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

        public String getRenewal_status() {
            return renewal_status;
        }

        public void setRenewal_status(String renewal_status) {
            this.renewal_status = renewal_status;
        }

        public double getInvest_amount() {
            return invest_amount;
        }

        public void setInvest_amount(double invest_amount) {
            this.invest_amount = invest_amount;
        }

        public double getAccumulative_interest() {
            return accumulative_interest;
        }

        public void setAccumulative_interest(double accumulative_interest) {
            this.accumulative_interest = accumulative_interest;
        }
    }
}
