/*
 * Writes the given TradeManager into the ExperienceContractDetailActivity's tradeManager field,
 * replacing any earlier value.
 */
package com.fensaria.cloud.ui.activity;

import com.fensaria.cloud.model.TradeManager;

public final class ExperienceContractDetailInjector {

    public static void injectTradeManager(ExperienceContractDetailActivity activity, TradeManager tradeManager) {
        activity.tradeManager = tradeManager;

    }
}
