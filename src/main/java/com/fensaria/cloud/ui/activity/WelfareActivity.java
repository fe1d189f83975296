/*
 * Daily welfare page: a sign-in streak shown on seven day markers and a progress bar, a sign-in
 * button, and a task list. initListeners asks the presenter for today's sign-in status and for the
 * tasks. The presenter answers through showSignedStatus, showSignInResult and showTasks. Tapping a
 * task routes on its task key, and screens started with request code 1 reload the tasks when they
 * return.
 */
package com.fensaria.cloud.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.fensaria.cloud.R;
import com.fensaria.cloud.a.SignInContract;
import com.fensaria.cloud.base.BaseActivity;
import com.fensaria.cloud.model.bean.IsSignedResp;
import com.fensaria.cloud.model.bean.SignInResp;
import com.fensaria.cloud.model.bean.TaskBean;
import com.fensaria.cloud.presenter.SignInPresenter;
import com.fensaria.cloud.ui.adapter.TaskListAdapter;
import com.fensaria.cloud.util.ActivityNavigator;
import com.fensaria.cloud.util.DateUtils;
import com.fensaria.cloud.util.DialogHelper;
import com.fensaria.cloud.util.ListUtils;
import com.fensaria.cloud.util.UserSession;
import com.fensaria.cloud.widget.EventBus;
import com.fensaria.cloud.widget.MultiFormatTextView;
import com.fensaria.cloud.widget.dialog.GainPointDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 每日福利页面
 */
