/*
 * Carries the id, title, caption and description of one task share. There are no setters, so the
 * values arrive only through deserialization, and Serializable lets the bean travel inside an
 * Intent.
 */
package com.melnovex.bmqb.model;

import com.melnovex.mobile.bean.JsonModel;

import java.io.Serializable;

/**
 * 新手任务分享. Passed to BmqbWebActivity as the "web_task" extra.
 */
public class TaskWebBean extends JsonModel implements Serializable {

    private static final long serialVersionUID = -3432921132721114026L;
    private int id;
    private String title;
    private String caption;
    private String description;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCaption() {
        return caption;
    }

    public String getDescription() {
        return description;
    }
}
