package com.android.cheyooh.Models;

/**
 * What the server answers to a password reset: how the new password is sent, a tip for the user
 * and the phone it went to.
 */
public class ResetPwdResultModel {
	private String type; // reset_type
	private String tip;
	private String phone;

	/**
	 * The reset_type text is stored as is; none of the three values is checked.
	 */
	public void setType(String type) {
		this.type = type;
	}

	public void setTip(String tip) {
		this.tip = tip;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}
}
