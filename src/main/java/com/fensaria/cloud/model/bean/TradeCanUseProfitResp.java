/*
 * Adds two amounts to BaseResp, profitAmount and unLeverDeduction, both defaulting to 0.0 and
 * stored with no checks or derivation between them.
 */
package com.fensaria.cloud.model.bean;

public class TradeCanUseProfitResp extends BaseResp {
	
	private double profitAmount;
	private double unLeverDeduction;
	
	public double getUnLeverDeduction() {
		return unLeverDeduction;
	}
	public void setUnLeverDeduction(double unLeverDeduction) {
		this.unLeverDeduction = unLeverDeduction;
	}
	public double getProfitAmount() {
		return profitAmount;
	}
	public void setProfitAmount(double profitAmount) {
		this.profitAmount = profitAmount;
	}

}
