/*
 * Lets the user pick an experience amount on a scale ruler, previews the trade terms for it, and
 * submits an application. The presenter supplies the quota through showQuota, the product through
 * showExperienceProduct, and trade calculations through showTradeBean or showTradeResult. The
 * ruler's selection callback writes the amount into mTvApplyQuota, and that view's text watcher
 * asks for a preview. The confirm button checks the same text against the displayed quota before
 * it asks for the real calculation. Previews, results and submits all need experienceProduct,
 * which stays null until the product list has loaded.
 */
package com.fensaria.cloud.ui.fragment;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.fensaria.cloud.R;
import com.fensaria.cloud.a.ExperienceContract;
import com.fensaria.cloud.base.BaseFragment;
import com.fensaria.cloud.model.bean.ExperienceProductBean;
import com.fensaria.cloud.model.bean.ProductBean;
import com.fensaria.cloud.model.bean.TradeBean;
import com.fensaria.cloud.presenter.JoinExperiencePresenter;
import com.fensaria.cloud.ui.activity.ApplyExperienceActivity;
import com.fensaria.cloud.util.NumberUtils;
import com.fensaria.cloud.util.ToastUtils;
import com.fensaria.cloud.widget.EventBus;
import com.fensaria.cloud.widget.ScaleSelectView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p> 参与体验
 */

