/*
 * Wraps one boolean, id_card_verified, which is false until set, so an instance built without that
 * value reads as false.
 */
package com.melnovex.bmqb.model;

import com.melnovex.mobile.bean.JsonModel;

import java.io.Serializable;

public class NeedVerifyBean extends JsonModel implements Serializable {

    private static final long serialVersionUID = 8929559175392913383L;

    private boolean id_card_verified;

    public boolean isId_card_verified() {
        return id_card_verified;
    }

    public void setId_card_verified(boolean id_card_verified) {
        this.id_card_verified = id_card_verified;
    }
}
