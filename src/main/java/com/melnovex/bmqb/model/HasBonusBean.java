/*
 * Carries a has_new_bonus flag and a next_project_id number, each with a plain getter and setter,
 * which read false and 0 until set.
 */
package com.melnovex.bmqb.model;

import com.melnovex.mobile.bean.JsonModel;
import java.io.Serializable;

public class HasBonusBean extends JsonModel implements Serializable {

	private static final long serialVersionUID = -5021685864758747373L;
	private boolean has_new_bonus;
	private int  next_project_id;
	public boolean isHas_new_bonus() {
		return has_new_bonus;
	}
	public void setHas_new_bonus(boolean has_new_bonus) {
		this.has_new_bonus = has_new_bonus;
	}
	public int getNext_project_id() {
		return next_project_id;
	}
	public void setNext_project_id(int next_project_id) {
		this.next_project_id = next_project_id;
	}
	
	
}
