/*
 * Holds a user's profile and account state: identity fields, balances, security and verification
 * flags, counters, an auto-pool preference and a profile picture, the last two as nested beans.
 * Several String getters replace null with a default: "" for most, a run of asterisks for the
 * mobile number and a fixed display name for the real name. The csrf token, the auto-invest
 * preference and both nested beans come back as stored, possibly null. toString prints the raw
 * fields, not the getters' results.
 */
package com.melnovex.bmqb.model;

import com.melnovex.mobile.bean.JsonModel;

import java.io.Serializable;

public class UserBean extends JsonModel implements Serializable {
    private static final long serialVersionUID = 2543301877802616482L;
    private int account_id;
    private String csrf_token;
    private String mobile;
    private String realname;
    private String email;
    /**
     * balance, trial_amount and point are doubles; an unset value reads as 0.0.
     */
    private double balance;
    private double trial_amount;
    private boolean has_security_password;
    /**
     * Status is held as text; the getter maps null to "", so string comparisons on it need no null
     * check.
     */
    private String id_card_status;
    private int unread_message_number;
    private boolean frozen;
    private String auto_invest_preference;
    private double point;
    private String referer_code;
    private boolean is_admin;
    private String already_made_risk_evaluation;   //是否做过风险测试
    private String email_verified;   //邮箱验证
    private AutoBean auto_pool_pref;
    private ProfilePictureBean profile_picture;

    /**
     * Sets only mobile and realname; every other field keeps its default, so string getters such
     * as getEmail still fall back to "". Passing null here yields the placeholders from getMobile
     * and getRealname.
     */
    public UserBean(String mobile, String realname) {
        this.mobile = mobile;
        this.realname = realname;
    }

    /**
     * Leaves all fields at their defaults; reflective JSON mappers such as Gson use a no-argument
     * constructor like this one when a class provides it.
     */
    public UserBean() {
    }

    public ProfilePictureBean getProfile_picture() {
        return this.profile_picture;
    }

    public void setProfile_picture(ProfilePictureBean profile_picture) {
        this.profile_picture = profile_picture;
    }

    public AutoBean getAuto_pool_pref() {
        return auto_pool_pref;
    }

    public void setAuto_pool_pref(AutoBean auto_pool_pref) {
        this.auto_pool_pref = auto_pool_pref;
    }

    public String getEmail_verified() {
        return email_verified != null ? email_verified : "";
    }

    public void setEmail_verified(String email_verified) {
        this.email_verified = email_verified;
    }

    public String getAlready_made_risk_evaluation() {
        return already_made_risk_evaluation != null ? already_made_risk_evaluation : "";
    }

    public void setAlready_made_risk_evaluation(String already_made_risk_evaluation) {
        this.already_made_risk_evaluation = already_made_risk_evaluation;
    }

    /**
     * Returned as stored; null when never set.
     */
    public String getCsrf_token() {
        return csrf_token;
    }

    public void setCsrf_token(String csrf_token) {
        this.csrf_token = csrf_token;
    }

    /**
     * A null mobile becomes a fixed row of asterisks, so a display shows a masked-looking value
     * instead of null.
     */
    public String getMobile() {
        return mobile != null ? mobile : "***********";
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * A null real name becomes a fixed default display name.
     */
    public String getRealname() {
        return realname != null ? realname : "贝米用户";
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getEmail() {
        return email != null ? email : "";
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public double getTrial_amount() {
        return trial_amount;
    }

    public void setTrial_amount(double trial_amount) {
        this.trial_amount = trial_amount;
    }

    /**
     * The preference string is returned as stored, null when unset, unlike the "" fallbacks used
     * by other String getters in this class.
     */
    public String getAuto_invest_preference() {
        return auto_invest_preference;
    }

    public void setAuto_invest_preference(String auto_invest_preference) {
        this.auto_invest_preference = auto_invest_preference;
    }

    public String getReferer_code() {
        return referer_code != null ? referer_code : "";
    }

    public void setReferer_code(String referer_code) {
        this.referer_code = referer_code;
    }

    public int getAccount_id() {
        return account_id;
    }

    public void setAccount_id(int account_id) {
        this.account_id = account_id;
    }

    public int getUnread_message_number() {
        return unread_message_number;
    }

    public void setUnread_message_number(int unread_message_number) {
        this.unread_message_number = unread_message_number;
    }

    public boolean isHas_security_password() {
        return has_security_password;
    }

    public void setHas_security_password(boolean has_security_password) {
        this.has_security_password = has_security_password;
    }

    public boolean is_admin() {
        return is_admin;
    }

    public void setIs_admin(boolean is_admin) {
        this.is_admin = is_admin;
    }

    public boolean isFrozen() {
        return frozen;
    }

    public void setFrozen(boolean frozen) {
        this.frozen = frozen;
    }

    public String getId_card_status() {
        return id_card_status != null ? id_card_status : "";
    }

    public void setId_card_status(String id_card_status) {
        this.id_card_status = id_card_status;
    }

    public double getPoint() {
        return point;
    }

    public void setPoint(double point) {
        this.point = point;
    }
    /**
     * Nested picture reference: an int id and a url returned as stored, possibly null.
     */
    public static class ProfilePictureBean  implements Serializable{
        private static final long serialVersionUID = 1268841920832566999L;
        private int id;
        private String url;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Auto-pool preference: an on/off flag and an int amount, defaulting to false and 0.
     */
    public static class AutoBean implements Serializable {
        private static final long serialVersionUID = 3260134997152978631L;
        private boolean enabled;
        private int amount;

        public boolean isEnabled() {
            return enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }
    }

    @Override
    public String toString() {
        // Reads fields directly, so a null mobile or realname prints as null rather than as the
        // getter placeholders. It covers fourteen fields and leaves out point,
        // already_made_risk_evaluation, email_verified, auto_pool_pref and profile_picture.
        return "UserBean [account_id" + " = " + account_id +
                "," + "csrf_token" + " = " + csrf_token +
                "," + "mobile" + " = " + mobile +
                "," + "realname" + " = " + realname +
                "," + "email" + " = " + email +
                "," + "balance" + " = " + balance +
                "," + "trial_amount" + " = " + trial_amount +
                "," + "has_security_password" + " = " + has_security_password +
                "," + "id_card_status" + " = " + id_card_status +
                "," + "unread_message_number" + " = " + unread_message_number +
                "," + "frozen" + " = " + frozen +
                "," + "auto_invest_preference" + " = " + auto_invest_preference +
                "," + "referer_code" + " = " + referer_code +
                "," + "is_admin" + " = " + is_admin + "]";
    }
}
