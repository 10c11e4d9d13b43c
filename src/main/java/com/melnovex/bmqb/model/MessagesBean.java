/*
 * Describes one message with an id, content, a creation time, a read flag and a nested type whose
 * key names its kind, and only the read flag can change after creation.
 */
package com.melnovex.bmqb.model;

import com.melnovex.mobile.bean.JsonModel;

import java.io.Serializable;

/**
 * 消息
 */
public class MessagesBean extends JsonModel implements Serializable {

    private static final long serialVersionUID = 2863151150629579901L;
    private int message_id;
    private String content;
    private String created_at;
    private boolean read;
    private TypeBean type;

    public int getMessage_id() {
        return message_id;
    }

    public String getContent() {
        return content;
    }

    public String getCreated_at() {
        return created_at;
    }

    public boolean isRead() {
        return read;
    }

    /**
     * This changes only this object, and nothing here sends the new state anywhere.
     */
    public void setRead(boolean read) {
        this.read = read;
    }

    public TypeBean getType() {
        return type;
    }

    public static class TypeBean implements Serializable {
        private String key;

        public String getKey() {
            return key;
        }
    }
}
