/*
 * Carries investment accumulation figures as one object: a coupon total and an overall interest
 * total at the top, plus one nested bean for each of four product groups. Each group holds its own
 * interest figures, and two of them also hold per-project lists. All figures are stored as given;
 * nothing in the class derives a total from its parts. The outer class extends JsonModel and every
 * nested type implements Serializable.
 */
package com.melnovex.bmqb.model;

import com.melnovex.mobile.bean.JsonModel;

import java.io.Serializable;
import java.util.List;

/**
 * 投资累计
 */

public class AccumulateBean extends JsonModel implements Serializable {

    private static final long serialVersionUID = -1720119925301751839L;
    /**
     * Amounts are plain doubles with no rounding or currency scale applied here; formatting is
     * left to callers.
     */
    private double total_discount_coupon_amount;
    /**
     * Each group bean stays null if never set, so reading getLongterm().getProjects() without a
     * check can throw NullPointerException.
     */
    private LongAccumulateBean longterm;
    private BonusAccumulateBean bonus;
    private SteadyAccumulateBean steady;
    /**
     * Stored as its own value, not summed from longterm, bonus, steady and new_bonus, so it can
     * differ from their accumulative_interest fields if the source sends differing figures.
     */
    private double total_accumulative_interest;
    private NewBonusAccumulateBean new_bonus;

    /**
     * Getters and setters keep the fields' snake_case form, e.g. getTotal_discount_coupon_amount,
     * so renaming a field also renames the bean property.
     */
    public double getTotal_discount_coupon_amount() {
        return total_discount_coupon_amount;
    }

    public void setTotal_discount_coupon_amount(double total_discount_coupon_amount) {
        this.total_discount_coupon_amount = total_discount_coupon_amount;
    }

    public LongAccumulateBean getLongterm() {
        return longterm;
    }

    public void setLongterm(LongAccumulateBean longterm) {
        this.longterm = longterm;
    }

    public BonusAccumulateBean getBonus() {
        return bonus;
    }

    public void setBonus(BonusAccumulateBean bonus) {
        this.bonus = bonus;
    }

    public SteadyAccumulateBean getSteady() {
        return steady;
    }

    public void setSteady(SteadyAccumulateBean steady) {
        this.steady = steady;
    }

    public double getTotal_accumulative_interest() {
        return total_accumulative_interest;
    }

    public void setTotal_accumulative_interest(double total_accumulative_interest) {
        this.total_accumulative_interest = total_accumulative_interest;
    }

    public NewBonusAccumulateBean getNew_bonus() {
        return new_bonus;
    }

    public void setNew_bonus(NewBonusAccumulateBean new_bonus) {
        this.new_bonus = new_bonus;
    }

    //**********************新盈项目*********************
    public static class NewBonusAccumulateBean implements Serializable {
        /**
         * These three figures are stored separately; the class does not relate historical_interest
         * to accumulative_interest.
         */
        private double historical_interest;// 历史利息
        private double accumulative_interest;// 累计利息
        private double current_queue_interest;// 排队中本金
        /**
         * The list is null until set, so an empty list and an unset one are different cases for
         * callers.
         */
        private List<NewBonusProjectsBean> projects;

        public double getAccumulative_interest() {
            return accumulative_interest;
        }

        public void setAccumulative_interest(double accumulative_interest) {
            this.accumulative_interest = accumulative_interest;
        }

        public double getCurrent_queue_interest() {
            return current_queue_interest;
        }

        public void setCurrent_queue_interest(double current_queue_interest) {
            this.current_queue_interest = current_queue_interest;
        }

        public double getHistorical_interest() {
            return historical_interest;
        }

        public void setHistorical_interest(double historical_interest) {
            this.historical_interest = historical_interest;
        }

        public List<NewBonusProjectsBean> getProjects() {
            return projects;
        }

        public void setProjects(List<NewBonusProjectsBean> projects) {
            this.projects = projects;
        }

        /**
         * Has the same two fields as InterestingProjectsBean, title and interest_amount, but is a
         * separate type, so one cannot be passed where the other is expected.
         */
        public static class NewBonusProjectsBean implements Serializable {
            private String title;
            private double interest_amount;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public double getInterest_amount() {
                return interest_amount;
            }

            public void setInterest_amount(double interest_amount) {
                this.interest_amount = interest_amount;
            }
        }
    }

    //***********************定期项目*************************
    public static class SteadyAccumulateBean implements Serializable{

        private double accumulative_interest; // 累计总投资利息

