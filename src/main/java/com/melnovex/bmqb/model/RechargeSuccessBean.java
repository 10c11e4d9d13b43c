/*
 * Declares no fields of its own, so anything it carries is defined in JsonModel.
 */
package com.melnovex.bmqb.model;

import com.melnovex.mobile.bean.JsonModel;

import java.io.Serializable;

/**
 * 快钱充值确认
 */
public class RechargeSuccessBean extends JsonModel implements Serializable {

    private static final long serialVersionUID = -3826131726564290461L;
}
