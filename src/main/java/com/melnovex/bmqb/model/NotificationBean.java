/*
 * Holds two lists of ItemBean entries, each entry carrying two names and an on/off flag; the class
 * only stores and returns them.
 */
package com.melnovex.bmqb.model;

import com.melnovex.mobile.bean.JsonModel;

import java.io.Serializable;
import java.util.List;

public class NotificationBean extends JsonModel implements Serializable {


  private static final long serialVersionUID = 1009660341763860160L;

  /**
   * Getters and setters pass the list reference through unchanged, so later edits to that list are
   * seen through this bean; an unset list is null, not empty.
   */
  private List<ItemBean> preference;

  private List<ItemBean> push;

  public List<ItemBean> getPreference() {
    return preference;
  }

  public void setPreference(List<ItemBean> preference) {
    this.preference = preference;
  }

  public List<ItemBean> getPush() {
    return push;
  }

  public void setPush(List<ItemBean> push) {
    this.push = push;
  }

  public static class ItemBean implements Serializable {

    private static final long serialVersionUID = -6360579228085391455L;
    private String name_en;
    private String name_zh;
    /**
     * A primitive boolean, so an item whose flag was never set reads as false.
     */
    private boolean status;

    public String getName_en() {
      return name_en;
    }

    public void setName_en(String name_en) {
      this.name_en = name_en;
    }

    public String getName_zh() {
      return name_zh;
    }

    public void setName_zh(String name_zh) {
      this.name_zh = name_zh;
    }

    public boolean isStatus() {
      return status;
    }

    public void setStatus(boolean status) {
      this.status = status;
    }
  }
}
