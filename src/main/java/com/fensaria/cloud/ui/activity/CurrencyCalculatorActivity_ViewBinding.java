/*
 * Binds the seven CurrencyCalculatorActivity views, covering the currency labels, swap and search
 * buttons, amount field, and rate and result texts, by id. unbind nulls them again and refuses to
 * run twice.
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

public class CurrencyCalculatorActivity_ViewBinding implements Unbinder {
  private CurrencyCalculatorActivity target;

  @UiThread
  public CurrencyCalculatorActivity_ViewBinding(CurrencyCalculatorActivity target, View source) {
    this.target = target;

    // Each lookup throws at once if its id is missing from the layout or the view has another
    // type. So the activity never sees a null view after binding.
    target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tvFrom'", TextView.class);
    target.btSwap = Utils.findRequiredViewAsType(source, R.id.tv_swap, "field 'btSwap'", Button.class);
    target.tvTo = Utils.findRequiredViewAsType(source, R.id.tv_to, "field 'tvTo'", TextView.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", EditText.class);
    target.btSearch = Utils.findRequiredViewAsType(source, R.id.bt_search, "field 'btSearch'", Button.class);
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tvRate'", TextView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CurrencyCalculatorActivity target = this.target;
    // Clearing target before the fields makes any repeated unbind throw rather than act on a stale
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once the bindings are
    // released.
    target.tvFrom = null;
    target.btSwap = null;
    target.tvTo = null;
    target.etAmount = null;
    target.btSearch = null;
    target.tvRate = null;
    target.tvResult = null;
  }
}
