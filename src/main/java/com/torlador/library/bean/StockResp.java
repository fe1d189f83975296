/*
 * Lookup reply: status plus the matching stocks. Callers must handle both null and empty.
 */
package com.torlador.library.bean;

import java.util.List;

/**
 * stocks is empty or null when no stock has the code asked for.
 */
public class StockResp extends BaseResp {

    private List<StockBean> stocks;

    public List<StockBean> getStocks() {
        return stocks;
    }
}
