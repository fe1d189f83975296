/*
 * Binds quota-ledger rows showing the type name, a signed and colored amount, the remaining quota
 * and the formatted creation time. Values are formatted with formatAmount.
 */
package com.fensaria.cloud.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.fensaria.cloud.R;
import com.fensaria.cloud.base.BaseListAdapter;
import com.fensaria.cloud.util.DateUtils;
import com.fensaria.cloud.util.NumberUtils;
import com.fensaria.cloud.util.StringUtils;
import com.fensaria.cloud.model.bean.QuotaFlowBean;

public class QuotaFlowAdapter extends BaseListAdapter<QuotaFlowBean> {

    public QuotaFlowAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuotaFlowBean item) {
        bindQuotaFlow(helper, item);
    }

    protected void bindQuotaFlow(BaseViewHolder helper, QuotaFlowBean item) {
        helper.setText(R.id.tv_name, StringUtils.orEmpty(item.getTypeName()));

        // Green is the default color. Amounts of zero or more switch to red and get a leading
        // plus, so 0 is shown with a plus.
        int color = ContextCompat.getColor(helper.itemView.getContext(), R.color.textGreen);
        String amount = NumberUtils.formatAmount(item.getAmount());
        if (item.getAmount() >= 0) {
            color = ContextCompat.getColor(helper.itemView.getContext(), R.color.redBase);
            amount = "+" + amount;
        }
        helper.setText(R.id.tv_amount, amount).setTextColor(R.id.tv_amount, color);

        // The balance is prefixed with a label meaning remaining quota.
        helper.setText(R.id.tv_balance, "剩余额度：" + NumberUtils.formatAmount(item.getBalance()));
        // The creation time uses the dot-separated date and hour:minute pattern shared with the
        // points ledger.
        helper.setText(R.id.tv_date, DateUtils.formatDate(item.getCreateTime(), "yyyy.MM.dd HH:mm"));
    }
}
