/*
 * Binds exchangeable coupon rows: the face amount on a background chosen by amount tier, the
 * points the coupon costs, its type name, and a click hook on the exchange button.
 */
package com.fensaria.cloud.ui.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.fensaria.cloud.R;
import com.fensaria.cloud.base.BaseListAdapter;
import com.fensaria.cloud.model.bean.CouponModelBean;
import com.fensaria.cloud.util.NumberUtils;
import com.fensaria.cloud.util.StringUtils;

public class CouponAdapter extends BaseListAdapter<CouponModelBean> {

    public CouponAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponModelBean item) {
        bindCouponModel(helper, item);
    }

    protected void bindCouponModel(BaseViewHolder helper, CouponModelBean couponModelBean) {
        View view = helper.getView(R.id.rl_bg_money);
        helper.setText(R.id.tv_coupon_amount, NumberUtils.formatWhole(couponModelBean.getAmount()));
        // Tiers are below 200 blue, 200 up to below 1000 orange, and 1000 or more red. For
        // example, 199.5 is blue, 200 is orange and 1000 is red.
        if (couponModelBean.getAmount() < 200) {
            view.setBackgroundResource(R.drawable.bg_coupon_blue);
        } else if (couponModelBean.getAmount() < 1000) {
            view.setBackgroundResource(R.drawable.bg_coupon_orange);
        } else {
            view.setBackgroundResource(R.drawable.bg_coupon_red);
        }

        // The points value is followed by the points label.
        helper.setText(R.id.tv_integral, NumberUtils.formatWhole(couponModelBean.getIntegralValue()) + " 积分");
        helper.setText(R.id.tv_name, StringUtils.orEmpty(couponModelBean.getCouponTypeName()));
        // Clicks on the exchange button go to the adapter's item-child click listener rather than
        // to the row click.
        helper.addOnClickListener(R.id.tv_exchange);

    }

}
