/*
 * Stores an app version, patch data and a view flag, and renders all four as one line of text
 * through toString.
 */
package com.melnovex.bmqb.model;

import com.melnovex.mobile.bean.JsonModel;

import java.io.Serializable;

public class ReactBean extends JsonModel implements Serializable {

  private static final long serialVersionUID = 9112372780923950121L;

  private String app_version;
  private String patch_url;
  /**
   * Primitive fields default to 0 and false, so an unset patch_version cannot be told apart from
   * one set to 0.
   */
  private int patch_version;
  private boolean react_view;

  public String getApp_version() {
    return app_version;
  }

  public void setApp_version(String app_version) {
    this.app_version = app_version;
  }

  public String getPatch_url() {
    return patch_url;
  }

  public void setPatch_url(String patch_url) {
    this.patch_url = patch_url;
  }

  public int getPatch_version() {
    return patch_version;
  }

  public void setPatch_version(int patch_version) {
    this.patch_version = patch_version;
  }

  public boolean isReact_view() {
    return react_view;
  }

  public void setReact_view(boolean react_view) {
    this.react_view = react_view;
  }

  @Override public String toString() {
    // Strings are wrapped in single quotes and a null one prints as 'null', e.g.
    // ReactBean{app_version='2.1', patch_url='null', patch_version=3, react_view=true}.
    return "ReactBean{" + "app_version='"
        + app_version
        + '\''
        + ", patch_url='"
        + patch_url
        + '\''
        + ", patch_version="
        + patch_version
        + ", react_view="
        + react_view
        + '}';
  }
}
