/*
 * Adds integral and signedDays counts to BaseResp; both are ints defaulting to 0 and stored
 * without range checks.
 */
package com.fensaria.cloud.model.bean;

public class SignInResp extends BaseResp {
	
	private int integral;
	private int signedDays;
	
	public int getIntegral() {
		return integral;
	}
	public void setIntegral(int integral) {
		this.integral = integral;
	}
	public int getSignedDays() {
		return signedDays;
	}
	public void setSignedDays(int signedDays) {
		this.signedDays = signedDays;
	}

}
