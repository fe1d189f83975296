/*
 * Carries the suspended stocks as StockBean rows, so the screen can mark each pick.
 */
package com.fensaria.cloud.model.bean;

import java.util.List;

/**
 * The suspended stocks of a contract.
 */
public class StockResp extends BaseResp {

    private List<StockBean> list;

    public List<StockBean> getList() {
        return list;
    }
}
