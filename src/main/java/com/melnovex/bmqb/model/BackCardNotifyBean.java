/*
 * Holds one boolean, unread_notify, which reads false until setUnread_notify stores a value and is
 * returned unchanged by isUnread_notify.
 */
package com.melnovex.bmqb.model;

import com.melnovex.mobile.bean.JsonModel;

import java.io.Serializable;

public class BackCardNotifyBean extends JsonModel implements Serializable {

	private static final long serialVersionUID = 6717860135485458488L;
	public boolean isUnread_notify() {
		return unread_notify;
	}
	public void setUnread_notify(boolean unread_notify) {
		this.unread_notify = unread_notify;
	}
	private boolean unread_notify;
}
