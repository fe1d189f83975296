/*
 * Opens the reward dialog and the common two-button hint dialog with preset titles and button
 * texts, and passes the caller's DialogCallback through. The real-name and bind-card prompts chain
 * into ActivityNavigator on confirm, both with request code 1, so the hosting activity's
 * onActivityResult sees that code when the user returns.
 */
package com.fensaria.cloud.util;

import android.app.Activity;

import com.fensaria.cloud.callback.DialogCallback;
import com.fensaria.cloud.widget.dialog.CommonHintDialog;
import com.fensaria.cloud.widget.dialog.RewardDialog;

public class DialogHelper {


    public static void showRewardDialog(Activity activity,String rewardName,DialogCallback callback){
        new RewardDialog(activity,rewardName,callback).show();
    }


    /**
     * Reuses the reward dialog with an empty reward name.
     */
    public static void showConfirmDialog(Activity activity, DialogCallback callback){
        showRewardDialog(activity,"", callback);
    }

    public static void showHintDialog(Activity activity, CharSequence content,DialogCallback callback){
        showCommonHintDialog(activity,"提示", content,"取消","确定", callback);
    }
    public static void showCommonHintDialog(Activity activity, String title, CharSequence content,
                                            String negative,
                                            String positive,
                                            DialogCallback callback){
        CommonHintDialog dialog=new CommonHintDialog(activity);
        dialog.setTitle(title);
        dialog.setContent(content);
        dialog.setListener(callback);
        dialog.setConfirmText(positive);
        dialog.setCancelText(negative);
        dialog.show();
    }

    public static void showConfirmWithTitle(Activity activity, String content,
                                            String positive,
                                            DialogCallback callback){
        // Passes an empty cancel text, which leaves CommonHintDialog to decide how a blank
        // negative button is shown.
        showCommonHintDialog(activity,"提示", content,"",positive, callback);
    }

    /**
     * 实名认证提示弹窗
     */
    public static void showRealNameDialog(Activity activity) {
        DialogHelper.showCommonHintDialog(activity,"提示", "为了您的资金安全，请先进行实名认证","取消", "去实名", new DialogCallback() {
            @Override
            public boolean onConfirm() {
                // true asks the real-name screen to continue into card binding afterwards.
                ActivityNavigator.startValidateIdCard(activity, true,1);
                return false;
            }
        });
    }

    /**
     * 绑卡提示弹窗
     */
    public static void showBindCardDialog(Activity activity) {
        DialogHelper.showCommonHintDialog(activity,"提示", "请先绑定银行卡","取消", "去绑卡", new DialogCallback() {
            @Override
            public boolean onConfirm() {
                // A null name leaves the card screen without a prefilled real name.
                ActivityNavigator.startBindCard(activity,null,1);
                return false;
            }
        });
    }

}
