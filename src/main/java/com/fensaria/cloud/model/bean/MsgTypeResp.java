/*
 * Adds a MsgTypeBean list to BaseResp; getResult returns null until setResult runs.
 */
package com.fensaria.cloud.model.bean;

import java.util.List;

public class MsgTypeResp extends BaseResp {
	
	private List<MsgTypeBean> result;

	public List<MsgTypeBean> getResult() {
		return result;
	}

	public void setResult(List<MsgTypeBean> result) {
		this.result = result;
	}

}
