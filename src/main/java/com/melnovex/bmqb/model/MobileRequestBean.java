/*
 * Holds one flag, and as a primitive boolean it reads false when no value was set.
 */
package com.melnovex.bmqb.model;

import com.melnovex.mobile.bean.JsonModel;

import java.io.Serializable;

/**
 * 更换手机号申请
 */
public class MobileRequestBean extends JsonModel implements Serializable {

    private static final long serialVersionUID = 1330241369061793269L;
    private boolean pending;//申请审核中

    public boolean isPending() {
        return pending;
    }
}
