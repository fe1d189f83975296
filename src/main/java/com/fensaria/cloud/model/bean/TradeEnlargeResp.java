/*
 * Extends BaseResp with payment, integral and balance figures, the added capital amounts, and a
 * nested Trade wrapping the TradeBean as it stands afterwards.
 */
package com.fensaria.cloud.model.bean;

//配资加仓
public class TradeEnlargeResp extends BaseResp {
	
	private Trade trade;
	private double payAmount;//支付金额
	private int integrals;//积分余额
	private double balance;//账户余额
	/**
	 * The added amounts are stored as given; they are not summed into afterTrade's capital fields
	 * here, so afterTrade keeps whatever leverCapitalAmount it was set with.
	 */
	private double addUnLeverCapitalAmount;//非杠杆资金
	private double addLeverCapitalAmount;//杠杆资金
	
	public Trade getTrade() {
		return trade;
	}
	public void setTrade(Trade trade) {
		this.trade = trade;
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

	public double getBalance() {
		return balance;
	}

	public void setBalance(double balance) {
		this.balance = balance;
	}

	public double getAddUnLeverCapitalAmount() {
		return addUnLeverCapitalAmount;
	}

	public void setAddUnLeverCapitalAmount(double addUnLeverCapitalAmount) {
		this.addUnLeverCapitalAmount = addUnLeverCapitalAmount;
	}

	public double getAddLeverCapitalAmount() {
		return addLeverCapitalAmount;
	}

	public void setAddLeverCapitalAmount(double addLeverCapitalAmount) {
		this.addLeverCapitalAmount = addLeverCapitalAmount;
	}

	/**
	 * Static nested wrapper; getTrade() and then getAfterTrade() can each return null when unset.
	 */
	public static class Trade{
		
		private TradeBean afterTrade;
		public TradeBean getAfterTrade() {
			return afterTrade;
		}
		public void setAfterTrade(TradeBean afterTrade) {
			this.afterTrade = afterTrade;
		}
		
	}
	
}
