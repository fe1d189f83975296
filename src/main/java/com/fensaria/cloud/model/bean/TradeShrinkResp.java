/*
 * Carries the answer to reducing a contract and reuses the Trade type nested in TradeEnlargeResp.
 */
package com.fensaria.cloud.model.bean;

//配资减仓
public class TradeShrinkResp extends BaseResp {

    /**
     * The reduced trade is nested as reduceOrder.afterTrade, as in TradeEnlargeResp.
     */
    private TradeEnlargeResp.Trade reduceOrder;

    public TradeEnlargeResp.Trade getReduceOrder() {
        return reduceOrder;
    }
}
