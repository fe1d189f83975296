/*
 * Binds stock holding rows showing name, code, market value, profit with its ratio, quantities,
 * cost, price and a check marker. The sign of the loss value decides the color of both the profit
 * and price views, and whether a plus precedes the ratio. The check state is read from the bean,
 * so toggling selection means changing the item and rebinding.
 */
package com.fensaria.cloud.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.fensaria.cloud.R;
import com.fensaria.cloud.base.BaseListAdapter;
import com.fensaria.cloud.model.bean.StockBean;
import com.fensaria.cloud.util.NumberUtils;

public class StockPositionAdapter extends BaseListAdapter<StockBean> {

    public StockPositionAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, StockBean item) {
        bindStock(helper, item);
    }

    protected void bindStock(BaseViewHolder helper, StockBean item) {
        helper.setText(R.id.tv_name, item.getStockName());
        helper.setText(R.id.tv_code, item.getStockCode());
        helper.setText(R.id.tv_market_value, NumberUtils.formatMoney(item.getStockBalance()));

        // Below zero the views turn green and the ratio keeps its own formatting. At zero or more
        // they turn red and the ratio gets a leading plus, so a loss of 0 still shows a plus
        // before its ratio.
        double loss = item.getLoss();
        if (loss < 0) {
            helper.setTextColor(R.id.tv_profit, mContext.getResources().getColor(R.color.textGreen));
            helper.setTextColor(R.id.tv_price, mContext.getResources().getColor(R.color.textGreen));
            helper.setText(R.id.tv_profit, NumberUtils.formatMoney(loss) + "（" + NumberUtils.formatMoney(item.getLossRatio()) + "%）");
        } else {
            helper.setTextColor(R.id.tv_profit, mContext.getResources().getColor(R.color.textRed));
            helper.setTextColor(R.id.tv_price, mContext.getResources().getColor(R.color.textRed));
            helper.setText(R.id.tv_profit, NumberUtils.formatMoney(loss) + "（+" + NumberUtils.formatMoney(item.getLossRatio()) + "%）");
        }

        // Quantities are turned into strings by concatenation, so they appear without number
        // formatting.
        helper.setText(R.id.tv_position, item.getQty() + "");
        helper.setText(R.id.tv_usable, item.getAvailableQty() + "");
        helper.setText(R.id.tv_cost, NumberUtils.formatMoney(item.getCostValue()));
        // The price text is set after its color was chosen above, so it keeps the profit color.
        helper.setText(R.id.tv_price, NumberUtils.formatMoney(item.getPrice()));

        // The marker uses background resources, not the image source, to show the checked or
        // unchecked oval.
        ImageView ivChecked = helper.getView(R.id.iv_checked);
        if (item.isChecked())
            ivChecked.setBackgroundResource(R.drawable.bg_check_oval);
        else
            ivChecked.setBackgroundResource(R.drawable.bg_uncheck_oval);
    }
}
