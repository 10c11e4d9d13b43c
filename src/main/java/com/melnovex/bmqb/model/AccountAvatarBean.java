/*
 * Holds a list of avatar choices, each with an id, an image url and a flag for the one currently
 * in use.
 */
package com.melnovex.bmqb.model;

import com.melnovex.mobile.bean.JsonModel;

import java.io.Serializable;
import java.util.List;

/**
 * 头像模板
 */
public class AccountAvatarBean extends JsonModel implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized instances readable after compatible changes to the
     * class.
     */
    private static final long serialVersionUID = 1180646987738534418L;
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    /**
     * Must be Serializable too, since the items list is serialized along with the outer bean.
     */
    public static class ItemsBean implements Serializable {
        private int id;
        private String url;
        private boolean selected;//当前使用的头像

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUrl() {
            return url;
        }

        public boolean isSelected() {
            return selected;
        }
    }
}