        public double getAccumulative_interest() {
            return accumulative_interest;
        }

        public void setAccumulative_interest(double accumulative_interest) {
            this.accumulative_interest = accumulative_interest;
        }
    }
    //***********************定期项目*************************


    //***********************盈利项目*************************
    public static class BonusAccumulateBean implements Serializable{

        /**
         * Each field is independent; no getter combines the historical or current figures, and
         * nothing checks the three historical values against accumulative_interest.
         */
        private double accumulative_interest; // 累计总投资利息
        private double historical_queue_interest; // 历史排队利息
        private double historical_fixed_interest; // 历史返点利息
        private double historical_added_interest; // 历史加息利息
        private double current_queue_interest;// 处于排队中投资本金
        /**
         * Setters store values without validation, so negative amounts pass through unchanged.
         */
        private double current_fixed_interest;// 处于返点中投资本金

        public double getAccumulative_interest() {
            return accumulative_interest;
        }

        public void setAccumulative_interest(double accumulative_interest) {
            this.accumulative_interest = accumulative_interest;
        }

        public double getHistorical_queue_interest() {
            return historical_queue_interest;
        }

        public void setHistorical_queue_interest(double historical_queue_interest) {
            this.historical_queue_interest = historical_queue_interest;
        }

        public double getHistorical_fixed_interest() {
            return historical_fixed_interest;
        }

        public void setHistorical_fixed_interest(double historical_fixed_interest) {
            this.historical_fixed_interest = historical_fixed_interest;
        }

        public double getHistorical_added_interest() {
            return historical_added_interest;
        }

        public void setHistorical_added_interest(double historical_added_interest) {
            this.historical_added_interest = historical_added_interest;
        }

        public double getCurrent_queue_interest() {
            return current_queue_interest;
        }

        public void setCurrent_queue_interest(double current_queue_interest) {
            this.current_queue_interest = current_queue_interest;
        }

        public double getCurrent_fixed_interest() {
            return current_fixed_interest;
        }

        public void setCurrent_fixed_interest(double current_fixed_interest) {
            this.current_fixed_interest = current_fixed_interest;
        }
    }
    //***********************盈利项目*************************

    //***********************长期项目*************************
    public static class LongAccumulateBean implements Serializable {

        /**
         * This group fixes its serialVersionUID, but its two nested item types do not, so changes
         * to those item classes still change their derived UID.
         */
        private static final long serialVersionUID = -8376937270112268815L;
        /**
         * accumulative_interest and historical_interest are separate stored values; no method here
         * compares them or derives either one from projects.
         */
        private double accumulative_interest; // 累计总投资利息
        private double historical_interest; //历史总投资收益
        /**
         * Both lists stay null when the source leaves them out. Each element type is itself
         * Serializable, which serializing this bean requires once the lists hold items.
         */
        private List<LongProjectBean> projects; // 累计利息所属项目
        private List<InterestingProjectsBean> interesting_projects;//处于计息中的项目

        public double getAccumulative_interest() {
            return accumulative_interest;
        }

        public void setAccumulative_interest(double accumulative_interest) {
            this.accumulative_interest = accumulative_interest;
        }

        public List<LongProjectBean> getProjects() {
            return projects;
        }

        public void setProjects(List<LongProjectBean> projects) {
            this.projects = projects;
        }

        public List<InterestingProjectsBean> getInteresting_projects() {
            return interesting_projects;
        }

        public void setInteresting_projects(List<InterestingProjectsBean> interesting_projects) {
            this.interesting_projects = interesting_projects;
        }

        public double getHistorical_interest() {
            return historical_interest;
        }

        public void setHistorical_interest(double historical_interest) {
            this.historical_interest = historical_interest;
        }

        /**
         * Element type of interesting_projects; holds only a title and an amount, with
         * interest_amount defaulting to 0.0 when unset.
         */
        public static class InterestingProjectsBean implements Serializable{
            private String title; //项目名称
            private double interest_amount; //利息

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public double getInterest_amount() {
                return interest_amount;
            }

            public void setInterest_amount(double interest_amount) {
                this.interest_amount = interest_amount;
            }
        }

        /**
         * Element type of projects. project_id and period are ints that default to 0, and status
         * is an uninterpreted String, so any comparison against status values happens in calling
         * code.
         */
        public static class LongProjectBean implements Serializable{

            private int project_id; //项目标识
            private String title; // 项目名称
            private int period; // 期限
            private String status; // 项目状态
            private double invest_amount; // 总投资金额
            private double accumulative_interest; // 累计利息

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

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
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

}
