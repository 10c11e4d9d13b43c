/*
 * Holds a list of financial entries as plain data. The outer bean carries one int and a list of
 * FinancialsBean entries. Each entry can carry a list of DetailBean items and one
 * LongtermProjectBean, and each DetailBean can carry one InvestmentBean and one ProjectBean. Only
 * getSub_type_name computes anything, turning null into an empty string; every other method stores
 * or returns a field as given, with no checks, copies or required call order. All classes
 * implement Serializable with fixed version ids, and the nested classes are static, so each can be
 * built and serialized without an enclosing instance.
 */
package com.melnovex.bmqb.model;

import com.melnovex.mobile.bean.JsonModel;

import java.io.Serializable;
import java.util.List;

/**
 * The class adds two fields to whatever JsonModel supplies. It has no constructor of its own, so a
 * new instance starts with last_id at 0 and financials null.
 */
public class FinancialsRecordsBean extends JsonModel implements Serializable {
    /**
     * Java serialization checks this id against the one in a stream. Adding or removing fields
     * keeps old streams readable, and fields missing from the stream get default values. Changing
     * this number, or changing a field's type, makes older streams fail with
     * InvalidClassException.
     */
    private static final long serialVersionUID = -2197705744715886480L;

    /**
     * Because this is a primitive, an instance that was never set reads 0, and 0 cannot be told
     * apart from a real value of 0.
     */
    private int last_id;

    /**
     * Serializing this bean also writes the list. The list's runtime class and every element in it
     * must be serializable, or writeObject throws NotSerializableException.
     */
    private List<FinancialsBean> financials;

    public int getLast_id() {
        return last_id;
    }

    public void setLast_id(int last_id) {
        this.last_id = last_id;
    }

    /**
     * Returns the stored reference itself, not a copy. Adding or removing items through it changes
     * this bean, and callers get null if the setter was never called or was given null.
     */
    public List<FinancialsBean> getFinancials() {
        return financials;
    }

    /**
     * Keeps the caller's list as is, without copying or validating it. Later changes the caller
     * makes to that list show up here too.
     */
    public void setFinancials(List<FinancialsBean> financials) {
        this.financials = financials;
    }

    /**
     * One entry of the list. Because it is static, it holds no reference to an outer
     * FinancialsRecordsBean. Many fields are typed Object, so their getters return whatever was
     * assigned and callers must check instanceof or cast before use.
     */
    public static class FinancialsBean implements Serializable{
        /**
         * This id is separate from the outer class's, so each class's serialized form is versioned
         * on its own.
         */
        private static final long serialVersionUID = 2017615816939713521L;
        private String bankcard_no;
        private String bank_name;
        /**
         * Null until set. When the entry is serialized, each DetailBean in the list is written
         * with it.
         */
        private List<DetailBean> detail;
        /**
         * Primitive id fields default to 0 when never set.
         */
        private int financial_id;
        private int account_id;
        private String type;
        /**
         * Amounts in this entry are binary doubles, and nothing relates amount, trial_amount and
         * fee to one another.
         */
        private double amount;
        private String created_at;
        private String status;
        private String note_message;
        private String updated_at;
        /**
         * Accepts any object. When the entry is serialized, the stored value must itself be
         * Serializable, or writeObject throws NotSerializableException. The same holds for every
         * Object field below.
         */
        private Object investment_id;
        private double trial_amount;
        private Object invest_queue_id;

        private Object auto_invest;
        private Object batch;
        private Object invitees_id;
        private Object queue_interest;

        /**
         * Typed int here but Object in DetailBean, so copying it between the two needs boxing or a
         * cast.
         */
        private int bankcard_id;
        private Object handler;
        private Object method;
        private Object account_name;
        private Object redeem_id;
        private Object share_id;
        private double fee;
        private String created_from;
        private Object action_uuid;
        private String type_name;
        /**
         * This field is camelCase, unlike its snake_case neighbours. Renaming it changes its
         * serialized name, so entries serialized under the old name would read back with this
         * field null.
         */
        private String statusName;
        private String operator;
        /**
         * Holds at most one project and stays null until set; getLongterm_project returns it as
         * stored.
         */
        private LongtermProjectBean longterm_project;
        private String belong_to;
        private String sub_type_name;


