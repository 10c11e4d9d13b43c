/*
 * Holds one snapshot of an account's bonus figures: amounts, rates, accrued and queued interest, a
 * next-project start string and day count, a popup flag and a list of LongtermAccumulateBean
 * entries. Each numeric field has a plain getter and setter. A second set of String getters turns
 * those numbers into display text through MoneyFormat, using AccountView for amounts and
 * formatRate for rates, and rebuilds the text on every call. The String fields and their setters
 * sit beside this, but the String getters read only the numeric fields, so the text always follows
 * whatever number was last set.
 */
package com.melnovex.bmqb.model;

import com.melnovex.mobile.utils.MoneyFormat;
import com.melnovex.mobile.bean.JsonModel;

import java.io.Serializable;
import java.util.List;

public class BonusDetailBean extends JsonModel implements Serializable {


	/**
	 * Fixed stream identifier that Java serialization checks on read; keep it through compatible
	 * field changes, since changing it makes older serialized copies fail to load.
	 */
	private static final long serialVersionUID = 3277761369663226239L;
	/**
	 * These numeric fields are the source for the display getters below, so setting a number is
	 * what changes the text those getters return.
	 */
	private double added_avg_rate;
	private double fixed_interest_rate;
	private double invest_amount;
	/**
	 * Kept as an int, unlike the other amounts, so a fractional minimum cannot be stored here, and
	 * no formatted getter exists for it.
	 */
	private int min_invest_amount;
	private double accumulative_interest;
	private double queueing_amount;
	private double queue_accumulative_interest;
	private double accumulative_fixed_interest;
	private double yesterday_interest;
	private double queueing_trial_amount;
	private double queueing_cash_amount;
	/**
	 * Kept as raw text; no getter in this class parses or formats it.
	 */
	private String next_project_start_at;	
	private int next_close_project_days;
	private double lock_amount;
	private double withdrawable_amount;
	private double trial_amount_accumulative_interest;
	/**
	 * Read through isBonus_withdraw_popup_show, which adds the is- prefix to the field name; it is
	 * false until set.
	 */
	private boolean bonus_withdraw_popup_show;
	private double queueing_interest_rate;
	/**
	 * Null until set; the getter returns this same list reference, so changes made through it show
	 * up in this object.
	 */
	private List<LongtermAccumulateBean> accumulative_interest_list;

	/**
	 * Display-text slots written by the String setters; each matching getter below builds its
	 * result from a numeric field instead of reading these.
	 */
	private String queueTrial;
	private String queueInterest;
    private String queueRate;
    private String addRate;
    private String lock;
    private String rate;
    private String amount;
    private String ableAmount;
    private String trial;

    private String interest;
    private String fixInterest;
    private String yesterday;
    private String queueAmount;
    private String queueCash;

    
    
    public double getQueueing_interest_rate() {
		return queueing_interest_rate;
	}

	public void setQueueing_interest_rate(double queueing_interest_rate) {
		this.queueing_interest_rate = queueing_interest_rate;
	}

	/**
	 * Rebuilt on every call from withdrawable_amount through MoneyFormat.AccountView with argument
	 * 2, the pattern every amount getter here follows.
	 */
	public String getAbleAmount() {
        return MoneyFormat.AccountView(getWithdrawable_amount(), 2);
    }

	/**
	 * Formats trial_amount_accumulative_interest, which is accrued interest; the queued trial
	 * amount has its own getter, getQueueTrial.
	 */
	public String getTrial() {
        return MoneyFormat.AccountView(getTrial_amount_accumulative_interest(), 2);
    }

	public void setTrial(String trial) {
        this.trial = trial;
    }

    
    public int getMin_invest_amount() {
		return min_invest_amount;
	}
	
	public void setMin_invest_amount(int min_invest_amount) {
		this.min_invest_amount = min_invest_amount;
	}
	
	public void setAbleAmount(String ableAmount) {
        this.ableAmount = ableAmount;
    }

	public String getAmount() {
        return MoneyFormat.AccountView(getInvest_amount(), 2);
    }

	public void setAmount(String amount) {
        this.amount = amount;
    }

	/**
	 * Rates go through MoneyFormat.formatRate rather than AccountView; this one formats
	 * fixed_interest_rate with argument 2.
	 */
	public String getRate() {
        return MoneyFormat.formatRate(getFixed_interest_rate(), 2);
    }

	public void setRate(String rate) {
        this.rate = rate;
    }
	
	/**
	 * Passes 1 to formatRate, where getRate and getAddRate pass 2, so change all three together if
	 * they are meant to format rates the same way.
	 */
	public String getQueueRate() {
		return MoneyFormat.formatRate(getQueueing_interest_rate(), 1);
	}
	
	public void setQueueRate(String queueRate) {
        this.queueRate = queueRate;
    }

	public String getAddRate() {
		return MoneyFormat.formatRate(getAdded_avg_rate(), 2);
    }

	public void setAddRate(String addRate) {
        this.addRate = addRate;
    }

	public String getLock() {
        return MoneyFormat.AccountView(getLock_amount(), 2);
    }

	public void setLock(String lock) {
        this.lock = lock;
    }

