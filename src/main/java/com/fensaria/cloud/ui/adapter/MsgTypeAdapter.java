/*
 * Binds the message-type entries passed in at construction to a list whose rows show only the type
 * name.
 */
package com.fensaria.cloud.ui.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseViewHolder;
import com.fensaria.cloud.R;
import com.fensaria.cloud.base.BaseListAdapter;
import com.fensaria.cloud.model.bean.MsgTypeBean;

import java.util.List;

public class MsgTypeAdapter extends BaseListAdapter<MsgTypeBean> {

    public MsgTypeAdapter(Activity context, int layoutResId, List<MsgTypeBean> data) {
        super(context, layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgTypeBean item) {
        bindMsgType(helper, item);
    }

    /**
     * The name is bound as returned, without the orEmpty guard that the other adapters apply.
     */
    protected void bindMsgType(BaseViewHolder helper, MsgTypeBean item) {
        helper.setText(R.id.tv_type, item.getName());
    }
}
