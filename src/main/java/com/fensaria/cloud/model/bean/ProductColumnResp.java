/*
 * Adds a ProductColumnBean list to BaseResp; getList returns null until setList is called.
 */
package com.fensaria.cloud.model.bean;

import java.util.List;

//配资频道列表
public class ProductColumnResp extends BaseResp {
	
	private List<ProductColumnBean> list;

	public List<ProductColumnBean> getList() {
		return list;
	}

	public void setList(List<ProductColumnBean> list) {
		this.list = list;
	}

}
