/*
 * Shows a popup menu of contract operations above a chosen view and turns the picked entry into a
 * screen launch or a server check. showPopWindow builds the popup, and initRecycler fills it from
 * the trade's dictdatas list and switches on the picked entry's id. Some entries open a screen for
 * result with request code 2002. Others first ask the server through DataManager (checkCanConvert,
 * checkCanRenew, or endTrade after the showEndHint confirmation) and decide from the response. The
 * click handler dismisses mPopWindow, so showPopWindow must have run before a menu click.
 */
package com.fensaria.cloud.model;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseViewHolder;
import com.fensaria.cloud.R;
import com.fensaria.cloud.base.BaseListAdapter;
import com.fensaria.cloud.base.SimpleActivity;
import com.fensaria.cloud.callback.DialogCallback;
import com.fensaria.cloud.http.HttpSubscriber;
import com.fensaria.cloud.model.bean.BaseResp;
import com.fensaria.cloud.model.bean.StockResp;
import com.fensaria.cloud.model.bean.TradeBean;
import com.fensaria.cloud.model.bean.TradeMenuBean;
import com.fensaria.cloud.model.bean.TradeRenewResp;
import com.fensaria.cloud.ui.activity.StockSuspendedActivity;
import com.fensaria.cloud.ui.activity.TradeAddDepositActivity;
import com.fensaria.cloud.ui.activity.TradeDrawCashActivity;
import com.fensaria.cloud.ui.activity.TradeEnlargeActivity;
import com.fensaria.cloud.ui.activity.TradeRenewActivity;
import com.fensaria.cloud.ui.activity.TradeShrinkActivity;
import com.fensaria.cloud.util.DialogHelper;
import com.fensaria.cloud.util.ListUtils;
import com.fensaria.cloud.util.RxSchedulers;
import com.fensaria.cloud.util.ToastUtils;
import com.fensaria.cloud.widget.EventBus;
import com.fensaria.cloud.widget.decoration.DividerItemDecoration2;

/**
 * Keeps one activity and one DataManager for its whole life; every popup, intent, dialog and
 * request it makes uses that activity as context and as owner of the request disposables.
 */
public class TradeManager {

    private SimpleActivity mActivity;
    private DataManager manager;

    /**
     * Replaced on each showPopWindow call; the click handlers dismiss whichever popup was built
     * last.
     */
    private PopupWindow mPopWindow;

    public TradeManager(SimpleActivity activity, DataManager manager) {
        this.mActivity = activity;
        this.manager = manager;
    }

