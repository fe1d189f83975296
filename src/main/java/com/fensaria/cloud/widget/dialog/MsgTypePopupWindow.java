/*
 * Shows a list of MsgTypeBean items in a Dialog pushed to the bottom of the screen, using
 * MsgTypeAdapter and a divider decoration. The constructor builds the dialog and adapter
 * immediately, so setOnItemClickListener, show and dismiss work right after construction. show and
 * dismiss act on the inner dialog rather than on the PopupWindow this class extends.
 */
package com.fensaria.cloud.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fensaria.cloud.R;
import com.fensaria.cloud.model.bean.MsgTypeBean;
import com.fensaria.cloud.ui.adapter.MsgTypeAdapter;
import com.fensaria.cloud.widget.decoration.DividerItemDecoration2;

import java.util.List;

/**
 * 消息类型弹窗
 */
public class MsgTypePopupWindow extends PopupWindow {
    private Activity mActivity;
    /**
     * Inner dialog that actually appears on screen; created by initDialog.
     */
    private Dialog dialog;

    private MsgTypeAdapter adapter;
    private List<MsgTypeBean> mMsgTypeBeans;

    public MsgTypePopupWindow(Activity context, List<MsgTypeBean> msgTypeBeans) {

        this.mActivity = context;
        this.mMsgTypeBeans = msgTypeBeans;

        initDialog();
    }

    /**
     * Public and callable again; each call builds a new dialog and adapter, so a click listener
     * set on the previous adapter is lost.
     */
    public void initDialog() {
        dialog = new Dialog(mActivity, R.style.LoadingStyle);
        View contentView = LayoutInflater.from(mActivity).inflate(
                R.layout.select_msg_type_dialog, null);
        initRecyclerView(contentView);
        dialog.setContentView(contentView);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.select_photo_anim);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0; // 新位置X坐标
        // A y equal to the display height places the dialog as low as the screen allows, while x 0
        // and full width span it edge to edge.
        lp.y = ((WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight(); // 新位置Y坐标
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        // Pushes the edited attributes to the dialog window; without this call the position and
        // size changes would not be applied.
        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(true);
    }

    private void initRecyclerView(View contentView) {
        // The root of select_msg_type_dialog must itself be a RecyclerView, otherwise this cast
        // throws ClassCastException.
        RecyclerView recyclerView = (RecyclerView) contentView;
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new MsgTypeAdapter(mActivity, R.layout.listitem_select_msgtype, mMsgTypeBeans);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration2(mActivity, 0));
    }

    /**
     * Must be called after construction (adapter exists by then) and before initDialog is called
     * again.
     */
    public void setOnItemClickListener(BaseQuickAdapter.OnItemClickListener onItemClickListener) {
        adapter.setOnItemClickListener(onItemClickListener);
    }

    public void show() {
        dialog.show();
    }

    @Override
    public void dismiss() {
        // Guard so dismissing a dialog that was never shown, or already closed, does nothing.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