        public String getBankcard_no() {
            return bankcard_no;
        }

        public void setBankcard_no(String bankcard_no) {
            this.bankcard_no = bankcard_no;
        }

        public String getBank_name() {
            return bank_name;
        }

        public void setBank_name(String bank_name) {
            this.bank_name = bank_name;
        }

        /**
         * Returns the stored list reference, which can be null; edits through it change this
         * entry.
         */
        public List<DetailBean> getDetail() {
            return detail;
        }

        public void setDetail(List<DetailBean> detail) {
            this.detail = detail;
        }

        public int getFinancial_id() {
            return financial_id;
        }

        public void setFinancial_id(int financial_id) {
            this.financial_id = financial_id;
        }

        public int getAccount_id() {
            return account_id;
        }

        public void setAccount_id(int account_id) {
            this.account_id = account_id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getNote_message() {
            return note_message;
        }

        public void setNote_message(String note_message) {
            this.note_message = note_message;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

        /**
         * Returns Object, unlike DetailBean.getInvestment_id, which returns int; callers comparing
         * the two must convert first.
         */
        public Object getInvestment_id() {
            return investment_id;
        }

        public void setInvestment_id(Object investment_id) {
            this.investment_id = investment_id;
        }

        public double getTrial_amount() {
            return trial_amount;
        }

        public void setTrial_amount(double trial_amount) {
            this.trial_amount = trial_amount;
        }

        public Object getInvest_queue_id() {
            return invest_queue_id;
        }

        public void setInvest_queue_id(Object invest_queue_id) {
            this.invest_queue_id = invest_queue_id;
        }

        public Object getAuto_invest() {
            return auto_invest;
        }

        public void setAuto_invest(Object auto_invest) {
            this.auto_invest = auto_invest;
        }

        public Object getBatch() {
            return batch;
        }

        public void setBatch(Object batch) {
            this.batch = batch;
        }

        public Object getInvitees_id() {
            return invitees_id;
        }

        public void setInvitees_id(Object invitees_id) {
            this.invitees_id = invitees_id;
        }

        public Object getQueue_interest() {
            return queue_interest;
        }

        public void setQueue_interest(Object queue_interest) {
            this.queue_interest = queue_interest;
        }

        public int getBankcard_id() {
            return bankcard_id;
        }

        public void setBankcard_id(int bankcard_id) {
            this.bankcard_id = bankcard_id;
        }

        public Object getHandler() {
            return handler;
        }

        public void setHandler(Object handler) {
            this.handler = handler;
        }

        public Object getMethod() {
            return method;
        }

        public void setMethod(Object method) {
            this.method = method;
        }

        public Object getAccount_name() {
            return account_name;
        }

        public void setAccount_name(Object account_name) {
            this.account_name = account_name;
        }

        public Object getRedeem_id() {
            return redeem_id;
        }

        public void setRedeem_id(Object redeem_id) {
            this.redeem_id = redeem_id;
        }

        public Object getShare_id() {
            return share_id;
        }

        public void setShare_id(Object share_id) {
            this.share_id = share_id;
        }

        public double getFee() {
            return fee;
        }

        public void setFee(double fee) {
            this.fee = fee;
        }

        public String getCreated_from() {
            return created_from;
        }

        public void setCreated_from(String created_from) {
            this.created_from = created_from;
        }

        public Object getAction_uuid() {
            return action_uuid;
        }

        public void setAction_uuid(Object action_uuid) {
            this.action_uuid = action_uuid;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        /**
         * Reads a field separate from status; setting either one leaves the other unchanged.
         */
        public String getStatusName() {
            return statusName;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        public String getOperator() {
            return operator;
        }

        public void setOperator(String operator) {
            this.operator = operator;
        }

        /**
         * Can return null, so callers reading project fields need a null check first.
         */
        public LongtermProjectBean getLongterm_project() {
            return longterm_project;
        }

        public void setLongterm_project(LongtermProjectBean longterm_project) {
            this.longterm_project = longterm_project;
        }

        public String getBelong_to() {
            return belong_to;
        }

        public void setBelong_to(String belong_to) {
            this.belong_to = belong_to;
        }

        /**
         * The only getter here with a fallback. If the field was never set or was set to null, it
         * returns "", so callers can concatenate or call equals on the result without a null
         * check; any non-null value, including "", is returned as is.
         */
        public String getSub_type_name() {
            return sub_type_name != null ? sub_type_name : "";
        }

        /**
         * Stores null unchanged; the replacement with "" happens only in the getter, so the field
         * itself can still be null when serialized.
         */
        public void setSub_type_name(String sub_type_name) {
            this.sub_type_name = sub_type_name;
        }

        /**
         * A line item nested under a FinancialsBean. Its fields overlap with the entry's but their
         * types differ. Here status, note_message and updated_at are Object, investment_id is int,
         * bankcard_id is Object and action_uuid is String, while the entry types these the other
         * way. Copying values between the two classes therefore needs casts or conversion.
         */
        public static class DetailBean implements Serializable {
            /**
             * Versioned separately from FinancialsBean, so changing one class does not affect the
             * other's stream compatibility.
             */
            private static final long serialVersionUID = -3808383438791211033L;
            private String type;
            private double amount;
            /**
             * to and from are separate strings; nothing ties either of them to the account_id
             * field.
             */
            private String to;
            private String type_name;
            private int financial_id;
            private int account_id;
            private String created_at;
            private Object status;
            private Object note_message;
            private Object updated_at;
            /**
             * Stored apart from the investment object below, so nothing keeps this id equal to
             * investment.getInvestment_id(); an unset value reads 0.
             */
            private int investment_id;
            private double trial_amount;
            private Object invest_queue_id;
            private Object auto_invest;
            private Object batch;
            private Object invitees_id;
            private Object queue_interest;
            private Object bankcard_id;
            private Object handler;
            private Object method;
            private Object account_name;
            private Object redeem_id;
            private Object share_id;
            private double fee;
            private String created_from;
            private String action_uuid;
            /**
             * Null until set; serializing the detail also writes this object and the project
             * below.
             */
            private InvestmentBean investment;
            private ProjectBean project;
            private String from;


            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public double getAmount() {
                return amount;
            }

            public void setAmount(double amount) {
                this.amount = amount;
            }

            public String getTo() {
                return to;
            }

            public void setTo(String to) {
                this.to = to;
            }

            public String getType_name() {
                return type_name;
            }

            public void setType_name(String type_name) {
                this.type_name = type_name;
            }

            public int getFinancial_id() {
                return financial_id;
            }

            public void setFinancial_id(int financial_id) {
                this.financial_id = financial_id;
            }

            public int getAccount_id() {
                return account_id;
            }

            public void setAccount_id(int account_id) {
                this.account_id = account_id;
            }

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public Object getStatus() {
                return status;
            }

            public void setStatus(Object status) {
                this.status = status;
            }

            public Object getNote_message() {
                return note_message;
            }

            public void setNote_message(Object note_message) {
                this.note_message = note_message;
            }

            public Object getUpdated_at() {
                return updated_at;
            }

            public void setUpdated_at(Object updated_at) {
                this.updated_at = updated_at;
            }

            /**
             * Returns the plain int field, not a value taken from getInvestment(), so it reads 0
             * even when an investment object is present but this field was never set.
             */
            public int getInvestment_id() {
                return investment_id;
            }

            public void setInvestment_id(int investment_id) {
                this.investment_id = investment_id;
            }

            public double getTrial_amount() {
                return trial_amount;
            }

            public void setTrial_amount(double trial_amount) {
                this.trial_amount = trial_amount;
            }

            public Object getInvest_queue_id() {
                return invest_queue_id;
            }

            public void setInvest_queue_id(Object invest_queue_id) {
                this.invest_queue_id = invest_queue_id;
            }

            public Object getAuto_invest() {
                return auto_invest;
            }

            public void setAuto_invest(Object auto_invest) {
                this.auto_invest = auto_invest;
            }

            public Object getBatch() {
                return batch;
            }

            public void setBatch(Object batch) {
                this.batch = batch;
            }

            public Object getInvitees_id() {
                return invitees_id;
            }

            public void setInvitees_id(Object invitees_id) {
                this.invitees_id = invitees_id;
            }

            public Object getQueue_interest() {
                return queue_interest;
            }

            public void setQueue_interest(Object queue_interest) {
                this.queue_interest = queue_interest;
            }

            /**
             * Returns Object here. A caller that expects a number must check instanceof before
             * casting, or a ClassCastException follows.
             */
            public Object getBankcard_id() {
                return bankcard_id;
            }

            public void setBankcard_id(Object bankcard_id) {
                this.bankcard_id = bankcard_id;
            }

            public Object getHandler() {
                return handler;
            }

            public void setHandler(Object handler) {
                this.handler = handler;
            }

            public Object getMethod() {
                return method;
            }

            public void setMethod(Object method) {
                this.method = method;
            }

            public Object getAccount_name() {
                return account_name;
            }

            public void setAccount_name(Object account_name) {
                this.account_name = account_name;
            }

            public Object getRedeem_id() {
                return redeem_id;
            }

            public void setRedeem_id(Object redeem_id) {
                this.redeem_id = redeem_id;
            }

            public Object getShare_id() {
                return share_id;
            }

            public void setShare_id(Object share_id) {
                this.share_id = share_id;
            }

            public double getFee() {
                return fee;
            }

            public void setFee(double fee) {
                this.fee = fee;
            }

            public String getCreated_from() {
                return created_from;
            }

            public void setCreated_from(String created_from) {
                this.created_from = created_from;
            }

            /**
             * Typed String here, whereas the same-named field in FinancialsBean is Object.
             */
            public String getAction_uuid() {
                return action_uuid;
            }

            public void setAction_uuid(String action_uuid) {
                this.action_uuid = action_uuid;
            }

            /**
             * Returns null when no investment was set.
             */
            public InvestmentBean getInvestment() {
                return investment;
            }

            public void setInvestment(InvestmentBean investment) {
                this.investment = investment;
            }

            public ProjectBean getProject() {
                return project;
            }

            public void setProject(ProjectBean project) {
                this.project = project;
            }

            public String getFrom() {
                return from;
            }

            public void setFrom(String from) {
                this.from = from;
            }

            /**
             * Holds a project id and title only; nothing checks that project_id matches
             * InvestmentBean.project_id.
             */
            public static class ProjectBean implements Serializable {
                private static final long serialVersionUID = 1864356433245464527L;
                private int project_id;
                private String title;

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
            }

            /**
             * Stores one investment's values. Timestamps are mixed: created_at and processed_at
             * are String, while closed_at and finished_at are Object and may hold values of any
             * type.
             */
            public static class InvestmentBean implements Serializable{
                private static final long serialVersionUID = -6858287453154895168L;
                private int investment_id;
                private int account_id;
                private int project_id;
                private String created_at;
                private Object closed_at;
                /**
                 * original_amount and amount are stored independently; no code keeps one at or
                 * below the other.
                 */
                private double original_amount;
                private double amount;
                /**
                 * Held as a String, unlike the double trial_amount fields elsewhere. Arithmetic
                 * needs parsing first: Double.parseDouble throws NumberFormatException on
                 * non-numeric text and NullPointerException on null.
                 */
                private String trial_money;
                private double processed_interest;
                private String processed_at;
                private Object finished_at;

                public int getInvestment_id() {
                    return investment_id;
                }

                public void setInvestment_id(int investment_id) {
                    this.investment_id = investment_id;
                }

                public int getAccount_id() {
                    return account_id;
                }

                public void setAccount_id(int account_id) {
                    this.account_id = account_id;
                }

                public int getProject_id() {
                    return project_id;
                }

                public void setProject_id(int project_id) {
                    this.project_id = project_id;
                }

                public String getCreated_at() {
                    return created_at;
                }

                public void setCreated_at(String created_at) {
                    this.created_at = created_at;
                }

                public Object getClosed_at() {
                    return closed_at;
                }

                public void setClosed_at(Object closed_at) {
                    this.closed_at = closed_at;
                }

                public double getOriginal_amount() {
                    return original_amount;
                }

                public void setOriginal_amount(double original_amount) {
                    this.original_amount = original_amount;
                }

                public double getAmount() {
                    return amount;
                }

                public void setAmount(double amount) {
                    this.amount = amount;
                }

                public String getTrial_money() {
                    return trial_money;
                }

                public void setTrial_money(String trial_money) {
                    this.trial_money = trial_money;
                }

                public double getProcessed_interest() {
                    return processed_interest;
                }

                public void setProcessed_interest(double processed_interest) {
                    this.processed_interest = processed_interest;
                }

                public String getProcessed_at() {
                    return processed_at;
                }

                public void setProcessed_at(String processed_at) {
                    this.processed_at = processed_at;
                }

                public Object getFinished_at() {
                    return finished_at;
                }

                public void setFinished_at(Object finished_at) {
                    this.finished_at = finished_at;
                }
            }
        }

        /**
         * Describes one long-term project holding. It only stores values: no method relates the
         * amounts, dates or limits to each other.
         */
        public static class LongtermProjectBean implements Serializable {
            private static final long serialVersionUID = 7241429114154903001L;
            private int longterm_investment_id;
            private int longterm_project_id;
            private int account_id;
            private String created_at;
            private Object withdrawn_at;
            private String last_interest_at;
            private double original_amount;
            private double discount_coupon_amount;
            private double amount;
            /**
             * Primitive int, 0 until set; it is stored only and never compared or incremented
             * here.
             */
            private int version;
            private String updated_at;
            private String collect_ready_at;
            private Object finished_at;
            /**
             * Stored exactly as given, with no range check or rescaling.
             */
            private double interest_rate;
            private String collect_start_at;
            private String interest_start_at;
            private String project_end_at;
            private String allow_withdraw_at;
            /**
             * total_amount, success_amount and available_amount are independent fields; nothing
             * enforces, for example, available = total - success.
             */
            private double total_amount;
            private double success_amount;
            private double available_amount;
            private String status;
            private int operator_id;
            /**
             * The setters do not check that min_amount is at most max_amount, or that either is
             * positive.
             */
            private double min_amount;
            private double max_amount;
            private int settle_interest_days;
            private String withdraw_type;
            private double withdraw_cost_rate;
            private String title;
            private String allow_discount_coupon;
            private String description;
            private String agreement_url;
            /**
             * A String rather than a boolean, so callers must compare the text themselves.
             */
            private String hot;
            /**
             * promotion and pictures are Object, so their contents must be cast before use and
             * must be Serializable for the bean to serialize.
             */
            private Object promotion;
            private Object pictures;
            private String public_level;
            private String legal_type;
            private String borrower_type;
            private String borrower_name;
            private String borrower_id_card;
            private String loan_purpose;
            /**
             * Separate from the type field in FinancialsBean and DetailBean; setting one never
             * changes another.
             */
            private String type;

            public int getLongterm_investment_id() {
                return longterm_investment_id;
            }

            public void setLongterm_investment_id(int longterm_investment_id) {
                this.longterm_investment_id = longterm_investment_id;
            }

            public int getLongterm_project_id() {
                return longterm_project_id;
            }

            public void setLongterm_project_id(int longterm_project_id) {
                this.longterm_project_id = longterm_project_id;
            }

            public int getAccount_id() {
                return account_id;
            }

            public void setAccount_id(int account_id) {
                this.account_id = account_id;
            }

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public Object getWithdrawn_at() {
                return withdrawn_at;
            }

            public void setWithdrawn_at(Object withdrawn_at) {
                this.withdrawn_at = withdrawn_at;
            }

            public String getLast_interest_at() {
                return last_interest_at;
            }

            public void setLast_interest_at(String last_interest_at) {
                this.last_interest_at = last_interest_at;
            }

            public double getOriginal_amount() {
                return original_amount;
            }

            public void setOriginal_amount(double original_amount) {
                this.original_amount = original_amount;
            }

            public double getDiscount_coupon_amount() {
                return discount_coupon_amount;
            }

            public void setDiscount_coupon_amount(double discount_coupon_amount) {
                this.discount_coupon_amount = discount_coupon_amount;
            }

            public double getAmount() {
                return amount;
            }

            public void setAmount(double amount) {
                this.amount = amount;
            }

            public int getVersion() {
                return version;
            }

            public void setVersion(int version) {
                this.version = version;
            }

            public String getUpdated_at() {
                return updated_at;
            }

            public void setUpdated_at(String updated_at) {
                this.updated_at = updated_at;
            }

            public String getCollect_ready_at() {
                return collect_ready_at;
            }

            public void setCollect_ready_at(String collect_ready_at) {
                this.collect_ready_at = collect_ready_at;
            }

            public Object getFinished_at() {
                return finished_at;
            }

            public void setFinished_at(Object finished_at) {
                this.finished_at = finished_at;
            }

            public double getInterest_rate() {
                return interest_rate;
            }

            public void setInterest_rate(double interest_rate) {
                this.interest_rate = interest_rate;
            }

            public String getCollect_start_at() {
                return collect_start_at;
            }

            public void setCollect_start_at(String collect_start_at) {
                this.collect_start_at = collect_start_at;
            }

            public String getInterest_start_at() {
                return interest_start_at;
            }

            public void setInterest_start_at(String interest_start_at) {
                this.interest_start_at = interest_start_at;
            }

            public String getProject_end_at() {
                return project_end_at;
            }

            public void setProject_end_at(String project_end_at) {
                this.project_end_at = project_end_at;
            }

            public String getAllow_withdraw_at() {
                return allow_withdraw_at;
            }

            public void setAllow_withdraw_at(String allow_withdraw_at) {
                this.allow_withdraw_at = allow_withdraw_at;
            }

            public double getTotal_amount() {
                return total_amount;
            }

            public void setTotal_amount(double total_amount) {
                this.total_amount = total_amount;
            }

            public double getSuccess_amount() {
                return success_amount;
            }

            public void setSuccess_amount(double success_amount) {
                this.success_amount = success_amount;
            }

            public double getAvailable_amount() {
                return available_amount;
            }

            public void setAvailable_amount(double available_amount) {
                this.available_amount = available_amount;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public int getOperator_id() {
                return operator_id;
            }

            public void setOperator_id(int operator_id) {
                this.operator_id = operator_id;
            }

            public double getMin_amount() {
                return min_amount;
            }

            public void setMin_amount(double min_amount) {
                this.min_amount = min_amount;
            }

            public double getMax_amount() {
                return max_amount;
            }

            public void setMax_amount(double max_amount) {
                this.max_amount = max_amount;
            }

            public int getSettle_interest_days() {
                return settle_interest_days;
            }

            public void setSettle_interest_days(int settle_interest_days) {
                this.settle_interest_days = settle_interest_days;
            }

            public String getWithdraw_type() {
                return withdraw_type;
            }

            public void setWithdraw_type(String withdraw_type) {
                this.withdraw_type = withdraw_type;
            }

            public double getWithdraw_cost_rate() {
                return withdraw_cost_rate;
            }

            public void setWithdraw_cost_rate(double withdraw_cost_rate) {
                this.withdraw_cost_rate = withdraw_cost_rate;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getAllow_discount_coupon() {
                return allow_discount_coupon;
            }

            public void setAllow_discount_coupon(String allow_discount_coupon) {
                this.allow_discount_coupon = allow_discount_coupon;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getAgreement_url() {
                return agreement_url;
            }

            public void setAgreement_url(String agreement_url) {
                this.agreement_url = agreement_url;
            }

            public String getHot() {
                return hot;
            }

            public void setHot(String hot) {
                this.hot = hot;
            }

            public Object getPromotion() {
                return promotion;
            }

            public void setPromotion(Object promotion) {
                this.promotion = promotion;
            }

            public Object getPictures() {
                return pictures;
            }

            public void setPictures(Object pictures) {
                this.pictures = pictures;
            }

            public String getPublic_level() {
                return public_level;
            }

            public void setPublic_level(String public_level) {
                this.public_level = public_level;
            }

            public String getLegal_type() {
                return legal_type;
            }

            public void setLegal_type(String legal_type) {
                this.legal_type = legal_type;
            }

            public String getBorrower_type() {
                return borrower_type;
            }

            public void setBorrower_type(String borrower_type) {
                this.borrower_type = borrower_type;
            }

            public String getBorrower_name() {
                return borrower_name;
            }

            public void setBorrower_name(String borrower_name) {
                this.borrower_name = borrower_name;
            }

            public String getBorrower_id_card() {
                return borrower_id_card;
            }

            public void setBorrower_id_card(String borrower_id_card) {
                this.borrower_id_card = borrower_id_card;
            }

            public String getLoan_purpose() {
                return loan_purpose;
            }

            public void setLoan_purpose(String loan_purpose) {
                this.loan_purpose = loan_purpose;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
