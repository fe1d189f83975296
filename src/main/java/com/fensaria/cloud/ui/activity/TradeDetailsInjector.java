/*
 * Writes the given TradeManager into the TradeDetailsActivity's tradeManager field, replacing any
 * earlier value.
 */
package com.fensaria.cloud.ui.activity;

import com.fensaria.cloud.model.TradeManager;

public final class TradeDetailsInjector {

    public static void injectTradeManager(TradeDetailsActivity activity, TradeManager tradeManager) {
       activity.tradeManager = tradeManager;

    }
}
