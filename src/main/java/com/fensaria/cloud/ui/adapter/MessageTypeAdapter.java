/*
 * Renders one row per message category, showing the category name, a preview and time of its
 * latest message, a category icon and an unread red dot. bindMessageType reads the latest message
 * once and derives the content text, the icon and the dot state from it and from the category
 * type.
 */
package com.fensaria.cloud.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.fensaria.cloud.R;
import com.fensaria.cloud.base.BaseListAdapter;
import com.fensaria.cloud.model.bean.MessageDetailBean;
import com.fensaria.cloud.model.bean.MessageTypeBean;
import com.fensaria.cloud.util.StringUtils;

public class MessageTypeAdapter extends BaseListAdapter<MessageTypeBean> {

    public MessageTypeAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageTypeBean item) {
        bindMessageType(helper, item);
    }

    protected void bindMessageType(BaseViewHolder helper, MessageTypeBean item) {
        helper.setText(R.id.tv_title, item.getTypeName());
        int type = item.getMessageType();
        MessageDetailBean detail = item.getLatelyMessage();
        ImageView ivIcon = helper.getView(R.id.iv_icon);
        // When there is no latest message, the time view is not set, and a fixed text saying there
        // are no new messages is shown instead.
        if (detail != null) {
            helper.setText(R.id.tv_time, StringUtils.orEmpty(detail.getCreateTime()));
            // Type 2 rows preview the message body, and every other type previews the message
            // title.
            if (type == 2) {// 系统消息
                helper.setText(R.id.tv_content, StringUtils.orEmpty(detail.getMessageContent()));
            } else {
                helper.setText(R.id.tv_content, StringUtils.orEmpty(detail.getMessageTitle()));
            }

        } else {
            helper.setText(R.id.tv_content, "当前没有新消息");
        }
        // Types outside 0 to 2 set no icon, so a reused view keeps the icon it already had.
        switch (type) {
            case 0: // 日常信息
                ivIcon.setImageResource(R.drawable.ic_message_common);
                break;
            case 1: // 活动信息
                ivIcon.setImageResource(R.drawable.ic_message_activity);
                break;
            case 2: // 系统信息
                ivIcon.setImageResource(R.drawable.ic_message_system);
                break;
        }
        // The dot is shown only for unread categories that have a latest message, because setGone
        // with false hides the view.
        if (item.isRead() || detail == null) { // 已读
            helper.setGone(R.id.iv_red_dot, false);
        } else {
            helper.setGone(R.id.iv_red_dot, true);
        }
    }
}
