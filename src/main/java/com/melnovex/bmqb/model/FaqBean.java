/*
 * Holds a read-only list of reminder entries under the longterm_start_remind key, where each entry
 * is a title and its content text.
 */
package com.melnovex.bmqb.model;

import com.melnovex.mobile.bean.JsonModel;

import java.io.Serializable;
import java.util.List;

/**
 * 常见问题
 */
public class FaqBean extends JsonModel implements Serializable {

    private static final long serialVersionUID = -2509369103438076075L;
    /**
     * This is null, not empty, when never assigned, so check it before iterating.
     */
    private List<RemindBean> longterm_start_remind;

    public List<RemindBean> getLongterm_start_remind() {
        return longterm_start_remind;
    }

    public static class RemindBean implements Serializable {
        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
