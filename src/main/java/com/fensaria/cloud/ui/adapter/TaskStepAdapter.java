/*
 * Lays out tasks as a horizontal step bar. Each step shows its reward amount and type, a numbered
 * badge and the action name, with connecting lines between steps. Finished steps use the hint
 * color and over badges, while pending ones use the second red and undo badges. The last item
 * takes a separate last variant of either badge.
 */
package com.fensaria.cloud.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.fensaria.cloud.R;
import com.fensaria.cloud.base.BaseListAdapter;
import com.fensaria.cloud.model.bean.TaskBean;
import com.fensaria.cloud.util.AppHelper;
import com.fensaria.cloud.util.RecyclerHelper;
import com.fensaria.cloud.util.StringUtils;

import java.util.List;

public class TaskStepAdapter extends BaseListAdapter<TaskBean> {

    public TaskStepAdapter(Context context, int layoutResId, @Nullable List<TaskBean> data) {
        super(context, layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskBean item) {
        bindTaskStep(helper, item);
    }

    protected void bindTaskStep(BaseViewHolder helper, TaskBean item) {
        // Four steps share the screen width minus 28 dp. At 1080 px and 3x density that is (1080 −
        // 84) / 4 = 249 px per step.
        helper.itemView.getLayoutParams().width = (AppHelper.getScreenWidth() - AppHelper.dpToPx(28.0F)) / 4;

        int color;
        int drawable;
        // A finish count above zero marks the step as done, and zero or less marks it as pending.
        if (item.getFinishCount() > 0) {
            color = ContextCompat.getColor(mContext, R.color.textHint);
            drawable = helper.getAdapterPosition() == getItemCount() - 1 ?
                    R.drawable.ic_step_over_last : R.drawable.ic_step_over;
        } else {
            color = ContextCompat.getColor(mContext, R.color.textRed2);
            drawable = helper.getAdapterPosition() == getItemCount() - 1 ?
                    R.drawable.ic_step_undo_last : R.drawable.ic_step_undo;
        }

        helper.setText(R.id.tv_award_amount, StringUtils.orEmpty(item.getTaskContent())).setTextColor(R.id.tv_award_amount, color);
        helper.setText(R.id.tv_award_type, RecyclerHelper.getRewardName(item.getTaskRewardType())).setTextColor(R.id.tv_award_type, color);
        // Step numbers are one-based from the adapter position, so position 0 shows the step
        // label, a space and 1.
        helper.setText(R.id.tv_step, AppHelper.getString(R.string.step).concat(" ") + (helper.getAdapterPosition() + 1)).setBackgroundRes(R.id.tv_step, drawable);
        helper.setText(R.id.tv_action_name, StringUtils.orEmpty(item.getTaskName()));
        // Here true keeps a line visible, so position alone decides which connecting lines are
        // drawn.
        helper.setGone(R.id.line_step_left, helper.getAdapterPosition() != 0); // 第一项不显示左边连接线
        helper.setGone(R.id.line_step_right, helper.getAdapterPosition() != getItemCount() - 1); // 最后一项不显示右边连接线
    }
}
