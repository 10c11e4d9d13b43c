/*
 * Holds the account notification state as one object, split across four nested beans for the
 * message, task, information and balance-notification parts. Each is a plain getter/setter holder
 * with no logic. The outer class extends JsonModel and, like each nested bean, implements
 * Serializable, so the whole tree can be serialized as one object.
 */
package com.melnovex.bmqb.model;

import com.melnovex.mobile.bean.JsonModel;

import java.io.Serializable;

public class AccountNotificationBean extends JsonModel implements Serializable {
    /**
     * A fixed serialVersionUID keeps earlier serialized copies readable after compatible edits;
     * change it only when old copies must be rejected.
     */
    private static final long serialVersionUID = -6706584395564918589L;
    /**
     * Any of these four parts stays null when never set, so callers check it before reading nested
     * values.
     */
    private MessageBean message;
    private TaskBean task;
    private InformationBean information;
    /**
     * The field and its accessors keep the snake_case form, e.g. getBalance_notification, so
     * renaming the field also renames the bean property.
     */
    private BalanceNotificationBean balance_notification;

    public MessageBean getMessage() {
        return message;
    }

    public void setMessage(MessageBean message) {
        this.message = message;
    }

    public TaskBean getTask() {
        return task;
    }

    public void setTask(TaskBean task) {
        this.task = task;
    }

    public InformationBean getInformation() {
        return information;
    }

    public void setInformation(InformationBean information) {
        this.information = information;
    }

    public BalanceNotificationBean getBalance_notification() {
        return balance_notification;
    }

    public void setBalance_notification(BalanceNotificationBean balance_notification) {
        this.balance_notification = balance_notification;
    }
    public static class MessageBean implements Serializable{
        /**
         * Each nested bean declares its own serialVersionUID because each class goes through its
         * own version check when deserialized.
         */
        private static final long serialVersionUID = -5979145178550495506L;
        private boolean notify;
        /**
         * Unset fields default to false and 0, so a missing count reads as 0.
         */
        private int unread_number;

        public boolean isNotify() {
            return notify;
        }

        public void setNotify(boolean notify) {
            this.notify = notify;
        }

        public int getUnread_number() {
            return unread_number;
        }

        /**
         * The count is a plain int with no range check, so a negative value passes through
         * unchanged.
         */
        public void setUnread_number(int unread_number) {
            this.unread_number = unread_number;
        }
    }

    /**
     * Unlike the outer information field, the task's information is a plain String.
     */
    public static class TaskBean implements Serializable{
        private static final long serialVersionUID = 2266261240020619848L;
        private boolean notify;
        private String information;

        public boolean isNotify() {
            return notify;
        }

        public void setNotify(boolean notify) {
            this.notify = notify;
        }

        public String getInformation() {
            return information;
        }

        public void setInformation(String information) {
            this.information = information;
        }
    }

    /**
     * Thirteen independent String entries; unset ones stay null, and nothing here checks their
     * format or content.
     */
    public static class InformationBean implements Serializable{
        private static final long serialVersionUID = 479302216188209109L;
        private String bankcard;
        private String transaction;
        private String security_setting;
        private String customer_service;
        private String question;
        private String notice;
        private String about;
        private String task;
        private String coupon;
        private String inviter_friend;
        private String reward_card;
        private String point_store;
        private String lab;
        public String getLab() {
            return lab;
        }

        public void setLab(String lab) {
            this.lab = lab;
        }

        public String getPoint_store() {
            return point_store;
        }

        public void setPoint_store(String point_store) {
            this.point_store = point_store;
        }

        public String getReward_card() {
            return reward_card;
        }

        public void setReward_card(String reward_card) {
            this.reward_card = reward_card;
        }

        public String getInviter_friend() {
            return inviter_friend;
        }

        public void setInviter_friend(String inviter_friend) {
            this.inviter_friend = inviter_friend;
        }

        public String getTask() {
            return task;
        }

        public void setTask(String task) {
            this.task = task;
        }

        public String getCoupon() {
            return coupon;
        }

        public void setCoupon(String coupon) {
            this.coupon = coupon;
        }


        public String getBankcard() {
            return bankcard;
        }

        public void setBankcard(String bankcard) {
            this.bankcard = bankcard;
        }

        public String getTransaction() {
            return transaction;
        }

        public void setTransaction(String transaction) {
            this.transaction = transaction;
        }

        public String getSecurity_setting() {
            return security_setting;
        }

        public void setSecurity_setting(String security_setting) {
            this.security_setting = security_setting;
        }

        public String getCustomer_service() {
            return customer_service;
        }

        public void setCustomer_service(String customer_service) {
            this.customer_service = customer_service;
        }

        public String getQuestion() {
            return question;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public String getNotice() {
            return notice;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }

        public String getAbout() {
            return about;
        }

        public void setAbout(String about) {
            this.about = about;
        }
    }

    /**
     * Defaults are false and 0 when unset, so an id of 0 cannot be told apart from one that was
     * never supplied.
     */
    public static class BalanceNotificationBean implements Serializable{
        private static final long serialVersionUID = 2661297748364048639L;
        private boolean is_balance_notify_read;
        private int recommend_project_id;

        /**
         * The getter name adds the boolean is-prefix to the field name as it stands.
         */
        public boolean isIs_balance_notify_read() {
            return is_balance_notify_read;
        }

        public void setIs_balance_notify_read(boolean is_balance_notify_read) {
            this.is_balance_notify_read = is_balance_notify_read;
        }

        public int getRecommend_project_id() {
            return recommend_project_id;
        }

        public void setRecommend_project_id(int recommend_project_id) {
            this.recommend_project_id = recommend_project_id;
        }
    }
}
