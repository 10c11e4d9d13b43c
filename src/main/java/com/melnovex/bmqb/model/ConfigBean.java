/*
 * Holds an account id and a long-term start reminder flag with plain accessors.
 */
package com.melnovex.bmqb.model;

import com.melnovex.mobile.bean.JsonModel;

import java.io.Serializable;

public class ConfigBean extends JsonModel implements Serializable{
    private static final long serialVersionUID = -3267397220149263937L;
    /**
     * Both are primitives: account_id reads 0 and the flag false until set, so an unset config
     * can't be told apart from an explicit zero and false.
     */
    private int account_id;
    private boolean longterm_start_remind;

    public int getAccount_id() {
        return account_id;
    }

    public void setAccount_id(int account_id) {
        this.account_id = account_id;
    }

    public boolean isLongterm_start_remind() {
        return longterm_start_remind;
    }

    public void setLongterm_start_remind(boolean longterm_start_remind) {
        this.longterm_start_remind = longterm_start_remind;
    }
}
