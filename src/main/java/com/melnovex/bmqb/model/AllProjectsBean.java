/*
 * Groups several kinds of project listings into one object. It holds single beans (bonus, steady,
 * new_steady, new_bonus, stepup_bonus), two lists (longterm, customized_bonus), a history-list
 * flag and a next-start string. The nested classes store raw numbers and derive display values
 * when asked. Every rate getter except BonusProjectBean.getFixRate returns a mask for a rate of
 * exactly zero and otherwise passes the double to NumberUtil. The getPercent methods turn
 * next_start_days into a distance from a seven-day mark. Nothing is cached, so a derived string
 * always reflects the current field values, whatever order the setters ran in.
 */
package com.melnovex.bmqb.model;

import com.melnovex.mobile.bean.JsonModel;
import com.melnovex.mobile.utils.NumberUtil;

import java.io.Serializable;
import java.util.List;

public class AllProjectsBean extends JsonModel implements Serializable {

	/**
	 * A fixed serialVersionUID keeps the serialized form readable across builds; changing it makes
	 * previously serialized instances fail with InvalidClassException on reading.
	 */
	private static final long serialVersionUID = -1525159678679955997L;
	/**
	 * Null until setCustomized_bonus is called. The getter hands back this same list reference, so
	 * a caller that edits the list changes the bean's contents too.
	 */
	private List<CustomizedBonusBean> customized_bonus;

	public List<CustomizedBonusBean> getCustomized_bonus() {
		return customized_bonus;
	}

	public NewSteadyBean getNew_steady() {
		return new_steady;
	}

	public void setNew_steady(NewSteadyBean new_steady) {
		this.new_steady = new_steady;
	}


	/**
	 * A single NewSteadyBean, unlike longterm and customized_bonus, which are lists; it is null
	 * until setNew_steady stores one.
	 */
	private NewSteadyBean new_steady;

	public boolean is_show_longterm_history_list() {
		return is_show_longterm_history_list;
	}

	public void setIs_show_longterm_history_list(boolean is_show_longterm_history_list) {
		this.is_show_longterm_history_list = is_show_longterm_history_list;
	}

	/**
	 * A primitive boolean, so it reads false when no value was ever set, rather than null.
	 */
	private boolean is_show_longterm_history_list;



	public void setCustomized_bonus(List<CustomizedBonusBean> customized_bonus) {
		this.customized_bonus = customized_bonus;
	}



	public BonusProjectBean getBonus() {
		return bonus;
	}

	public void setBonus(BonusProjectBean bonus) {
		this.bonus = bonus;
	}

	public DailyProjectBean getSteady() {
		return steady;
	}

	public void setSteady(DailyProjectBean steady) {
		this.steady = steady;
	}

	public List<LongTermProjectBean> getLongterm() {
		return longterm;
	}

	public void setLongterm(List<LongTermProjectBean> longterm) {
		this.longterm = longterm;
	}

	/**
	 * Both nested beans must stay Serializable; if a non-serializable object were reachable from
	 * these fields, serializing the outer bean would throw NotSerializableException.
	 */
	private BonusProjectBean bonus;
	private DailyProjectBean steady;

	public String getLongterm_next_start_at() {
		return longterm_next_start_at;
	}

	public void setLongterm_next_start_at(String longterm_next_start_at) {
		this.longterm_next_start_at = longterm_next_start_at;
	}

	private List<LongTermProjectBean> longterm;

	/**
	 * Kept as the raw String it was given; nothing in this class parses or checks it.
	 */
	private String longterm_next_start_at;

	private NewBonusProjectBean new_bonus;
	private StepupBonus stepup_bonus;

	public NewBonusProjectBean getNew_bonus() {
		return new_bonus;
	}

	public StepupBonus getStepup_bonus() {
		return stepup_bonus;
	}

	public void setStepup_bonus(StepupBonus stepup_bonus) {
		this.stepup_bonus = stepup_bonus;
	}

	public void setNew_bonus(NewBonusProjectBean new_bonus) {
		this.new_bonus = new_bonus;
	}

