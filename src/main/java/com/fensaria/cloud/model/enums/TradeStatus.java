/*
 * Maps the two contract states to the integers the server uses; getStatus reads the integer back
 * for comparison.
 */
package com.fensaria.cloud.model.enums;

/**
 * Contract states as the server sends them in TradeBean.status.
 */
public enum TradeStatus {

    TRADING(2),//操盘中
    END(3);//已结束

    private int status;

    TradeStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
