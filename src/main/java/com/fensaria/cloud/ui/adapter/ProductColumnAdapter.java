/*
 * Renders product categories as fixed-width tiles, each with a name and an icon loaded from the
 * server image base plus the item's icon path.
 */
package com.fensaria.cloud.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.fensaria.cloud.R;
import com.fensaria.cloud.app.ServerUrls;
import com.fensaria.cloud.base.BaseListAdapter;
import com.fensaria.cloud.model.bean.ProductColumnBean;
import com.fensaria.cloud.util.AppHelper;
import com.fensaria.cloud.util.ImageLoader;
import com.fensaria.cloud.util.StringUtils;

import java.util.List;

public class ProductColumnAdapter extends BaseListAdapter<ProductColumnBean> {

    public ProductColumnAdapter(Context context, int layoutResId, @Nullable List<ProductColumnBean> data) {
        super(context, layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductColumnBean item) {
        bindProductColumn(helper, item);
    }

    protected void bindProductColumn(BaseViewHolder helper, ProductColumnBean item) {
        // Each tile takes a quarter of the screen width, so 1080 px gives 270 px tiles. The
        // existing layout params are changed in place before layout.
        helper.itemView.getLayoutParams().width = AppHelper.getScreenWidth() / 4;
        helper.setText(R.id.tv_name, StringUtils.orEmpty(item.getName()));
        // The bean's icon path is appended directly to the image base from ServerUrls, with no
        // separator added.
        ImageLoader.getInstance().loadImageByContext(mContext, (ImageView) helper.getView(R.id.iv), ServerUrls.getInstance().getImageUrl() + item.getIcon());
    }
}