	/**
	 * Stores the rate as a double, the title and interest_start_at as unparsed strings, and
	 * max_withdraw_amount_per_day as an int, with getRate as the only derived value.
	 */
	public static class NewSteadyBean implements Serializable {
		private static final long serialVersionUID = 6207634413766563868L;
		private int project_id;
		private String title;
		private int period;
		private double interest_rate;
		private String interest_start_at;
		private int max_withdraw_amount_per_day;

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

		/**
		 * Compares with == 0, so only an exact zero (including -0.0) gets the "**.**" mask. A tiny
		 * rate such as 0.0001 still goes to NumberUtil.DoubleToRateStr with 2 as its second
		 * argument.
		 */
		public String getRate() {
			return getInterest_rate()==0?"**.**":NumberUtil.DoubleToRateStr(getInterest_rate(),2);
		}

		public void setInterest_rate(double interest_rate) {
			this.interest_rate = interest_rate;
		}

		public String getInterest_start_at() {
			return interest_start_at;
		}

		public void setInterest_start_at(String interest_start_at) {
			this.interest_start_at = interest_start_at;
		}

		public int getMax_withdraw_amount_per_day() {
			return max_withdraw_amount_per_day;
		}

		public void setMax_withdraw_amount_per_day(int max_withdraw_amount_per_day) {
			this.max_withdraw_amount_per_day = max_withdraw_amount_per_day;
		}
	}

	/**
	 * Besides the single annualized_interest_rate, this class carries a min/max pair, and getRate
	 * renders that pair as a range.
	 */
	public static class StepupBonus implements Serializable{
		private static final long serialVersionUID = 4351760181247204274L;
		private int project_id;
		private double annualized_interest_rate;
		private double min_interest_rate;
		private double max_interest_rate;
		private int period;
		private String title;
		private String interest_start_at;
		private String queue_interest_rate;
		private String project_end_at;

		public int getProject_id() {
			return project_id;
		}

		public void setProject_id(int project_id) {
			this.project_id = project_id;
		}

		public double getAnnualized_interest_rate() {
			return annualized_interest_rate;
		}

		public void setAnnualized_interest_rate(double annualized_interest_rate) {
			this.annualized_interest_rate = annualized_interest_rate;
		}

		public double getMin_interest_rate() {
			return min_interest_rate;
		}

		public void setMin_interest_rate(double min_interest_rate) {
			this.min_interest_rate = min_interest_rate;
		}

		public double getMax_interest_rate() {
			return max_interest_rate;
		}

		public void setMax_interest_rate(double max_interest_rate) {
			this.max_interest_rate = max_interest_rate;
		}

		/**
		 * Masks with "**.**" when either bound is exactly zero; for example, min 0 and max 8 give
		 * the mask even though max is set. Otherwise it joins the two bounds with "-". The lower
		 * bound goes through NumberUtil.DoubleFormat and the upper through DoubleToRateStr, each
		 * with 1 as its second argument.
		 */
		public String getRate() {
			return getMin_interest_rate()==0||getMax_interest_rate()==0?"**.**":(NumberUtil.DoubleFormat(getMin_interest_rate(),1)+"-"+NumberUtil.DoubleToRateStr(getMax_interest_rate(),1));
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

		public String getInterest_start_at() {
			return interest_start_at;
		}

		public void setInterest_start_at(String interest_start_at) {
			this.interest_start_at = interest_start_at;
		}

		public String getQueue_interest_rate() {
			return queue_interest_rate;
		}

		public void setQueue_interest_rate(String queue_interest_rate) {
			this.queue_interest_rate = queue_interest_rate;
		}

		public String getProject_end_at() {
			return project_end_at;
		}

		public void setProject_end_at(String project_end_at) {
			this.project_end_at = project_end_at;
		}

		public int getAvailable_amount() {
			return available_amount;
		}

		public void setAvailable_amount(int available_amount) {
			this.available_amount = available_amount;
		}

		public int getMin_invest_amount() {
			return min_invest_amount;
		}

		public void setMin_invest_amount(int min_invest_amount) {
			this.min_invest_amount = min_invest_amount;
		}

		public String getPublic_level() {
			return public_level;
		}

		public void setPublic_level(String public_level) {
			this.public_level = public_level;
		}

		public int getNext_start_days() {
			return next_start_days;
		}

		public void setNext_start_days(int next_start_days) {
			this.next_start_days = next_start_days;
		}

		public String getNote() {
			return note;
		}

		public void setNote(String note) {
			this.note = note;
		}

		/**
		 * Amounts here are ints, while CustomizedBonusBean and NewBonusProjectBean store
		 * available_amount as a double.
		 */
		private int available_amount;
		private int min_invest_amount;
		private String public_level;
		private int next_start_days;
		private String note;

	}

