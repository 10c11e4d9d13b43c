/*
 * Holds a task list and a share section, where each task has an id and a completion flag and the
 * share section holds a list of share ids.
 */
package com.melnovex.bmqb.model;

import com.melnovex.mobile.bean.JsonModel;

import java.io.Serializable;
import java.util.List;

/**
 * 任务和红包分享 (old my-info screen). The newest task and share come last.
 */
public class ListBean extends JsonModel implements Serializable {

    private static final long serialVersionUID = 1645494128272402705L;
    private List<TasksBean> tasks;
    private HongbaoBean hongbao;

    public List<TasksBean> getTasks() {
        return tasks;
    }

    public HongbaoBean getHongbao() {
        return hongbao;
    }

    public static class TasksBean implements Serializable {
        private int task_id;
        /**
         * This is a primitive, so an unset task reads as not complete.
         */
        private boolean complete;

        public int getTask_id() {
            return task_id;
        }

        public boolean isComplete() {
            return complete;
        }
    }

    public static class HongbaoBean implements Serializable {
        /**
         * This list sits two levels deep, so reach it with getHongbao().getShare() and check each
         * step for null.
         */
        private List<ShareBean> share;

        public List<ShareBean> getShare() {
            return share;
        }
    }

    public static class ShareBean implements Serializable {
        private int share_id;

        public int getShare_id() {
            return share_id;
        }
    }
}