	/**
	 * Formats accumulative_interest only; getFixInterest formats the separate
	 * accumulative_fixed_interest, and no getter here adds the two together.
	 */
	public String getInterest() {
        return MoneyFormat.AccountView(getAccumulative_interest(), 2);
    }

	public void setInterest(String interest) {
        this.interest = interest;
    }

    public String getFixInterest() {
        return MoneyFormat.AccountView(getAccumulative_fixed_interest(), 2);
    }

    public void setFixInterest(String fixInterest) {
        this.fixInterest = fixInterest;
    }

    public String getYesterday() {
        return MoneyFormat.AccountView(getYesterday_interest(), 2);
    }

    public void setYesterday(String yesterday) {
        this.yesterday = yesterday;
    }

    /**
     * getQueueAmount, getQueueCash and getQueueTrial each format one queued field on its own; none
     * adds them up, so a caller that needs a total must compute it.
     */
    public String getQueueAmount() {
        return MoneyFormat.AccountView(getQueueing_amount(), 2);
    }

    public void setQueueAmount(String queueAmount) {
        this.queueAmount = queueAmount;
    }

    public String getQueueCash() {
        return MoneyFormat.AccountView(getQueueing_cash_amount(), 2);
    }

    public void setQueueCash(String queueCash) {
        this.queueCash = queueCash;
    }

    public String getQueueTrial() {
        return MoneyFormat.AccountView(getQueueing_trial_amount(), 2);
    }

    public void setQueueTrial(String queueTrial) {
        this.queueTrial = queueTrial;
    }

    public String getQueueInterest() {
        return MoneyFormat.AccountView(getQueue_accumulative_interest(), 2);
    }

    public void setQueueInterest(String queueInterest) {
        this.queueInterest = queueInterest;
    }

	public double getAdded_avg_rate() {
		return added_avg_rate;
	}

	public void setAdded_avg_rate(double added_avg_rate) {
		this.added_avg_rate = added_avg_rate;
	}

	public double getFixed_interest_rate() {
		return fixed_interest_rate;
	}

	public void setFixed_interest_rate(double fixed_interest_rate) {
		this.fixed_interest_rate = fixed_interest_rate;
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

	public double getAccumulative_fixed_interest() {
		return accumulative_fixed_interest;
	}

	public void setAccumulative_fixed_interest(double accumulative_fixed_interest) {
		this.accumulative_fixed_interest = accumulative_fixed_interest;
	}

	public double getYesterday_interest() {
		return yesterday_interest;
	}

	public void setYesterday_interest(double yesterday_interest) {
		this.yesterday_interest = yesterday_interest;
	}

	public double getQueueing_amount() {
		return queueing_amount;
	}

	public void setQueueing_amount(double queueing_amount) {
		this.queueing_amount = queueing_amount;
	}

	/**
	 * Stored as given with no range check, so zero or negative day counts pass straight through.
	 */
	public int getNext_close_project_days() {
		return next_close_project_days;
	}

	public void setNext_close_project_days(int next_close_project_days) {
		this.next_close_project_days = next_close_project_days;
	}
	

	public double getQueue_accumulative_interest() {
		return queue_accumulative_interest;
	}

	public void setQueue_accumulative_interest(double queue_accumulative_interest) {
		this.queue_accumulative_interest = queue_accumulative_interest;
	}
	
	

	public double getQueueing_trial_amount() {
		return queueing_trial_amount;
	}

	public void setQueueing_trial_amount(double queueing_trial_amount) {
		this.queueing_trial_amount = queueing_trial_amount;
	}
	
	

	public double getQueueing_cash_amount() {
		return queueing_cash_amount;
	}

	public void setQueueing_cash_amount(double queueing_cash_amount) {
		this.queueing_cash_amount = queueing_cash_amount;
	}

	public String getNext_project_start_at() {
		return next_project_start_at;
	}

	public void setNext_project_start_at(String next_project_start_at) {
		this.next_project_start_at = next_project_start_at;
	}
	
	public double getLock_amount() {
		return lock_amount;
	}

	public void setLock_amount(double lock_amount) {
		this.lock_amount = lock_amount;
	}

	public double getWithdrawable_amount() {
		return withdrawable_amount;
	}

	public void setWithdrawable_amount(double withdrawable_amount) {
		this.withdrawable_amount = withdrawable_amount;
	}
	
	public double getTrial_amount_accumulative_interest() {
		return trial_amount_accumulative_interest;
	}

	public void setTrial_amount_accumulative_interest(double trial_amount_accumulative_interest) {
		this.trial_amount_accumulative_interest = trial_amount_accumulative_interest;
	}

	public boolean isBonus_withdraw_popup_show() {
		return bonus_withdraw_popup_show;
	}

	public void setBonus_withdraw_popup_show(boolean bonus_withdraw_popup_show) {
		this.bonus_withdraw_popup_show = bonus_withdraw_popup_show;
	}

	public List<LongtermAccumulateBean> getAccumulative_interest_list() {
		return accumulative_interest_list;
	}

	public void setAccumulative_interest_list(
			List<LongtermAccumulateBean> accumulative_interest_list) {
		this.accumulative_interest_list = accumulative_interest_list;
	}
}
