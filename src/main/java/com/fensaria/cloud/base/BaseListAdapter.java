/*
 * Extends the quick list adapter with a Context kept in mContext for subclasses to use while
 * binding rows. Both constructors hand the row layout, and the starting items if given, to the
 * base class.
 */
package com.fensaria.cloud.base;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public abstract class BaseListAdapter<K> extends BaseQuickAdapter<K, BaseViewHolder> {
    protected Context mContext;

    public BaseListAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.mContext = context;
    }

    public BaseListAdapter(Context context, int layoutResId, @Nullable List<K> data) {
        super(layoutResId, data);
        this.mContext = context;
    }
}
