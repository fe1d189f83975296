/*
 * Helpers for BaseQuickAdapter lists: feeding paged results into an adapter and ending load-more,
 * building the empty-list view, stopping a pull-to-refresh spinner, and mapping reward type codes
 * to display names.
 */
package com.fensaria.cloud.util;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensaria.cloud.R;
import com.fensaria.cloud.widget.MultiFormatTextView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerHelper {

    /**
     * 加载列表的数据
     */
    public static <T, K extends BaseViewHolder> void setPageData(List<T> data, BaseQuickAdapter<T, K> adapter, int pageIndex, int pageSize) {
        // A null page becomes an empty list, so it still resets page 1 and counts as a short page
        // that ends paging.
        if (data == null) {
            data = new ArrayList<>();
        }
        if (adapter == null) {
            return;
        }
        // Page 1 replaces the adapter's data and later pages append to it, so page numbering is
        // 1-based.
        if (pageIndex == 1) {
            adapter.setNewData(data);
        } else {
            adapter.addData(data);
        }
        // A page shorter than pageSize means there is no more data. With pageSize 20, a page of 13
        // items ends load-more, while exactly 20 allows another request.
        if (data.size() < pageSize) {
            adapter.loadMoreEnd(true);
        } else {
            adapter.loadMoreComplete();
        }
    }

    /**
     * 设置空列表提示
     */
    public static void setEmptyView(Context context, BaseQuickAdapter adapter, View.OnClickListener clickListener, Object... hints) {
        adapter.setEmptyView(createEmptyView(context, clickListener, hints));
    }

    /**
     * 构建RecyclerView空列表
     */
    public static View createEmptyView(Context context, View.OnClickListener clickListener, Object... hints) {
        // The view is inflated without a parent, so layout params are set here to fill the list's
        // width and wrap its content height.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_empty, null);
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        MultiFormatTextView tvHint = view.findViewById(R.id.mftv_hint);
        // The hints go to MultiFormatTextView.format unchanged, and a non-null listener makes only
        // the hint text clickable.
        tvHint.format(hints);
        if (clickListener != null) {
            tvHint.setOnClickListener(clickListener);
        }
        return view;
    }

    /**
     * 停止刷新列表动画
     */
    public static void stopRefreshing(SwipeRefreshLayout swipeRefreshLayout) {
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * 根据奖励类型获取名称
     */
    public static String getRewardName(int rewardType) {
        // Codes 1, 2 and 3 map to the integral, coupon and experience-quota strings, and any other
        // code gives an empty string.
        switch (rewardType) {
            case 1:
                return AppHelper.getString(R.string.integral);
            case 2:
                return AppHelper.getString(R.string.coupon);
            case 3:
                return AppHelper.getString(R.string.experience_quota2);
            default:
                return "";
        }
    }

}
