/*
 * Holds the login response: the account id, the session token and whether the account is an admin.
 * It can be built empty or from an id and a token. In the second case the admin flag starts false
 * until set.
 */
package com.melnovex.bmqb.model;

import com.melnovex.mobile.bean.JsonModel;

import java.io.Serializable;

// 登陆返回字段
public class LoginBean extends JsonModel implements Serializable {

	private static final long serialVersionUID = -5941239226733164105L;

	private int account_id;
	private String token;
	private boolean is_admin;

	public int getAccount_id() {
		return account_id;
	}

	public void setAccount_id(int account_id) {
		this.account_id = account_id;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public boolean is_admin() {
		return is_admin;
	}

	public void setIs_admin(boolean is_admin) {
		this.is_admin = is_admin;
	}

	public LoginBean(int account_id, String token) {
		super();
		this.account_id = account_id;
		this.token = token;
	}

	public LoginBean() {
		super();
	}

	@Override
	public String toString() {
		// Prints all three fields, the token included.
		return "LoginBean [account_id = " + account_id + ",token = " + token + ",is_admin = " + is_admin + "]";
	}

}