public class JoinExperienceFragment extends BaseFragment<JoinExperiencePresenter> implements
        ExperienceContract.ExperiencePresenter {

    @BindView(R.id.tv_quota)
    TextView mTvQuota;
    @BindView(R.id.tv_term)
    TextView mTvTerm;
    @BindView(R.id.tv_apply_quota)
    TextView mTvApplyQuota;
    @BindView(R.id.ssv_select_quota)
    ScaleSelectView mSsvSelectQuota;
    @BindView(R.id.tv_deposit)
    TextView mTvDeposit;
    @BindView(R.id.tv_alert_line)
    TextView mTvAlertLine;
    @BindView(R.id.tv_stop_line)
    TextView mTvStopLine;
    @BindView(R.id.bt_confirm)
    Button mBtConfirm;
    @BindView(R.id.srl)
    SwipeRefreshLayout mSrl;

    /**
     * Set only by showExperienceProduct. Until then requestPreview skips silently, while
     * submitApply and showTradeResult show a toast and reload the product list.
     */
    private ExperienceProductBean experienceProduct;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_join_experience;
    }

    @Override
    protected void initViews() {

        // Builds 201 labels from "0" to "200000" in steps of 1000, so index 5 is "5000". The
        // callback copies the chosen label into mTvApplyQuota, which fires the text watcher
        // registered in initListeners.
        List<String> numberList = new ArrayList<>();
        for (int i = 0; i < 201; i++) {
            numberList.add(i * 1000 + "");
        }
        mSsvSelectQuota.setItems(numberList, s -> mTvApplyQuota.setText(s));
    }

    @Override
    protected void initListeners() {
        // 申请体验
        mBtConfirm.setOnClickListener(view -> submitApply());

        // 金额输入框变化监听
        mTvApplyQuota.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String applyNum = editable.toString();
                // Every text change, from the ruler or otherwise, leads here. requestPreview
                // filters out empty and non-positive amounts.
                requestPreview(applyNum);
            }
        });

        // Pull-to-refresh reloads both the quota and the product list, and hideLoading ends the
        // spinner.
        mSrl.setOnRefreshListener(() -> {
            presenter.loadExperienceQuota("experience");
            presenter.loadExperienceList("experience");
        });
    }

    /**
     * Empty text sends nothing. A value that NumberUtils.toInt turns into 0 or less, such as "0",
     * resets deposit, stop line and alert line to "0" without any request.
     */
    private void requestPreview(String applyNum) {
        if (TextUtils.isEmpty(applyNum)) {
            return;
        }
        int applyAmount = NumberUtils.toInt(applyNum);
        if (applyAmount <= 0) {
            mTvDeposit.setText("0");
            mTvStopLine.setText("0");
            mTvAlertLine.setText("0");
            return;
        }

        // With no product loaded there is nothing to price yet. showExperienceProduct later
        // scrolls the ruler, and the resulting text change brings a fresh preview.
        if (experienceProduct == null || experienceProduct.getProduct() == null) {
            return;
        }

        // Same keys as in submitApply, but borrowAmount stays the raw text here and the flag is
        // false, while submitApply passes the parsed int and true.
        Map<String, Object> map = new HashMap<>();
        map.put("productId", experienceProduct.getProduct().getId());
        map.put("borrowAmount", applyNum);
        map.put("pzMultiple", 5);
        map.put("datVer", experienceProduct.getProduct().getDatVer());
        presenter.calculateTrade(map, false);
    }

    @Override
    protected void initData() {
        presenter.loadExperienceQuota("experience");
        presenter.loadExperienceList("experience");
        // 创建体验单成功
        addDisposable(EventBus.getInstance().subscribe("TAG_CREATE_EXPERIENCE_SUCCESS", (Integer createSuccess) -> {
            // Only the value 1 reloads the quota; any other value posted on this event is ignored.
            if (createSuccess == 1) {
                presenter.loadExperienceQuota("experience");
            }
        }));
    }

    @Override
    protected void injectComponent() {
        buildComponent().inject(this);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // unbind sets mSrl to null, so a hideLoading that arrives after the views are gone must
        // not touch it.
        if (mSrl != null) {
            mSrl.setRefreshing(false);
        }
    }

    @Override
    public void showQuota(String availableQuota) {
        // The quota is kept only as this text: submitApply reads it back with NumberUtils.toInt as
        // the remaining quota.
        mTvQuota.setText(availableQuota);
    }

    @Override
    public void showExperienceProduct(ExperienceProductBean productBean) {
        this.experienceProduct = productBean;
        // The ruler counts from its middle item (100000), so index 98 selects 2000; the text change
        // it causes asks for a preview now that a product is set.
        mSsvSelectQuota.smoothScrollToIndex(98, 300);
    }

    @Override
    public void showTradeBean(TradeBean tradeBean) {
        if (tradeBean == null) {
            return;
        }
        ProductBean product = tradeBean.getProduct();
        if (product != null) {
            String term = "";
            // cycleType 0 gives trading days, 2 gives weeks, and any other value gives months; for
            // example, wfDuration 3 with cycleType 2 shows "3周".
            if (product.getCycleType() == 0) {
                term = tradeBean.getWfDuration() + "个交易日";
            } else if (product.getCycleType() == 2) {
                term = tradeBean.getWfDuration() + "周";
            } else {
                term = tradeBean.getWfDuration() + "个月";
            }
            mTvTerm.setText(term);
        }

        // Only the deposit goes through formatAmount; the alert and stop lines are shown exactly
        // as the bean gives them.
        mTvDeposit.setText(NumberUtils.formatAmount(tradeBean.getLeverCapitalAmount()));
        mTvAlertLine.setText(tradeBean.getWfAlertPercent());
        mTvStopLine.setText(tradeBean.getWfOpenLine());
    }

    @Override
    public void showTradeResult(TradeBean tradeBean) {
        // Without a loaded product there is no activity id to pass on, so the user is asked to
        // retry and the product list is reloaded.
        if(experienceProduct == null || experienceProduct.getProduct() == null) {
            ToastUtils.showToast(getString(R.string.data_exception_try_later));
            presenter.loadExperienceList("experience");
            return;
        }
        Intent intent = new Intent(getActivity(), ApplyExperienceActivity.class);
        intent.putExtra("INTENT_ACTIVITY_ID", experienceProduct.getActivityId());
        intent.putExtra("INTENT_TRADE_BEAN", tradeBean);
        openActivity(intent);
    }

    /**
     * <p>申请体验资金
     */
    private void submitApply() {
        if(experienceProduct == null || experienceProduct.getProduct() == null) {
            ToastUtils.showToast(getString(R.string.data_exception_try_later));
            presenter.loadExperienceList("experience");
            return;
        }

        // Both numbers are parsed from the displayed text, so the check compares the ruler's label
        // with the shown quota.
        int applyQuota = NumberUtils.toInt(mTvApplyQuota.getText().toString());
        int remainQuota = NumberUtils.toInt(mTvQuota.getText().toString());
        if (applyQuota <= 0) {
            ToastUtils.showToast("申请资金需大于0");
            return;
        }
        // An amount that is too large moves the ruler back toward the remaining quota using the
        // ruler's index mapping; remainQuota 5000 gives (100000 - 5000) / 1000 = 95. When no quota
        // is left the ruler stays where it is.
        if (applyQuota > remainQuota) {
            ToastUtils.showToast("可配额度不足");
            if (remainQuota > 0) {
                mSsvSelectQuota.smoothScrollToIndex((100000 - remainQuota) / 1000, 300);
            }
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("productId", experienceProduct.getProduct().getId());
        map.put("borrowAmount", applyQuota);
        map.put("pzMultiple", 5);
        map.put("datVer", experienceProduct.getProduct().getDatVer());
        presenter.calculateTrade(map, true);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Later visits reload only the quota; the first load is left to initData.
        if (isVisibleToUser && !isFirstLoad()) {
            presenter.loadExperienceQuota("experience");
        }
    }


}
