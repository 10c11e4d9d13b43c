/*
 * Contract for list entries that report an integer project id.
 */
package com.melnovex.bmqb.model;

public interface IListBean<T> {

    /*
     * 获取项目id
     */
    public int getProject_id();
}