	/**
	 * Has the same fields and derived getters as NewBonusProjectBean plus expired_days. The two
	 * are separate copies, so an edit to getRate, getNote or getPercent in one does not reach the
	 * other.
	 */
	public static class CustomizedBonusBean implements Serializable {

		private static final long serialVersionUID = 3566741530115172162L;
		private int project_id;
		private int expired_days;
		private double annualized_interest_rate;
		private String rate;
		private int period;
		private String title;
		private String interest_start_at;
		private String queue_interest_rate;
		private String project_end_at;
		private double available_amount;

		public int getExpired_days() {
			return expired_days;
		}

		public void setExpired_days(int expired_days) {
			this.expired_days = expired_days;
		}

		public double getAvailable_amount() {
			return available_amount;
		}

		public void setAvailable_amount(double available_amount) {
			this.available_amount = available_amount;
		}

		/**
		 * Turns a null note into "", so callers can concatenate or measure it without a null
		 * check. An explicitly stored empty string comes back the same way.
		 */
		public String getNote() {
			return note!=null?note:"";
		}

		public void setNote(String note) {
			this.note = note;
		}

		private String note;
		/**
		 * Derived from annualized_interest_rate on each call: exactly zero yields "**.**", and any
		 * other value goes to NumberUtil.DoubleToRateStr with 2.
		 */
		public String getRate() {
			return getAnnualized_interest_rate()==0?"**.**":NumberUtil.DoubleToRateStr(getAnnualized_interest_rate(),2);
		}

		public void setRate(String rate) {
			this.rate = rate;
		}

		/**
		 * Computes |(7 - next_start_days) / 7.0| * 100 as a float. The subtraction is int, but
		 * dividing by 7.0 makes it floating point, so nothing truncates. Examples: 0 gives 100, 3
		 * gives about 57.14, 7 gives 0, and 10 gives |-3/7| * 100, about 42.86. Because of the
		 * abs, 14 gives 100 again.
		 */
		public float getPercent() {
			return (float) Math.abs(((7-next_start_days)/7.0)*100.0);
		}

		public void setPercent(float percent) {
			this.percent = percent;
		}

		private int min_invest_amount;
		private String public_level;
		private int next_start_days;
		private float percent;
		public int getProject_id() {
			return project_id;
		}

		public void setProject_id(int project_id) {
			this.project_id = project_id;
		}

		public double getAnnualized_interest_rate() {
			return annualized_interest_rate;
		}

		public void setAnnualized_interest_rate(double annualized_interest_rate) {
			this.annualized_interest_rate = annualized_interest_rate;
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

		public String getInterest_start_at() {
			return interest_start_at;
		}

		public void setInterest_start_at(String interest_start_at) {
			this.interest_start_at = interest_start_at;
		}

		public String getQueue_interest_rate() {
			return queue_interest_rate;
		}

		public void setQueue_interest_rate(String queue_interest_rate) {
			this.queue_interest_rate = queue_interest_rate;
		}

		public String getProject_end_at() {
			return project_end_at;
		}

		public void setProject_end_at(String project_end_at) {
			this.project_end_at = project_end_at;
		}

		public int getMin_invest_amount() {
			return min_invest_amount;
		}

		public void setMin_invest_amount(int min_invest_amount) {
			this.min_invest_amount = min_invest_amount;
		}

		public String getPublic_level() {
			return public_level;
		}

		public void setPublic_level(String public_level) {
			this.public_level = public_level;
		}

		public int getNext_start_days() {
			return next_start_days;
		}

		public void setNext_start_days(int next_start_days) {
			this.next_start_days = next_start_days;
		}



	}

