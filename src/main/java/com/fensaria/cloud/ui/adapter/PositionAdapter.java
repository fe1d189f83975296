/*
 * Binds a trade position row: product name, status, trade date range, total asset, contract
 * amount, current profit with its ratio, and a tag for expired or unpaid trades. A missing product
 * falls back to an empty name, and a missing current-value object falls back to an asset of 0.
 */
package com.fensaria.cloud.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.fensaria.cloud.R;
import com.fensaria.cloud.base.BaseListAdapter;
import com.fensaria.cloud.model.bean.TradeBean;
import com.fensaria.cloud.util.DateUtils;
import com.fensaria.cloud.util.NumberUtils;
import com.fensaria.cloud.util.StringUtils;
import com.fensaria.cloud.widget.MultiFormatTextView;

public class PositionAdapter extends BaseListAdapter<TradeBean> {

    public PositionAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    protected void convert(BaseViewHolder helper, TradeBean item) {
        bindPosition(helper, item);
    }

    protected void bindPosition(BaseViewHolder helper, TradeBean tradeBean) {
        // 交易的用户产品名
        helper.setText(R.id.tv_name, StringUtils.orEmpty(tradeBean.getProduct() == null ? "" : tradeBean.getProduct().getProductName()));
        // 交易状态
        helper.setText(R.id.tv_status, StringUtils.orEmpty(tradeBean.getStatusNm()));
        // 交易周期
        helper.setText(R.id.tv_time, DateUtils.formatDateRange(tradeBean.getFirstTradeDate(), tradeBean.getEndTradeDate()));

        // The three number views take pre-formatted strings, through format or through
        // setTextMulti.
        MultiFormatTextView mftvTotalAsset = helper.getView(R.id.tv_total_asset);
        MultiFormatTextView mftvContractAmount = helper.getView(R.id.tv_contract_amount);
        MultiFormatTextView mftvProfit = helper.getView(R.id.mftv_profit);

        // 设置数值
        double assetValue = tradeBean.getWfcurrpercent() == null ? 0d : tradeBean.getWfcurrpercent().getAssetValue();
        // 总资产
        mftvTotalAsset.format(NumberUtils.formatMoney(assetValue));
        // 合约
        mftvContractAmount.format(NumberUtils.formatMoney(tradeBean.getLeverCapitalAmount() + tradeBean.getBorrowAmount()));

        // Profit is the current asset minus the bean's wfPercent, and the ratio divides it by
        // lever plus unlever capital. For example, asset 10500 and wfPercent 10000 give 500; with
        // capitals of 2000 and 8000 the ratio input is 0.05. A zero sum gives an infinite or NaN
        // double, not an exception.
        double profitLoss = assetValue - tradeBean.getWfPercent();
        // 收益率或损失比
        String profitRatio = NumberUtils.formatPercent(profitLoss / (tradeBean.getLeverCapitalAmount() + tradeBean.getUnLeverCapitalAmount()));

        // Zero counts as a gain; the two branches differ only in the color code after the //
        // marker.
        if (profitLoss >= 0) {
            mftvProfit.setTextMulti("当前盈亏 //#d9463b" + NumberUtils.formatMoney(profitLoss) + " (" + profitRatio +")");
        } else {
            mftvProfit.setTextMulti("当前盈亏 //#29c244" + NumberUtils.formatMoney(profitLoss) + " (" + profitRatio +")");
        }
        // 过期标签或者欠费标签，正常状态IV消失

        if (tradeBean.isWhetherOweFee() || tradeBean.isWhetherOverTime()) {
            // Expired takes precedence: if both flags are set, the tag shows ic_expire.
            helper.setGone(R.id.iv_tag, true);
            if (tradeBean.isWhetherOverTime()) {
                helper.setBackgroundRes(R.id.iv_tag, R.drawable.ic_expire);
            } else {
                helper.setBackgroundRes(R.id.iv_tag, R.drawable.ic_arrearage);
            }
        } else {
            // Rows with neither flag drop the tag from the layout.
            helper.setGone(R.id.iv_tag, false);
        }
    }

}
