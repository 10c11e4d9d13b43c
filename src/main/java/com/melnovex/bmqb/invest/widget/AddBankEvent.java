/*
 * A serializable event that carries a type string and a BanksBean as public fields, both set by
 * the constructor.
 */
package com.melnovex.bmqb.invest.widget;

import com.melnovex.bmqb.model.BanksBean;

import java.io.Serializable;

public class AddBankEvent implements Serializable {
    private static final long serialVersionUID = 9084125691404683532L;

    public AddBankEvent(String type, BanksBean data) {
        this.bankBean = data;
        this.type = type;
    }

    public String type;
    public BanksBean bankBean;
}