	/**
	 * Mirrors CustomizedBonusBean field for field except that it has no expired_days; amounts,
	 * rate and percent are handled the same way.
	 */
	public static class NewBonusProjectBean implements Serializable {

		private static final long serialVersionUID = -9018382104513079514L;
		private int project_id;
		private double annualized_interest_rate;
		private String rate;
		private int period;
		private String title;
		private String interest_start_at;
		private String queue_interest_rate;
		private String project_end_at;

		public double getAvailable_amount() {
			return available_amount;
		}

		public void setAvailable_amount(double available_amount) {
			this.available_amount = available_amount;
		}

		private double available_amount;

		/**
		 * Null is mapped to "", so the result is never null.
		 */
		public String getNote() {
			return note!=null?note:"";
		}

		public void setNote(String note) {
			this.note = note;
		}

		private String note;
		/**
		 * An exactly zero annualized_interest_rate gives "**.**"; any other value is formatted by
		 * NumberUtil.DoubleToRateStr with 2.
		 */
		public String getRate() {
			return getAnnualized_interest_rate()==0?"**.**":NumberUtil.DoubleToRateStr(getAnnualized_interest_rate(),2);
		}

		public void setRate(String rate) {
			this.rate = rate;
		}

		/**
		 * Same formula as in CustomizedBonusBean: next_start_days 0 gives 100, 7 gives 0, and 5
		 * gives |2/7| * 100, about 28.57.
		 */
		public float getPercent() {
			return (float) Math.abs(((7-next_start_days)/7.0)*100.0);
		}

		public void setPercent(float percent) {
			this.percent = percent;
		}

		private int min_invest_amount;
		private String public_level;
		private int next_start_days;
		private float percent;
		public int getProject_id() {
			return project_id;
		}

		public void setProject_id(int project_id) {
			this.project_id = project_id;
		}

		public double getAnnualized_interest_rate() {
			return annualized_interest_rate;
		}

		public void setAnnualized_interest_rate(double annualized_interest_rate) {
			this.annualized_interest_rate = annualized_interest_rate;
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

		public String getInterest_start_at() {
			return interest_start_at;
		}

		public void setInterest_start_at(String interest_start_at) {
			this.interest_start_at = interest_start_at;
		}

		public String getQueue_interest_rate() {
			return queue_interest_rate;
		}

		public void setQueue_interest_rate(String queue_interest_rate) {
			this.queue_interest_rate = queue_interest_rate;
		}

		public String getProject_end_at() {
			return project_end_at;
		}

		public void setProject_end_at(String project_end_at) {
			this.project_end_at = project_end_at;
		}

		public int getMin_invest_amount() {
			return min_invest_amount;
		}

		public void setMin_invest_amount(int min_invest_amount) {
			this.min_invest_amount = min_invest_amount;
		}

		public String getPublic_level() {
			return public_level;
		}

		public void setPublic_level(String public_level) {
			this.public_level = public_level;
		}

		public int getNext_start_days() {
			return next_start_days;
		}

		public void setNext_start_days(int next_start_days) {
			this.next_start_days = next_start_days;
		}



	}
	/**
	 * Holds an average rate, an average added rate and a fixed annualized rate as doubles, and
	 * derives one display string from each plus a seven-day percentage.
	 */
	public static class BonusProjectBean implements Serializable {
		private static final long serialVersionUID = 4700191717693354767L;
		private double average_rate;
		private double average_added_rate;

		private double annualized_rate_fixed;

		/**
		 * Starts at 0, so until a value is set, getPercent reports |7/7| * 100 = 100.
		 */
		private int next_start_days=0;

