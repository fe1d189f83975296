/*
 * Butter Knife binding for the withdrawal screen. The constructor looks up its three views in the
 * given root by id and assigns them to the activity's fields. unbind clears those fields again and
 * can run only once.
 */
package com.fensaria.cloud.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensaria.cloud.R;

public class TradeDrawCashActivity_ViewBinding implements Unbinder {
    private TradeDrawCashActivity target;

    @UiThread
    public TradeDrawCashActivity_ViewBinding(TradeDrawCashActivity target, View source) {
        this.target = target;

        target.mTvCanDrawAmount = Utils.findRequiredViewAsType(source, R.id.tv_can_draw_amount, "field 'mTvCanDrawAmount'", TextView.class);
        target.mEtDrawAmount = Utils.findRequiredViewAsType(source, R.id.et_draw_profit, "field 'mEtDrawAmount'", EditText.class);
        target.mBtnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TradeDrawCashActivity target = this.target;
        // Nulling this.target first means a second unbind call fails here and does not repeat the
        // clearing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvCanDrawAmount = null;
        target.mEtDrawAmount = null;
        target.mBtnConfirm = null;
    }
}
