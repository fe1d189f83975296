/*
 * Butter Knife view binding for ValidateIDCardActivity. The constructor assigns the name field, ID
 * field and next-step button from the root view. unbind nulls them and the stored activity, and a
 * second call throws IllegalStateException.
 */
package com.fensaria.cloud.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensaria.cloud.R;

public class ValidateIDCardActivity_ViewBinding implements Unbinder {
    private ValidateIDCardActivity activity;

    @UiThread
    public ValidateIDCardActivity_ViewBinding(ValidateIDCardActivity target, View source) {
        // Kept so unbind can find the target. It is nulled there to mark the bindings as cleared.
        this.activity = target;

        target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
        target.mEtIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'mEtIdCard'", EditText.class);
        // Throws if the layout lacks this id or the view is not a Button.
        target.mBtnNextStep = Utils.findRequiredViewAsType(source, R.id.btn_next_step, "field 'mBtnNextStep'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ValidateIDCardActivity target = this.activity;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        target.mEtName = null;
        target.mEtIdCard = null;
        target.mBtnNextStep = null;
    }
}
