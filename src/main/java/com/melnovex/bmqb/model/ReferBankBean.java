/*
 * Declares only a serialVersionUID and no fields, so any content lives in JsonModel.
 */
package com.melnovex.bmqb.model;

import com.melnovex.mobile.bean.JsonModel;

import java.io.Serializable;

/**
 * 添加银行卡
 */
public class ReferBankBean extends JsonModel implements Serializable {

    private static final long serialVersionUID = -7773058895872659331L;
}