    /**
     * 初始化合约操作dialog
     */
    public void showPopWindow(View anchorView, TradeBean trade) {
        // Inflated with a null parent, so the layout root's own size params are dropped and the
        // popup's WRAP_CONTENT size below applies instead.
        View contentView = LayoutInflater.from(mActivity).inflate(R.layout.layout_trade_operation, null);
        mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        RecyclerView listView = contentView.findViewById(R.id.lv_pop);
        initRecycler(listView, trade);
        mPopWindow.setFocusable(true);
        mPopWindow.setOutsideTouchable(true);
        // A background drawable is set so that, together with outside-touchable, taps outside the
        // popup can dismiss it; a transparent colour keeps it invisible.
        mPopWindow.setBackgroundDrawable(ContextCompat.getDrawable(mActivity, R.color.transparent));

        // 显示在锚点控件上方
        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);
        // Measuring with 0, the UNSPECIFIED spec, gives the content its natural size; the popup is
        // not laid out yet, so its measured size is what the position math below needs.
        mPopWindow.getContentView().measure(0, 0);
        // Centres the popup over the anchor and puts its bottom 5 px above the anchor's top; e.g.
        // anchor at (100, 800), 200 wide, popup 120x300 gives x = 100 + (200 - 120) / 2 = 140 and
        // y = 800 - 300 - 5 = 495.
        mPopWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY,
                location[0] + (anchorView.getWidth() - mPopWindow.getContentView().getMeasuredWidth()) / 2, location[1] - mPopWindow.getContentView().getMeasuredHeight() - 5);
    }

    /**
     * Builds a vertical list with one row per TradeMenuBean in trade.getDictdatas(), showing its
     * name; the click handler reads the entry at the same position of that same list, so rows and
     * ids stay aligned.
     */
    private RecyclerView.Adapter initRecycler(RecyclerView recyclerView, TradeBean trade) {
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView.addItemDecoration(new DividerItemDecoration2(mActivity, 0));
        BaseListAdapter menuAdapter = new BaseListAdapter<TradeMenuBean>(mActivity, R.layout.item_popup_operation
                , trade.getDictdatas()) {
            @Override
            protected void convert(BaseViewHolder viewHolder, TradeMenuBean item) {
                viewHolder.setText(R.id.tv_name, item.getName());
            }
        };

        // Chooses the action by the entry's id, not by its position or name; an id that matches no
        // case does nothing and leaves the popup open.
        menuAdapter.setOnItemClickListener((adapter, view, position) -> {
            switch (trade.getDictdatas().get(position).getId()) {
                case 11603:  //合约扩容
                    Intent enlargeIntent = new Intent(mActivity, TradeEnlargeActivity.class);
                    // The whole TradeBean goes along as the TRADE_INFO extra, which putExtra
                    // accepts only because TradeBean is Serializable or Parcelable.
                    enlargeIntent.putExtra("TRADE_INFO", trade);
                    // Every result-returning operation here uses request code 2002, so the caller
                    // gets the same code whichever of these screens returns.
                    mActivity.openActivityForResult(enlargeIntent, 2002);
                    mPopWindow.dismiss();
                    break;
                case 11604:   //合约缩仓
                    Intent shrinkIntent = new Intent(mActivity, TradeShrinkActivity.class);
                    shrinkIntent.putExtra("TRADE_INFO", trade);
                    mActivity.openActivityForResult(shrinkIntent, 2002);
                    mPopWindow.dismiss();
                    break;
                case 11601:          //追加保证金
                    Intent depositIntent = new Intent(mActivity, TradeAddDepositActivity.class);
                    // The deposit screen receives only the trade id and wfPercent, not the whole
                    // TradeBean.
                    depositIntent.putExtra("INTENT_TRADE_ID", trade.getId());
                    depositIntent.putExtra("INTENT_TRADE_WFPERCENT", trade.getWfPercent());
                    mActivity.openActivityForResult(depositIntent, 2002);
                    mPopWindow.dismiss();
                    break;
                case 11602:           //合约结算
                    // Settlement does not start here; it waits for the confirm dialog, and the
                    // popup closes at once whatever the user answers.
                    showEndHint(trade.getId());
                    mPopWindow.dismiss();
                    break;
                case 11607:        //现金提现
                    // With nothing to withdraw (amount 0 or below) only a toast appears, and this
                    // branch leaves the popup open.
                    if (trade.getCanFetchCashAmount() <= 0) {
                        ToastUtils.showToast("当前合约无可提现金");
                    } else {
                        Intent drawCashIntent = new Intent(mActivity, TradeDrawCashActivity.class);
                        drawCashIntent.putExtra("INTENT_TRADE_ID", trade.getId());
                        drawCashIntent.putExtra("TRADE_CAN_WITHDRAW_AMOUNT", trade.getCanFetchCashAmount());
                        // True only if nothing is borrowed and asset value exactly equals current
                        // cash; e.g. borrow 0, asset 5000, cash 5000 gives true, while cash 4999.5
                        // gives false.
                        drawCashIntent.putExtra("TRADE_CAN_END", trade.getBorrowAmount() == 0
                                && trade.getWfcurrpercent().getAssetValue() == trade.getWfcurrpercent().getCurrentCash());
                        mActivity.openActivityForResult(drawCashIntent, 2002);
                        mPopWindow.dismiss();
                    }
                    break;
                case 11608:
                    // The suspended-stock screen opens only if the server lists suspended stocks
                    // for this trade.
                    checkCanConvert(trade.getId());
                    mPopWindow.dismiss();
                    break;
                case 11605:  //合约延期
                    // The renew screen opens only after the server reports a positive maximum
                    // number of renewal days.
                    checkCanRenew(trade);
                    mPopWindow.dismiss();
                    break;
            }
        });
        recyclerView.setAdapter(menuAdapter);
        return menuAdapter;
    }

    /**
     * 检查合约是否可以换仓
     */
    private void checkCanConvert(String tradeId) {
        // Shows the activity's loading state, then runs getStock through
        // RxSchedulers.applySchedulers, and registers the subscription with the activity through
        // addDisposable.
        mActivity.showLoading();
        mActivity.addDisposable(manager.getStock(tradeId)
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new HttpSubscriber<StockResp>(mActivity) {
                    @Override
                    public void onSuccess(StockResp stockResp) {
                        // An empty stock list means nothing to switch, so only a toast appears;
                        // otherwise the suspended-stock screen opens with just the trade id.
                        if (ListUtils.isListEmpty(stockResp.getList())) {
                            ToastUtils.showToast("该合约没有停牌股");
                        } else {
                            Intent intent = new Intent(mActivity, StockSuspendedActivity.class);
                            intent.putExtra("INTENT_TRADE_ID", tradeId);
                            // Opened with openActivity, not for result, so no 2002 result comes
                            // back from this path.
                            mActivity.openActivity(intent);
                        }
                    }

                    @Override
                    public String hintMsg() {
                        return "获取停牌股失败,请稍后重试";
                    }

                    @Override
                    public void onFailure(String errCode, String msg) {

                    }
                }));
    }

    /**
     * 提示是否结算合约
     */
    private void showEndHint(String id) {
        // endTrade runs only from this dialog's confirm callback, never straight from the menu.
        DialogHelper.showHintDialog(mActivity, "确认结算当前合约？", new DialogCallback() {
            @Override
            public boolean onConfirm() {
                endTrade(id);
                return false;
            }
        });
    }

    /**
     * 结算合约操作
     */
    private void endTrade(String id) {
        // Loading and subscription follow the same pattern as checkCanConvert, here with tradeEnd.
        mActivity.showLoading();
        mActivity.addDisposable(manager.tradeEnd(id)
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new HttpSubscriber<BaseResp>(mActivity) {
                    @Override
                    public void onSuccess(BaseResp baseResp) {
                        ToastUtils.showToast("结算成功");
                        // On success the host activity finishes, and then event 11602 with tag
                        // CONTRACT_CHANGE is posted; the post still runs after finish() because
                        // finish does not stop this method.
                        mActivity.finish();
                        EventBus.getInstance().post(11602, "CONTRACT_CHANGE");
                    }

                    @Override
                    public String hintMsg() {
                        return "结算合约失败,请稍后重试";
                    }

                    @Override
                    public void onFailure(String errCode, String msg) {

                    }
                }));
    }

    /**
     * 检查合约是否可以续期
     */
    public void checkCanRenew(TradeBean trade) {
        mActivity.showLoading();
        mActivity.addDisposable(manager.tradeCalRenewDays(trade.getId())
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new HttpSubscriber<TradeRenewResp>(mActivity) {
                    @Override
                    public void onSuccess(TradeRenewResp renewResp) {
                        if (renewResp.getMaxRenewDays() <= 0) {
                            ToastUtils.showToast("当前合约不可延期!");
                        } else {
                            Intent intent = new Intent(mActivity, TradeRenewActivity.class);
                            intent.putExtra("TRADE_INFO", trade);
                            mActivity.openActivityForResult(intent, 2002);
                        }
                    }

                    @Override
                    public String hintMsg() {
                        return "网络异常,请稍后重试";
                    }

                    @Override
                    public void onFailure(String errCode, String msg) {

                    }
                }));
    }
}
