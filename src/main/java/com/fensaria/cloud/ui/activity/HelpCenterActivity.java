/*
 * Help screen with three rows: feedback, online chat and the WeChat page. Each row only starts
 * another screen or the chat, so the activity wires click listeners and keeps no data.
 */
package com.fensaria.cloud.ui.activity;

import android.widget.LinearLayout;

import butterknife.BindView;

import com.fensaria.cloud.R;
import com.fensaria.cloud.base.SimpleActivity;
import com.fensaria.cloud.util.SobotUtils;

/**
 * 帮助与客服：意见反馈、在线客服、关注微信公众号
 */
public class HelpCenterActivity extends SimpleActivity {

    @BindView(R.id.ll_suggestion)
    LinearLayout mLlSuggestion;
    @BindView(R.id.ll_online_service)
    LinearLayout mLlOnlineService;
    @BindView(R.id.ll_concern_wechat)
    LinearLayout mLlConcernWechat;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help_center;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {
        // 意见反馈
        mLlSuggestion.setOnClickListener(v -> openActivity(SuggestionActivity.class));
        // 在线客服
        mLlOnlineService.setOnClickListener(v -> SobotUtils.startSobotChat(activity));
        // 关注微信
        mLlConcernWechat.setOnClickListener(v -> openActivity(ConcernWechatActivity.class));
    }

    @Override
    protected String getTitleText() {
        return "帮助与客服";
    }
}
