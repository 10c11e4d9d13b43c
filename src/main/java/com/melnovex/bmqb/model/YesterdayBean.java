/*
 * Holds an interest figure, total_interest_amount, alongside three nested beans, longterm, bonus
 * and steady. Each nested bean carries its own interest_amount, and steady also carries an
 * is_calculating_interest flag. The outer bean only stores these values and does not compute the
 * total from the parts, so the two can disagree if they are set independently.
 */
package com.melnovex.bmqb.model;

import com.melnovex.mobile.bean.JsonModel;

import java.io.Serializable;

public class YesterdayBean extends JsonModel implements Serializable {

    /**
     * Fixed serialVersionUID shared by Java serialization of this bean and its nested parts.
     */
    private static final long serialVersionUID = -5881831204140378162L;
    private double total_interest_amount;
    /**
     * The nested beans are null until set, so callers check each one before reading
     * interest_amount.
     */
    private LongtermBean longterm;
    private BonusBean bonus;
    private SteadyBean steady;

    public double getTotal_interest_amount() {
        return total_interest_amount;
    }

    public void setTotal_interest_amount(double total_interest_amount) {
        this.total_interest_amount = total_interest_amount;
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
     * Long-term part: a single interest amount, 0.0 when unset.
     */
    public static class LongtermBean implements Serializable {
        private static final long serialVersionUID = -3726539511226749312L;
        private double interest_amount;

        public double getInterest_amount() {
            return interest_amount;
        }

        public void setInterest_amount(double interest_amount) {
            this.interest_amount = interest_amount;
        }
    }

    /**
     * Bonus part, with the same shape as LongtermBean but as a separate class.
     */
    public static class BonusBean implements Serializable {
        private static final long serialVersionUID = 2892969557493697630L;
        private double interest_amount;

        public double getInterest_amount() {
            return interest_amount;
        }

        public void setInterest_amount(double interest_amount) {
            this.interest_amount = interest_amount;
        }
    }

    /**
     * The steady part adds a flag telling whether interest is still being calculated; it is false
     * by default, and its accessor is named is_calculating_interest, as in TopBean.
     */
    public static class SteadyBean implements Serializable {
        private static final long serialVersionUID = 3111506031141994144L;
        private double interest_amount;
        private boolean is_calculating_interest;

        public boolean is_calculating_interest() {
            return is_calculating_interest;
        }

        public void setIs_calculating_interest(boolean is_calculating_interest) {
            this.is_calculating_interest = is_calculating_interest;
        }

        public double getInterest_amount() {
            return interest_amount;
        }

        public void setInterest_amount(double interest_amount) {
            this.interest_amount = interest_amount;
        }
    }
}
