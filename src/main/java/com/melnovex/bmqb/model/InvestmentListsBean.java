/*
 * Holds a read-only list of entry records, each with a creation time, an amount and a reason, all
 * stored as strings.
 */
package com.melnovex.bmqb.model;

import com.melnovex.mobile.bean.JsonModel;

import java.io.Serializable;
import java.util.List;

/**
 * 稳健计划加入记录
 */
public class InvestmentListsBean extends JsonModel implements Serializable {

    private static final long serialVersionUID = 2286282401280208651L;
    private List<InvestmentListBean> investment_list;

    public List<InvestmentListBean> getInvestment_list() {
        return investment_list;
    }

    public static class InvestmentListBean implements Serializable {
        private String created_at;
        /**
         * This is a string, so parse it before any arithmetic or comparison by size.
         */
        private String invest_amount;
        private String reason;

        public String getCreated_at() {
            return created_at;
        }

        public String getInvest_amount() {
            return invest_amount;
        }

        public String getReason() {
            return reason;
        }
    }
}
