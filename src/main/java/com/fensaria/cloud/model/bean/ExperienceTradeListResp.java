/*
 * Extends BaseResp with a list of TradeBean, the same type the contract menu works on; it stays
 * null until set.
 */
package com.fensaria.cloud.model.bean;

import java.util.List;

public class ExperienceTradeListResp extends BaseResp {

    private List<TradeBean> list;

    public List<TradeBean> getList() {
        return list;
    }

    public void setList(List<TradeBean> list) {
        this.list = list;
    }
}
