/*
 * Holds the reply after a bank card is bound through the payment channel: a financial id string, a
 * numeric bank card id and the channel's protocol number. Gson's SerializedName maps each field to
 * its snake_case JSON key, so the Java names can change while the keys stay fixed.
 */
package com.melnovex.bmqb.model;

import com.melnovex.mobile.bean.JsonModel;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 富友支付绑卡成功返回字段bean
 */
public class FuiouBindSuccessBean extends JsonModel implements Serializable {

    @SerializedName("financial_id")
    private String financialId;

    @SerializedName("bankcard_id")
    private int bankcardId;

    @SerializedName("fuiou_protocol_no")
    private String fuiouProtocolNo;

    public String getFinancialId() {
        return financialId;
    }

    public void setFinancialId(String financialId) {
        this.financialId = financialId;
    }

    public int getBankcardId() {
        return bankcardId;
    }

    public void setBankcardId(int bankcardId) {
        this.bankcardId = bankcardId;
    }

    public String getFuiouProtocolNo() {
        return fuiouProtocolNo;
    }

    public void setFuiouProtocolNo(String fuiouProtocolNo) {
        this.fuiouProtocolNo = fuiouProtocolNo;
    }
}
