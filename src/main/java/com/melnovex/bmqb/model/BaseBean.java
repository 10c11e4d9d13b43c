/*
 * Empty serializable subtype of JsonModel; it adds only a fixed serialVersionUID.
 */
package com.melnovex.bmqb.model;

import com.melnovex.mobile.bean.JsonModel;

import java.io.Serializable;

public class BaseBean extends JsonModel implements Serializable {
    private static final long serialVersionUID = 2765468152638053058L;
}
