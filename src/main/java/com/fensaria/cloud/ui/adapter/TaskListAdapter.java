/*
 * Binds a vertical task list. Each row shows the task title, an optional subtitle, the reward text
 * and icon, and whether the task can still be acted on. Position decides the top and bottom
 * decorations, and the finish count together with the task key decides if the row stays enabled.
 */
package com.fensaria.cloud.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.fensaria.cloud.R;
import com.fensaria.cloud.base.BaseListAdapter;
import com.fensaria.cloud.model.bean.TaskBean;
import com.fensaria.cloud.util.RecyclerHelper;

import java.util.List;

public class TaskListAdapter extends BaseListAdapter<TaskBean> {

    public TaskListAdapter(Context context, int layoutResId, @Nullable List<TaskBean> data) {
        super(context, layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskBean item) {
        bindTaskList(helper, item);
    }

    protected void bindTaskList(BaseViewHolder helper, TaskBean item) {
        // Only the first row clears the top background, and other positions leave it as it is.
        if (helper.getAdapterPosition() == 0) helper.setBackgroundRes(R.id.view_top, 0);
        // The last row clears the bottom background and hides the divider. Every other row gets
        // the loading background color and a visible divider.
        if (helper.getAdapterPosition() == getItemCount() - 1) {
            helper.setBackgroundRes(R.id.view_bottom, 0);
            helper.setGone(R.id.view_decoration, false);
        } else {
            helper.setBackgroundRes(R.id.view_bottom, R.color.bgLoading);
            helper.setGone(R.id.view_decoration, true);
        }

        helper.setText(R.id.tv_title, item.getTaskName());
        // The task key must be non-null because equals is called on it. One specific key adds a
        // subtitle excluding trial contracts, and every other key clears the subtitle.
        if (item.getTaskKey().equals("firstTradeIntegral")) {
            helper.setText(R.id.tv_subhead, "（除体验合约）");
        } else {
            helper.setText(R.id.tv_subhead, "");
        }

        // The reward text is the task content followed by the reward type's name from
        // RecyclerHelper.
        helper.setText(R.id.tv_awary, item.getTaskContent() + RecyclerHelper.getRewardName(item.getTaskRewardType()));
        // Reward type 1 shows the points icon, 2 the coupon icon, and any other value the quota
        // icon.
        if (item.getTaskRewardType() == 1) {
            helper.setBackgroundRes(R.id.iv_icon, R.drawable.ic_integral);
        } else if (item.getTaskRewardType() == 2) {
            helper.setBackgroundRes(R.id.iv_icon, R.drawable.ic_personal_coupon);
        } else {
            helper.setBackgroundRes(R.id.iv_icon, R.drawable.ic_quota);
        }

        // A finished task is disabled and its go-to arrow is hidden. The exception is the question
        // task, which stays enabled just like an unfinished task.
        if (item.getFinishCount() > 0) { // 已完成
            if (item.getTaskKey().equals("newerQuestion")) {// 答题除外
                helper.itemView.setEnabled(true);
                helper.getView(R.id.iv_done).setEnabled(true);
                helper.setGone(R.id.iv_to_finish, true);
            } else {
                helper.itemView.setEnabled(false);
                helper.getView(R.id.iv_done).setEnabled(false);
                helper.setGone(R.id.iv_to_finish, false);
            }
        } else {
            helper.itemView.setEnabled(true);
            helper.getView(R.id.iv_done).setEnabled(true);
            helper.setGone(R.id.iv_to_finish, true);
        }
    }
}