		public int getNext_start_days() {
			return next_start_days;
		}
		public void setNext_start_days(int next_start_days) {
			this.next_start_days = next_start_days;
		}

		public void setFixRate(String fixRate) {
			this.fixRate = fixRate;
		}

		private String fixRate;



		private String rate;

		/**
		 * Reads average_rate through its getter: exactly zero gives "**.**", and anything else
		 * goes to DoubleToRateStr with 2.
		 */
		public String getRate() {
			return getAverage_rate()==0?"**.**":NumberUtil.DoubleToRateStr(getAverage_rate(),2);
		}

		public void setRate(String rate) {
			this.rate = rate;
		}

		/**
		 * The zero mask here is "*.**", one asterisk shorter than the "**.**" used by getRate, so
		 * the two placeholders differ in width.
		 */
		public String getAddRate() {
			return getAverage_added_rate()==0?"*.**":NumberUtil.DoubleToRateStr(getAverage_added_rate(),2);
		}

		public void setAddRate(String addRate) {
			this.addRate = addRate;
		}

		private String addRate;

		/**
		 * Unlike getRate and getAddRate, there is no zero check, so a zero annualized_rate_fixed
		 * is passed to DoubleToRateStr like any other value, with 1 as the second argument.
		 */
		public String getFixRate() {
			return NumberUtil.DoubleToRateStr(getAnnualized_rate_fixed(),1);
		}


		private float percent = 66;

		/**
		 * Goes through getNext_start_days rather than the field. For example, 2 days gives |5/7| *
		 * 100, about 71.43, and 0 (the initial value) gives 100.
		 */
		public float getPercent() {
			return (float) Math.abs(((7-getNext_start_days())/7.0)*100.0);
		}

		public void setPercent(float percent) {
			this.percent = percent;
		}

		public double getAverage_rate() {
			return average_rate;
		}

		public void setAverage_rate(double average_rate) {
			this.average_rate = average_rate;
		}

		public double getAverage_added_rate() {
			return average_added_rate;
		}

		public void setAverage_added_rate(double average_added_rate) {
			this.average_added_rate = average_added_rate;
		}

		public double getAnnualized_rate_fixed() {
			return annualized_rate_fixed;
		}

		public void setAnnualized_rate_fixed(double annualized_rate_fixed) {
			this.annualized_rate_fixed = annualized_rate_fixed;
		}
	}

	/**
	 * Holds two rates as doubles plus a status string; getRate and getCompound each derive a
	 * masked display string from one of the rates.
	 */
	public static class DailyProjectBean implements Serializable {
		private static final long serialVersionUID = -4634717216085066302L;
		private double interest_rate;
		private double compound_interest_rate;
		private String status;
		public String getStatus() {
			return status;
		}
		public void setStatus(String status) {
			this.status = status;
		}
		private String rate;
		/**
		 * Exactly zero interest_rate gives "**.**"; any other value is formatted by
		 * DoubleToRateStr with 2.
		 */
		public String getRate() {
			return getInterest_rate()==0?"**.**":NumberUtil.DoubleToRateStr(getInterest_rate(),2);
		}
		public void setRate(String rate) {
			this.rate = rate;
		}
		/**
		 * Works like getRate but on compound_interest_rate, so either rate can show the mask
		 * independently of the other.
		 */
		public String getCompound() {
			return getCompound_interest_rate()==0?"**.**":NumberUtil.DoubleToRateStr(getCompound_interest_rate(),2);
		}
		public void setCompound(String compound) {
			this.compound = compound;
		}
		private String compound;
		public double getInterest_rate() {
			return interest_rate;
		}
		public void setInterest_rate(double interest_rate) {
			this.interest_rate = interest_rate;
		}
		public double getCompound_interest_rate() {
			return compound_interest_rate;
		}
		public void setCompound_interest_rate(double compound_interest_rate) {
			this.compound_interest_rate = compound_interest_rate;
		}
	}
}
