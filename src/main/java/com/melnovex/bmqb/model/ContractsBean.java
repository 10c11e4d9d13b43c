/*
 * Holds a read-only list of contracts, each with a title, a link and a date string.
 */
package com.melnovex.bmqb.model;

import com.melnovex.mobile.bean.JsonModel;

import java.io.Serializable;
import java.util.List;

/**
 * 合同列表. The date of the last contract is the cursor for the next page.
 */
public class ContractsBean extends JsonModel implements Serializable {

    private static final long serialVersionUID = 742150091673497082L;
    private List<ContractBean> contracts;

    public List<ContractBean> getContracts() {
        return contracts;
    }

    public static class ContractBean implements Serializable {
        private String title;
        private String link;
        /**
         * The date is kept as a raw string, and nothing here parses or orders it, so callers that
         * compare dates must parse it themselves.
         */
        private String date;

        public String getTitle() {
            return title;
        }

        public String getLink() {
            return link;
        }

        public String getDate() {
            return date;
        }
    }
}