public class WelfareActivity extends BaseActivity<SignInPresenter> implements SignInContract
        .SignInPresenter {

    /**
     * Progress is set to (signedDays - 1) * 10 by showSignedDays.
     */
    @BindView(R.id.pb) ProgressBar mPb;
    /**
     * Each day's icon and label are disabled once the streak covers that day. Nothing re-enables
     * them.
     */
    @BindView(R.id.iv_day_1) ImageView mIvDay1;
    @BindView(R.id.tv_day_1) TextView mTvDay1;
    @BindView(R.id.iv_day_2) ImageView mIvDay2;
    @BindView(R.id.tv_day_2) TextView mTvDay2;
    @BindView(R.id.iv_day_3) ImageView mIvDay3;
    @BindView(R.id.tv_day_3) TextView mTvDay3;
    @BindView(R.id.iv_day_4) ImageView mIvDay4;
    @BindView(R.id.tv_day_4) TextView mTvDay4;
    @BindView(R.id.iv_day_5) ImageView mIvDay5;
    @BindView(R.id.tv_day_5) TextView mTvDay5;
    @BindView(R.id.iv_day_6) ImageView mIvDay6;
    @BindView(R.id.tv_day_6) TextView mTvDay6;
    @BindView(R.id.iv_day_7) ImageView mIvDay7;
    @BindView(R.id.tv_day_7) TextView mTvDay7;
    @BindView(R.id.mftv_desc) MultiFormatTextView mMftvDesc;
    @BindView(R.id.tv_sign_status) TextView mTvSignStatus;
    /**
     * Disabled until the status reply says today is not yet signed.
     */
    @BindView(R.id.fl_sign_in) FrameLayout mFlSignIn;
    @BindView(R.id.rl_novice_list) RecyclerView mRvNoviceList;

    /**
     * Starts with an empty list. showTasks replaces its data.
     */
    private TaskListAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welfare;
    }

    @Override
    protected void initViews() {
        // Blocks signing in before the server status is known.
        mFlSignIn.setEnabled(false);
        // This is the 3-day goal; showSignedDays switches to the 7-day goal once 3 days are
        // reached.
        mMftvDesc.format("连续签3天","送1000体验额度");

        adapter = new TaskListAdapter(this,R.layout.item_task,new ArrayList<TaskBean>());
        mRvNoviceList.setLayoutManager(new LinearLayoutManager(this));
        mRvNoviceList.setAdapter(adapter);
    }

    @Override
    protected void initData() {

        mFlSignIn.setOnClickListener(v -> {
            // Sends today's date. The reply arrives in showSignInResult.
            presenter.signIn(DateUtils.today());
        });

        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            TaskBean item = baseQuickAdapter.getItem(position);
            // Guards against a position with no item, so only real tasks are routed.
            if(item == null){
                return;
            }
            handleTask(item.getTaskKey());
        });
    }

    /**
     * Both requests start here, after views and click handlers exist, so their replies can update
     * them.
     */
    @Override
    protected void initListeners() {
        //签到状态
        presenter.checkSignedStatus(DateUtils.today());
        //任务
        presenter.loadTasks();
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.everyday_welfare);
    }

    @Override
    protected void injectComponent() {
        buildComponent().inject(this);
    }

    @Override
    public void showSignedStatus(IsSignedResp isSignedResp) {
        if (isSignedResp == null) {
            return;
        }

        // The button stays usable only when today is not yet signed.
        mFlSignIn.setEnabled(!isSignedResp.isSigned());

        if (isSignedResp.isSigned()) {
            mTvSignStatus.setText(R.string.already_sign_in);
        } else {
            mTvSignStatus.setText(getString(R.string.sign_in));
        }
        showSignedDays(isSignedResp.getSignedDays());
    }

    @Override
    public void showSignInResult(SignInResp signInResp) {
        if (signInResp == null) {
            return;
        }
        // Locks the button immediately after a successful sign-in, without waiting for a new
        // status request.
        mFlSignIn.setEnabled(false);
        mTvSignStatus.setText(R.string.already_sign_in);
        showSignedDays(signInResp.getSignedDays());

        // The points dialog appears only when points were actually earned.
        if (signInResp.getIntegral() > 0) {
            GainPointDialog gainPointDialog = new GainPointDialog(activity,
                    "+" + signInResp.getIntegral() + " 积分", null);
            gainPointDialog.show();
            gainPointDialog.scheduleAutoDismiss();
        }
    }

    @Override
    public void showTasks(List<TaskBean> tasks) {
        // An empty reply leaves the current rows in place instead of clearing the list.
        if(ListUtils.isListEmpty(tasks)){
            return;
        }

        adapter.setNewData(tasks);
    }

    /**
     * The thresholds add up: 4 days sets progress to 30, disables markers 1 to 4 and switches the
     * goal text to the 7-day reward. 0 days asks for progress -10 and disables nothing.
     */
    private void showSignedDays(int signedDays) {
        mPb.setProgress((signedDays - 1) * 10);

        if (signedDays > 0) {
            mIvDay1.setEnabled(false);
            mTvDay1.setEnabled(false);
        }

        if (signedDays > 1) {
            mIvDay2.setEnabled(false);
            mTvDay2.setEnabled(false);
        }

        if (signedDays > 2) {
            mIvDay3.setEnabled(false);
            mTvDay3.setEnabled(false);
            // Replaces the 3-day goal text set in initViews once three days are signed.
            mMftvDesc.format("连续签7天","送3000体验额度");
        }

        if (signedDays > 3) {
            mIvDay4.setEnabled(false);
            mTvDay4.setEnabled(false);
        }

        if (signedDays > 4) {
            mIvDay5.setEnabled(false);
            mTvDay5.setEnabled(false);
        }

        if (signedDays > 5) {
            mIvDay6.setEnabled(false);
            mTvDay6.setEnabled(false);
        }

        if (signedDays > 6) {
            mIvDay7.setEnabled(false);
            mTvDay7.setEnabled(false);
        }

    }

    /**
     * Empty or unknown task keys do nothing.
     */
    private void handleTask(String taskKey) {
        if(TextUtils.isEmpty(taskKey)){
            return;
        }
        switch (taskKey){
            //新手引导相关
            case "realNameAuthTrade":
                ActivityNavigator.startValidateIdCard(this,false,1);
                break;
            case "bindBankcardTrade":
                // Binding a card needs a validated ID first. Otherwise a real-name dialog opens
                // and nothing is launched.
                if(!UserSession.isIdCardValidated()){
                    DialogHelper.showRealNameDialog(this);
                    return;
                }
                ActivityNavigator.startBindCard(this,null,1);
                break;
            case "firstTradeIntegral":
                // Posts 2 on "MAIN_TAB_CHECK" and closes this page instead of starting a new
                // screen.
                EventBus.getInstance().post(2,"MAIN_TAB_CHECK");
                finish();
                break;
            case "firstEnlargeTrade":
            // Both keys open TradeActivity with request code 1, so tasks reload when it returns.
            case "firstReduceTrade":
                startActivityForResult(new Intent(this,TradeActivity.class),1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //完成任务刷新
        if(requestCode == 1){
            presenter.loadTasks();
        }
    }
}
