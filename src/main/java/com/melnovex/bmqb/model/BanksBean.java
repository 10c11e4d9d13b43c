/*
 * Wraps a list of bank-card records, each a flat BankcardsBean of identifiers, location strings,
 * limits and flags. The outer object only stores and returns the list. Each card exposes plain
 * accessors, with one derived behavior: getCn_bank_name replaces null with "". Most text values
 * stay as unparsed strings, three values are held as untyped Object, and limits are split between
 * int and double fields, so callers must use the type each field declares.
 */
package com.melnovex.bmqb.model;

import com.melnovex.mobile.bean.JsonModel;

import java.io.Serializable;
import java.util.List;

public class BanksBean extends JsonModel implements Serializable {

    private static final long serialVersionUID = -1869583162648646693L;

    /**
     * Returns the stored list reference, so edits to it change this bean. It is null until
     * setBankcards is called.
     */
    public List<BankcardsBean> getBankcards() {
        return bankcards;
    }

    public void setBankcards(List<BankcardsBean> bankcards) {
        this.bankcards = bankcards;
    }

    private List<BankcardsBean> bankcards;

    /**
     * A flat record with no cross-field rules. Setters store each value as given, and every getter
     * except getCn_bank_name returns its field untouched.
     */
    public static class BankcardsBean implements Serializable {

        private static final long serialVersionUID = 8042370188806248675L;

        /**
         * pending_delete and method_disabled are primitive booleans, so a card on which they were
         * never set reads as false for both.
         */
        public boolean isPending_delete() {
            return pending_delete;
        }

        public void setPending_delete(boolean pending_delete) {
            this.pending_delete = pending_delete;
        }

        public boolean isMethod_disabled() {
            return method_disabled;
        }

        public void setMethod_disabled(boolean method_disabled) {
            this.method_disabled = method_disabled;
        }

        /**
         * IDs are ints, while created_at, number and phone stay Strings that nothing here parses
         * or formats.
         */
        private int bankcard_id;
        private int account_id;
        private String created_at;
        private String number;
        private String bank;
        private String status;
        private String depbank;
        private String province;
        private String city;
        /**
         * These three are typed Object, so they hold whatever value was assigned; callers must
         * check and cast the result. If the bean is serialized, the object stored here must itself
         * be Serializable or writing fails with NotSerializableException.
         */
        private Object no_agree;
        private String shengpay_agreement_no;
        private String kuaiqian_no;
        private Object bindvalidthru;
        private Object bindid;
        private String phone;
        /**
         * deposit_offset and withdraw_limit are doubles, while the three pay_limit fields below
         * are ints, so fractional values survive only in these two.
         */
        private double deposit_offset;
        private double withdraw_limit;

        /**
         * The field is named isSelected, so this getter shares its name. The setter takes selected
         * and can assign without this. because the names differ; the field starts false.
         */
        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        private boolean isSelected;
        /**
         * Per-day, per-time and per-month limits are ints; a limit never set reads as 0.
         */
        private int pay_limit_per_day;
        private int pay_limit_per_time;
        private int pay_limit_per_month;
        private String cn_bank_name;
        private boolean pending_delete;

        public int getPay_limit_per_day() {
            return pay_limit_per_day;
        }

        public void setPay_limit_per_day(int pay_limit_per_day) {
            this.pay_limit_per_day = pay_limit_per_day;
        }

        /**
         * Maps a null cn_bank_name to "", so display code always gets a non-null string. An empty
         * name and a missing one look the same to callers.
         */
        public String getCn_bank_name() {
            return cn_bank_name!=null?cn_bank_name:"";
        }

        public void setCn_bank_name(String cn_bank_name) {
            this.cn_bank_name = cn_bank_name;
        }

        private boolean method_disabled;

        public int getPay_limit_per_time() {
            return pay_limit_per_time;
        }

        public void setPay_limit_per_time(int pay_limit_per_time) {
            this.pay_limit_per_time = pay_limit_per_time;
        }

        public int getPay_limit_per_month() {
            return pay_limit_per_month;
        }

        public void setPay_limit_per_month(int pay_limit_per_month) {
            this.pay_limit_per_month = pay_limit_per_month;
        }

        public int getBankcard_id() {
            return bankcard_id;
        }

        public void setBankcard_id(int bankcard_id) {
            this.bankcard_id = bankcard_id;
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

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getBank() {
            return bank;
        }

        public void setBank(String bank) {
            this.bank = bank;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getDepbank() {
            return depbank;
        }

        public void setDepbank(String depbank) {
            this.depbank = depbank;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public Object getNo_agree() {
            return no_agree;
        }

        public void setNo_agree(Object no_agree) {
            this.no_agree = no_agree;
        }

        public String getShengpay_agreement_no() {
            return shengpay_agreement_no;
        }

        public void setShengpay_agreement_no(String shengpay_agreement_no) {
            this.shengpay_agreement_no = shengpay_agreement_no;
        }

        public String getKuaiqian_no() {
            return kuaiqian_no;
        }

        public void setKuaiqian_no(String kuaiqian_no) {
            this.kuaiqian_no = kuaiqian_no;
        }

        public Object getBindvalidthru() {
            return bindvalidthru;
        }

        public void setBindvalidthru(Object bindvalidthru) {
            this.bindvalidthru = bindvalidthru;
        }

        public Object getBindid() {
            return bindid;
        }

        public void setBindid(Object bindid) {
            this.bindid = bindid;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public double getDeposit_offset() {
            return deposit_offset;
        }

        public void setDeposit_offset(double deposit_offset) {
            this.deposit_offset = deposit_offset;
        }

        public double getWithdraw_limit() {
            return withdraw_limit;
        }

        public void setWithdraw_limit(double withdraw_limit) {
            this.withdraw_limit = withdraw_limit;
        }
    }
}
