/*
 * Fills one message row per list item. convert casts each item to MessageDetailBean and passes it
 * to bindItem, which sets the time, the type name, a body line and a type icon. Message type 2
 * shows the full content, and every other type shows only the title.
 */
package com.fensaria.cloud.ui.activity;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.fensaria.cloud.R;
import com.fensaria.cloud.base.BaseListAdapter;
import com.fensaria.cloud.model.bean.MessageDetailBean;

public class MessageDetailAdapter extends BaseListAdapter {

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        // The cast throws ClassCastException if the list holds anything other than
        // MessageDetailBean.
        bindItem(holder, (MessageDetailBean) item);
    }

    public MessageDetailAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }


    protected void bindItem(BaseViewHolder holder, MessageDetailBean data) {
        holder.setText(R.id.tv_time, data.getCreateTime());
        holder.setText(R.id.tv_title, data.getMessageTypeNm());
        ImageView iconView = holder.getView(R.id.iv_icon);
        TextView contentView = holder.getView(R.id.tv_content);
        if (data.getMessageType() == 2) {
            contentView.setText(data.getMessageContent());
        } else {
            contentView.setText(data.getMessageTitle());
        }

        // A type other than 0, 1 or 2 matches no case and sets no icon, so a reused row keeps the
        // icon it showed before.
        switch (data.getMessageType()) {
            case 0:
                iconView.setImageResource(R.drawable.ic_message_common);
                break;
            case 1:
                iconView.setImageResource(R.drawable.ic_message_activity);
                break;
            case 2:
                iconView.setImageResource(R.drawable.ic_message_system);
                break;
        }
    }

}
