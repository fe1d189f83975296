/*
 * Binds TradeFlowActivity's RecyclerView and SwipeRefreshLayout fields to the views with ids rv
 * and srl, and sets them back to null in unbind. The first unbind also clears the stored activity,
 * so a second call throws IllegalStateException.
 */
package com.fensaria.cloud.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensaria.cloud.R;

public class TradeFlowActivity_ViewBinding implements Unbinder {
    private TradeFlowActivity activity;

    @UiThread
    public TradeFlowActivity_ViewBinding(TradeFlowActivity activity, View view) {
        this.activity = activity;

        // findRequiredViewAsType fails when the id is missing or the view has another type, and
        // names the field in its message.
        activity.mRv = Utils.findRequiredViewAsType(view, R.id.rv, "field 'mRv'", RecyclerView.class);
        activity.mSrl = Utils.findRequiredViewAsType(view, R.id.srl, "field 'mSrl'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TradeFlowActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;

        activity.mRv = null;
        activity.mSrl = null;
    }
}
