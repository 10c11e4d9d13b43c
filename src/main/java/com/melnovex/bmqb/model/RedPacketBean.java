/*
 * Holds a show flag, an integer amount and an image address for a new-user offer.
 */
package com.melnovex.bmqb.model;

import com.melnovex.mobile.bean.JsonModel;

import java.io.Serializable;

/**
 * 新手红包
 */
public class RedPacketBean extends JsonModel implements Serializable {

    private static final long serialVersionUID = -3647997311436140273L;
    private boolean isShowNewUserRedPacket;
    /**
     * This is an int, so fractional amounts cannot be held and an unset amount reads 0.
     */
    private int amount;
    private String img_url;

    public boolean isIsShowNewUserRedPacket() {
        return isShowNewUserRedPacket;
    }

    public int getAmount() {
        return amount;
    }

    public String getImg_url() {
        return img_url;
    }
}
