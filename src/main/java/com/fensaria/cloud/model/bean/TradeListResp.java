/*
 * Adds a TradeBean list to BaseResp; getList returns null until setList runs.
 */
package com.fensaria.cloud.model.bean;

import java.util.List;

//配资合同列表
public class TradeListResp extends BaseResp {
	
	private List<TradeBean> list;

	public List<TradeBean> getList() {
		return list;
	}

	public void setList(List<TradeBean> list) {
		this.list = list;
	}

}
