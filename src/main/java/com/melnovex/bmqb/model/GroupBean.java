/*
 * Groups notification items under one title and exposes a single selected flag for the whole
 * group. Reading the flag scans the children, and writing it pushes the new value down to every
 * child, so the group and its items stay in step.
 */
package com.melnovex.bmqb.model;

import com.melnovex.bmqb.model.NotificationBean.ItemBean;
import com.melnovex.mobile.bean.JsonModel;

import java.io.Serializable;
import java.util.List;

public class GroupBean extends JsonModel implements Serializable {
    private String title;
    private List<ItemBean> children;

    private static final long serialVersionUID = -4756561851412639420L;

    public GroupBean(String title, List<ItemBean> children) {
        this.title = title;
        this.children = children;
    }

    private boolean status;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<ItemBean> getChildren() {
        return children;
    }

    public void setChildren(List<ItemBean> children) {
        this.children = children;
    }

    /**
     * True when at least one child is set. An empty list gives false, and children must not be
     * null or the loop fails.
     */
    public boolean isStatus() {
        int index = 0;
        for (ItemBean each : children) {
            if (each.isStatus()) index++;
        }
        return index > 0;
    }

    public void setStatus(boolean b) {
        status = b;
        for (ItemBean each : children) {
            each.setStatus(status);
        }
    }
}
