/*
 * Holds the result of a card-number lookup: a bank code and an availability value.
 */
package com.melnovex.bmqb.model;

import com.melnovex.mobile.bean.JsonModel;

import java.io.Serializable;

/**
 * 银行卡号识别. bank_available is compared with the text "false".
 */
public class BankCardInfoBean extends JsonModel implements Serializable {

    private static final long serialVersionUID = -906629343526223572L;
    private String card_bank;//银行代码
    /**
     * This is kept as a String, not a boolean, so callers must compare text, and null stays
     * possible.
     */
    private String bank_available;

    public String getCard_bank() {
        return card_bank;
    }

    public String getBank_available() {
        return bank_available;
    }
}
