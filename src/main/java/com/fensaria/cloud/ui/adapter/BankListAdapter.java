/*
 * Binds bank rows in a list. Each row shows the bank name, a logo loaded from the server image
 * base URL joined with the bank's logo path, and a selected marker whose visibility follows the
 * bean's selected flag.
 */
package com.fensaria.cloud.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.fensaria.cloud.R;
import com.fensaria.cloud.app.ServerUrls;
import com.fensaria.cloud.base.BaseListAdapter;
import com.fensaria.cloud.model.bean.BankBean;
import com.fensaria.cloud.util.ImageLoader;

import java.util.List;

public class BankListAdapter extends BaseListAdapter<BankBean> {

    public BankListAdapter(Context context, int layoutId, @Nullable List<BankBean> data) {
        super(context, layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankBean item) {
        bindBank(helper, item);
    }

    protected void bindBank(BaseViewHolder helper, BankBean bankBean) {
        // setGone's second argument means visible, so the marker is shown only for the selected
        // bank and is removed from the layout for every other row.
        if (bankBean.isSelected()) {
            helper.setGone(R.id.iv_selected, true);
        } else {
            helper.setGone(R.id.iv_selected, false);
        }
        helper.setText(R.id.tv_name, bankBean.getBankName());
        // 加载银行logo
        String bankLogo = bankBean.getBankLogo();
        // The logo path is appended straight to the image base URL with no separator added, so the
        // path has to fit that base as it stands.
        ImageView imageView = helper.getView(R.id.iv_circular);
        // 加载图片
        ImageLoader.getInstance().loadImageByContext(mContext, imageView, ServerUrls.getInstance().getImageUrl() + bankLogo);
    }

}
