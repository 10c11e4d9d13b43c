/*
 * Holds a map of string payment parameters and a nested record with a numeric financial id.
 */
package com.melnovex.bmqb.model;

import com.melnovex.mobile.bean.JsonModel;

import java.io.Serializable;
import java.util.Map;

/**
 * 连连支付充值. payment holds the parameters handed to the payment SDK as JSON.
 */
public class RechargellpayBean extends JsonModel implements Serializable {

    private static final long serialVersionUID = -755940047504406347L;
    /**
     * Map values can only be strings, so nested objects or numbers cannot be held here as their
     * own types.
     */
    private Map<String, String> payment;
    private FinancialBean financial;

    public Map<String, String> getPayment() {
        return payment;
    }

    public FinancialBean getFinancial() {
        return financial;
    }

    public static class FinancialBean implements Serializable {
        private int financial_id;

        public int getFinancial_id() {
            return financial_id;
        }
    }
}
