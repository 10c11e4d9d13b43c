/*
 * Wraps the list of yesterday's interest records. Each entry keeps created_at, interest and title
 * as the strings received, so any formatting is left to whoever shows them.
 */
package com.melnovex.bmqb.model;

import com.melnovex.mobile.bean.JsonModel;

import java.io.Serializable;
import java.util.List;

/**
 * 稳健计划昨日收益记录
 */
public class YesterdayInterestListsBean extends JsonModel implements Serializable {

    private static final long serialVersionUID = -3294324589909750539L;
    private List<YesterdayInterestListBean> yesterday_interest_list;

    public List<YesterdayInterestListBean> getYesterday_interest_list() {
        return yesterday_interest_list;
    }

    /**
     * This class is Serializable as well, because serializing the outer bean writes the list and
     * every element in it.
     */
    public static class YesterdayInterestListBean implements Serializable {
        private String created_at;
        private String interest;
        private String title;

        public String getCreated_at() {
            return created_at;
        }

        public String getInterest() {
            return interest;
        }

        public String getTitle() {
            return title;
        }
    }
}
