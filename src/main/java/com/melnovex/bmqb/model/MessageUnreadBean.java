/*
 * Holds a read-only list of unread message entries, where each entry carries only a type string.
 */
package com.melnovex.bmqb.model;

import com.melnovex.mobile.bean.JsonModel;

import java.io.Serializable;
import java.util.List;

/**
 * 未读消息
 */
public class MessageUnreadBean extends JsonModel implements Serializable {

    private static final long serialVersionUID = 6027451294117727555L;
    /**
     * This is null, not empty, when never assigned, so check it before iterating.
     */
    private List<UnreadMessageListBean> unread_message_list;

    public List<UnreadMessageListBean> getUnread_message_list() {
        return unread_message_list;
    }

    public static class UnreadMessageListBean implements Serializable {
        private String type;

        public String getType() {
            return type;
        }
    }
}
