/*
 * Extends BaseResp with balance, payAmount and integrals values and a nested ConvertTrade that
 * wraps the new TradeBean.
 */
package com.fensaria.cloud.model.bean;

//转换为直通车业务
public class TradeConvertResp extends BaseResp {
	
	private ConvertTrade convertTrade;

	private double balance;//账户余额
	private double payAmount;//支付金额
	private int integrals;//积分

	public double getBalance() {
		return balance;
	}

	public void setBalance(double balance) {
		this.balance = balance;
	}

	public double getPayAmount() {
		return payAmount;
	}

	public void setPayAmount(double payAmount) {
		this.payAmount = payAmount;
	}
    
    public int getIntegrals() {
		return integrals;
	}

	public void setIntegrals(int integrals) {
		this.integrals = integrals;
	}

	public ConvertTrade getConvertTrade() {
		return convertTrade;
	}
	public void setConvertTrade(ConvertTrade convertTrade) {
		this.convertTrade = convertTrade;
	}

	/**
	 * Static nested wrapper; getNewTrade returns null until set, and getConvertTrade itself is
	 * null until setConvertTrade, so reaching the trade takes two null checks.
	 */
	public static class ConvertTrade{
		
		private TradeBean newTrade;

		public TradeBean getNewTrade() {
			return newTrade;
		}

		public void setNewTrade(TradeBean newTrade) {
			this.newTrade = newTrade;
		}

	}
	
	
}
