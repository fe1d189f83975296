/*
 * Binds trade contract rows by first choosing status-dependent values, then running one shared
 * block. The defaults are the stored profit, the real end date, the accumulated-profit title and a
 * gray status background. The trading branch overwrites all four: profit computed from the current
 * asset, the planned end date, the current-profit title and a red background. The shared block
 * then sets the texts, formats the amounts, applies the background and picks the profit color from
 * whichever values were chosen.
 */
package com.fensaria.cloud.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.fensaria.cloud.R;
import com.fensaria.cloud.base.BaseListAdapter;
import com.fensaria.cloud.model.bean.TradeBean;
import com.fensaria.cloud.model.enums.TradeStatus;
import com.fensaria.cloud.util.DateUtils;
import com.fensaria.cloud.util.NumberUtils;
import com.fensaria.cloud.util.StringUtils;
import com.fensaria.cloud.widget.MultiFormatTextView;

import java.util.List;

/**
 * Trial contract row. Trading rows show the live result; all other statuses show the accumulated
 * result.
 */
public class TradeListAdapter extends BaseListAdapter<TradeBean> {

// 终止状态用灰色背景：bg_shape_gray_oval
// 非终止用红色背景：bg_shape_red_oval

    public TradeListAdapter(Context context, int layoutId, @Nullable List<TradeBean> data) {
        // Uses the base constructor that also takes the initial rows.
        super(context, layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TradeBean item) {
        bindTrade(helper, item);
    }

    protected void bindTrade(BaseViewHolder helper, TradeBean tradeBean) {
        // 交易的用户产品名
        String productName = tradeBean.getProduct() == null ? "" : tradeBean.getProduct().getProductName();
        // 总资产
        double assetsAmount = tradeBean.getWfcurrpercent() == null ? 0d : tradeBean.getWfcurrpercent().getAssetValue();
        // Starts from the stored profit; only the trading branch recomputes it.
        double profitLoss = tradeBean.getProfitLoss();
        // 交易周期中的结束时间
        String endTradeDate = tradeBean.getRealEndDate();
        // 盈亏标题
        String profitLossTitle = "累计盈亏";
        // 状态背景
        int statusBgId = R.drawable.bg_shape_gray_oval;

        // 交易中时显示当前盈亏
        if (tradeBean.getStatus() == TradeStatus.TRADING.getStatus()) {
            // Live profit: an asset of 10500 minus a wfPercent of 10000 gives 500, which replaces
            // the stored value.
            profitLoss = assetsAmount - tradeBean.getWfPercent();
            // Trading rows show the planned end date instead of the real one.
            endTradeDate = tradeBean.getEndTradeDate();
            profitLossTitle = "当前盈亏";
            statusBgId = R.drawable.bg_shape_red_oval;
        }

        // Computed after the branch, so it uses whichever profit was chosen. The divisor is lever
        // plus unlever capital, so 500 over 10000 gives 0.05. A zero divisor yields an infinite or
        // NaN double rather than an exception.
        String profitRatio = NumberUtils.formatPercent(profitLoss / (tradeBean.getLeverCapitalAmount() + tradeBean.getUnLeverCapitalAmount()));

        // 交易产品名称
        helper.setText(R.id.tv_product_name, StringUtils.orEmpty(productName));
        // 当前交易状态
        helper.setText(R.id.tv_status, StringUtils.orEmpty(tradeBean.getStatusNm()));
        // 交易周期
        helper.setText(R.id.tv_time, DateUtils.formatDateRange(tradeBean.getFirstTradeDate(), endTradeDate));

        MultiFormatTextView mftvAssetsAmount = helper.getView(R.id.mftv_assets_amount);
        MultiFormatTextView mftvContractAmount = helper.getView(R.id.mftv_contract_amount);
        MultiFormatTextView mftvProfit = helper.getView(R.id.mftv_profit);

        mftvAssetsAmount.format(NumberUtils.formatAmount(assetsAmount));
        // The contract amount is lever capital plus the borrowed amount, so 2000 and 8000 give
        // 10000.
        mftvContractAmount.format(NumberUtils.formatAmount(tradeBean.getLeverCapitalAmount() + tradeBean.getBorrowAmount()));

        // 设置状态背景
        helper.setBackgroundRes(R.id.tv_status, statusBgId);

        // Only a negative profit takes the first color code; zero uses the second, as gains do.
        if (profitLoss < 0) {
            mftvProfit.setTextMulti(profitLossTitle + " //#28c144" + NumberUtils.formatAmount(profitLoss) + " (" + profitRatio +")");
        } else {
            mftvProfit.setTextMulti(profitLossTitle + " //#d94338" + NumberUtils.formatAmount(profitLoss) + " (" + profitRatio +")");
        }
    }

}
