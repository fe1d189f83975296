/*
 * Static helpers shared across the app's screens: resource and screen-metric lookups through the
 * App singleton's context, input checks that show a toast and return false on the first failing
 * rule, and session teardown that clears both WebView and HTTP cookies. Push-message routing maps
 * the action's page name to an operation code and then to an intent. Trade-detail pushes instead
 * fetch the trade first, and openTradeDetail picks the screen from its status. The other methods
 * are independent of one another.
 */
package com.fensaria.cloud.util;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.Button;

import com.meituan.android.walle.WalleChannelReader;
import com.fensaria.cloud.R;
import com.fensaria.cloud.app.App;
import com.fensaria.cloud.base.SimpleActivity;
import com.fensaria.cloud.http.HttpSubscriber;
import com.fensaria.cloud.http.PersistentCookieJar;
import com.fensaria.cloud.model.bean.BaseResp;
import com.fensaria.cloud.model.bean.TradeResp;
import com.fensaria.cloud.model.enums.TradeStatus;
import com.fensaria.cloud.ui.activity.CapitalDetailActivity;
import com.fensaria.cloud.ui.activity.IntegralCouponActivity;
import com.fensaria.cloud.ui.activity.LoginActivity;
import com.fensaria.cloud.ui.activity.MainActivity;
import com.fensaria.cloud.ui.activity.MessageCenterActivity;
import com.fensaria.cloud.ui.activity.MessageDetailActivity;
import com.fensaria.cloud.ui.activity.PersonalSettingActivity;
import com.fensaria.cloud.ui.activity.RechargeActivity;
import com.fensaria.cloud.ui.activity.TradeDetailsActivity;
import com.fensaria.cloud.ui.activity.TradeHistoryDetailActivity;
import com.fensaria.cloud.ui.activity.ValidateIDCardActivity;
import com.fensaria.cloud.widget.dialog.SelectPhotoDialog;
import com.sobot.chat.SobotApi;
import com.sobot.chat.utils.LogUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

@SuppressWarnings({"WeakerAccess", "ConstantConditions"})
public class AppHelper {

    public static Context getAppContext() {
        return App.getInstance().getAppContext();
    }

    public static Resources getResources() {
        return getAppContext().getResources();
    }

    public static String getString(int id) {
        return getResources().getString(id);
    }

    // Checks run in order, empty first and then format, so only the first problem is shown in a
    // toast.
    public static boolean checkPhoneNumber(String phone) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast(getString(R.string.hint_phone_num_empty));
            return false;
        }
        if (!StringUtils.isPhoneNumber(phone)) {
            ToastUtils.showToast(getString(R.string.hint_phone_num_error));
            return false;
        }
        return true;
    }

    // Three checks run in order: empty, format through StringUtils.isValidPassword, then rejection
    // of passwords that StringUtils.isPasswordInvalid flags as too simple. Only the first
    // failure's toast is shown.
    public static boolean checkPassword(String password) {
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showToast(getString(R.string.hint_password_empty));
            return false;
        }
        if (!StringUtils.isValidPassword(password)) {
            ToastUtils.showToast(getString(R.string.hint_passowrd_error));
            return false;
        }
        if (StringUtils.isPasswordInvalid(password)) {
            ToastUtils.showToast(getString(R.string.hint_simple_password));
            return false;
        }
        return true;
    }

    public static boolean checkSmsCode(String smsCode) {
        if (TextUtils.isEmpty(smsCode)) {
            ToastUtils.showToast(getString(R.string.hint_sms_code_empty));
            return false;
        }
        // The code must be exactly 4 digits.
        if (!StringUtils.isAllDigits(smsCode) || smsCode.length() != 4) {
            ToastUtils.showToast(getString(R.string.hint_sms_code_error));
            return false;
        }
        return true;
    }

    // Returns true when it has redirected the user, so callers should stop their own flow. False
    // means the stored flags say both real-name validation and card binding are done. The
    // real-name screen is started without a request code but is asked to continue into card
    // binding, while the card screen uses the caller's request code.
    public static boolean checkRealNameAndBankCard(Activity activity, int requestCode) {
        if (!UserSession.isIdCardValidated()) {
            ToastUtils.showToast("您还未实名认证");
            Intent intent = new Intent(activity, ValidateIDCardActivity.class);
            intent.putExtra("CONTINUE_BIND_CARD", true);
            activity.startActivity(intent);
            return true;
        }
        if (!UserSession.hasBindCard()) {
            ToastUtils.showToast("您还未绑定银行卡");
            ActivityNavigator.startBindCard(activity, null, requestCode);
            return true;
        }
        return false;
    }

    public static Disposable startCountdown(Button button) {
        // intervalRange(0, 61, 0, 1s) emits 0 through 60, one per second starting at once, so the
        // label counts from 60 down to 0 and completion then re-enables the button. This method
        // never disables the button, so the caller does that first. The Disposable should be
        // disposed if the screen goes away early.
        return io.reactivex.Flowable.intervalRange(0L, 61L, 0L, 1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong -> button.setText("重新获取(" + (60 - aLong) + ")"))
                .doOnComplete(() -> {
                    button.setEnabled(true);
                    button.setText("获取验证码");
                }).subscribe();
    }

    //Density-independent Pixels - an abstract unit that is based on the physical density of the screen
    public static int dpToPx(float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28 px.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getColor(int id) {
        return getResources().getColor(id);
    }

    public static int getScreenWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }


    public static int getStatusBarHeight() {
        int result = 0;
        //获取状态栏高度的资源id
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the system has no such dimen, and the method then reports a
        // height of 0.
        if (resourceId > 0) {
            //根据资源ID获取响应的尺寸值
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    // Because this returns false, chooseByEnvironment returns its third argument.
    public static boolean isDebugMode() {
        return false;
    }

    /**
     * 注销
     */
    public static void logout() {

        // Ends the SobotApi chat session, clears every cookie and marks the session logged out.
        // Unlike clearUserSession, this leaves the stored user data in place.
        SobotApi.exitSobotChat(App.getInstance());

        clearCookies(App.getInstance());
        UserSession.setLoggedIn(false);
        Intent intent = new Intent(getAppContext(), LoginActivity.class);
        // NEW_TASK is needed because the application context is not an activity, and CLEAR_TASK
        // drops the existing screens so Back cannot return to logged-in pages.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        getAppContext().startActivity(intent);
    }

    // Clears cookies, the in-memory user on App and the stored session preferences, without
    // navigating anywhere.
    public static void clearUserSession() {
        clearCookies(App.getInstance());
        App.getInstance().setUser(null);
        UserSession.clearSession();
    }



    @SuppressWarnings({"deprecation", "unused", "RedundantSuppression"})
    public static void clearCookies(Context context)
    {
        // From API 22 on, removeAllCookies and flush are used. Older systems wrap the removal in
        // CookieSyncManager so that it persists. The null callback means completion is not
        // awaited.
        if (Build.VERSION.SDK_INT >= 22) {
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
        } else {
            CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(context);
            cookieSyncManager.startSync();
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeAllCookie();
            cookieManager.removeSessionCookie();
            cookieSyncManager.stopSync();
            cookieSyncManager.sync();
        }
        // WebView cookies and PersistentCookieJar's shared store are separate, so both are cleared
        // to end the session in web pages and in API calls.
        PersistentCookieJar.cookieStore.clearAll();
    }

    /**
     * 根据环境返回值
     *
     * @param debug   debug or aligRelease mode
     * @param release release mode
     * @param other   evn other
     */
    public static String chooseByEnvironment(String debug, String release, String other) {
        // In debug mode the stored running type picks release or debug. A missing type reads as
        // DEBUG, which gives the debug value.
        if (isDebugMode()) {
            if (UserSession.getRunningType().equals("RELEASE")) {
                return release;
            }
            return debug;
        } else {
            return other;
        }

    }

    public static void dialPhone(Activity context) {
        try {
            // ACTION_DIAL only fills the dialer with the service number and needs no call
            // permission. If no dialer activity exists, the exception is caught and a toast asks
            // the user to dial by hand.
            Intent intent = new Intent(
                    "android.intent.action.DIAL", Uri.fromParts("tel", getString(R.string.service_number), null));
            context.startActivity(intent);
        } catch (Exception e) {
            ToastUtils.showToast("找不到拨号页面,请手动拨打");
            e.printStackTrace();
        }
    }

    public static void rotateView(int rotate, View view) {

        // The pivot is the view's horizontal center and bottom edge, and the rotation runs from 0
        // to the given degrees.
        Animation rotateAnimation = new RotateAnimation(0, rotate,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 1f);
        rotateAnimation.setInterpolator(new DecelerateInterpolator());
        // Duration is 50 ms per degree of the absolute angle, so 90 or -90 takes 4500 ms.
        // setFillAfter keeps the view at the final angle after the animation ends.
        rotateAnimation.setDuration(Math.abs(rotate) * 50);
        rotateAnimation.setFillAfter(true);

        view.startAnimation(rotateAnimation);
    }


    public static String getVersionName() {

        try {
            PackageManager packageManager = getAppContext().getPackageManager();
            PackageInfo packInfo = packageManager.getPackageInfo(getAppContext().getPackageName(), 0);
            return packInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returned when the package lookup throws.
        return "Unkown";
    }

    /**
     * 扫描文件
     */
    public static void scanMediaFile(Context context, String filePath) {
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + filePath)));
    }


    public static void openWeChat(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, "", true);
        api.registerApp("");
        // Stops with a toast when WeChat is missing. Otherwise WeChat's launcher activity is
        // started in a new task, which a non-activity context requires.
        if (!api.isWXAppInstalled()) {
            ToastUtils.showToast("请先安装微信");
            return;
        }
        Intent intent = new Intent();
        ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(cmp);
        context.startActivity(intent);
    }


    public static Disposable showPhotoPicker(final Activity activity, File tmpFile) {

        // RxPermissions emits true only when both camera and storage permissions are granted. The
        // photo dialog is then given a URI for tmpFile from FileUtils. The caller owns the
        // returned Disposable.
        return new RxPermissions(activity).request(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        SelectPhotoDialog dialog = new SelectPhotoDialog(activity);
                        dialog.setPhotoUri(FileUtils.getFileUri(activity, tmpFile));
                        dialog.show();
                    } else {
                        ToastUtils.showToast("请去系统设置中心开启权限");
                    }
                });
    }

    /**
     * @return If version1 > version2 return 1, if equal return 0, else return -1
     */
    @SuppressWarnings("WeakerAccess")
    public static int compareVersion(String version1, String version2) {
        // Segments are split on dots and compared numerically one by one, with missing trailing
        // segments read as 0. Comparing 1.2 with 1.2.1 runs three rounds: in the third, the
        // missing index throws, is caught and leaves s1 as 0, so 0 < 1 returns -1. Segments that
        // are not integers make parseInt throw NumberFormatException out of this method.
        String[] versionArr1 = version1.split("\\.");
        String[] versionArr2 = version2.split("\\.");

        //取两个版本号中较长的段数，缺少的段按 0 处理
        int minLen, diff = 0;
        // Despite its name, minLen holds the larger segment count.
        minLen = versionArr1.length > versionArr2.length ? versionArr1.length : versionArr2.length;
        for (int i = 0; i < minLen; i++) {
            String s1 = "0", s2 = "0";
            try {
                s1 = versionArr1[i];
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                s2 = versionArr2[i];
            } catch (Exception e) {
                e.printStackTrace();
            }

            //比较版本号大小
            if (Integer.parseInt(s1) > Integer.parseInt(s2)) {
                diff = 1;
                break;
            } else if (Integer.parseInt(s1) < Integer.parseInt(s2)) {
                diff = -1;
                break;
            } else if (i == minLen - 1) {
                break;
            }
        }
        return diff;

    }


    /**
     * 根据推送消息的 action 跳转到对应页面，无法识别时回到首页
     */
    public static void routePushMessage(Context context, String action, String content, boolean isNewTask) {
        // Null or empty actions start nothing. The part before ? picks the page, and trade,
        // history and recharge actions read the value after =, so tradeDetailPage?tradeId=12 gives
        // op 3 and tradeId 12. An action without = throws, the exception is caught, and the user
        // lands on MainActivity.
        if (!TextUtils.isEmpty(action)) {
            Intent intent = null;
            try {

                String[] split = action.split("\\?");
                String messageType = split[0];
                LogUtils.e("messageType" + "-->" + messageType);
                int op = -1;

                switch (messageType) {
                    case "tradeDetailPage":
                        op = 3;
                        break;
                    case "hisTradeDetailPage":
                        op = 4;
                        break;
                    case "messagePage":
                        op = 6;
                        break;
                    case "walletPage":
                        op = 0;
                        break;
                    case "settingPage":
                        op = 1;
                        break;
                    case "couponsPage":
                        op = 2;
                        break;
                    case "rechargePage":
                        op = 5;
                }
                // Unrecognized page names leave op at -1, so no case matches, intent stays null,
                // and MainActivity is opened below.
                switch (op) {
                    case 0:
                        intent = new Intent(context, CapitalDetailActivity.class);
                        break;
                    case 1:
                        intent = new Intent(context, PersonalSettingActivity.class);
                        break;
                    case 2:
                        intent = new Intent(context, IntegralCouponActivity.class);
                        break;
                    case 3:
                        // The trade is fetched first, and its status decides which detail screen
                        // opens; nothing else is started here.
                        String tradeId = action.split("=")[1];
                        openTradeDetail(context, tradeId, isNewTask);
                        return;
                    case 4:
                        tradeId = action.split("=")[1];
                        intent = new Intent(context, TradeHistoryDetailActivity.class);
                        intent.putExtra("INTENT_TRADE_ID", tradeId);
                        break;
                    case 5:
                        String moneyStr = action.split("=")[1];
                        intent = new Intent(context, RechargeActivity.class);
                        // Recharge amounts below 100 are raised to 100: money=50 opens recharge
                        // with 100, and money=250 opens it with 250.
                        double amount = 100;
                        if (!(NumberUtils.toDouble(moneyStr) < 100)) {
                            amount = Double.parseDouble(moneyStr);
                        }
                        intent.putExtra("RECHARGE_MONEY", amount);
                        break;
                    case 6:
                        if (TextUtils.isEmpty(content)) {
                            intent = new Intent(context, MessageCenterActivity.class);
                        } else {
                            intent = new Intent(context, MessageDetailActivity.class);
                            // The content is read as the message id through NumberUtils.toInt and
                            // is stored as a long extra.
                            intent.putExtra("MESSAGE_ID", (long) NumberUtils.toInt(content));
                        }
                        break;

                }
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.e("推送消息异常：" + action);
            }
            // When routing found no screen, MainActivity opens: in a new, cleared task for a
            // new-task caller, or with CLEAR_TOP so that an existing MainActivity in the current
            // task is reused.
            if (intent == null) {
                Intent mainIntent = new Intent(context, MainActivity.class);
                if (isNewTask) {
                    mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                } else {
                    mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                }
                context.startActivity(mainIntent);
            } else {
                // NEW_TASK is required when the context is not an activity.
                if (isNewTask) {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);

            }
        }
    }

    // If context is a SimpleActivity, shows its loading indicator, then loads the trade. A trade
    // in TRADING status opens the live detail screen, and any other status opens the history
    // screen. A failed load goes to MainActivity.
    private static void openTradeDetail(final Context context,
                                        final String tradeId, final boolean isNewTask) {
        SimpleActivity tempActivity = null;
        if (context instanceof SimpleActivity) {
            tempActivity = (SimpleActivity) context;
            tempActivity.showLoading();
        }
        // A final copy of the activity is needed because the anonymous subscriber can only capture
        // effectively final locals.
        SimpleActivity activityRef = tempActivity;
        Disposable disposable = App.getAppComponent().getApiService().getTrade(tradeId).compose(RxSchedulers.applySchedulers()).subscribeWith(new HttpSubscriber() {
            @Override
            public void onSuccess(BaseResp response) {
                handleTrade((TradeResp) response);
            }

            public void handleTrade(TradeResp response) {
                if (activityRef != null) {
                    activityRef.hideLoading();
                }
                Intent intent;
                if (response.getTrade().getStatus() == TradeStatus.TRADING.getStatus()) {
                    intent = new Intent(context, TradeDetailsActivity.class);
                    intent.putExtra("INTENT_TRADE_ID", tradeId);
                } else {
                    intent = new Intent(context, TradeHistoryDetailActivity.class);
                    intent.putExtra("INTENT_TRADE_ID", tradeId);
                }
                if (isNewTask) {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            }

            @Override
            public String hintMsg() {
                return null;
            }

            @Override
            public void onFailure(String code, String msg) {
                // Loading is hidden on failure as well as on success, so the indicator is cleared
                // whichever way the request ends.
                if (activityRef != null) {
                    activityRef.hideLoading();
                }
                Intent intent = new Intent(context, MainActivity.class);
                if (isNewTask) {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            }
        });
        // The subscription is handed to the activity so it can be disposed with that screen. From
        // other contexts it runs unmanaged.
        if (tempActivity != null) {
            tempActivity.addDisposable(disposable);
        }

    }


    /**
     * 从渠道信息中按 $ 分隔取出指定部分，index 不在 0~1 之间时取 0
     */
    public static String getAppKeyPart(int index) {
        // Indexes outside 0 to 1 fall back to 0, since the default channel string holds two
        // $-separated parts.
        if (index > 1 || index < 0) {
            index = 0;
        }
        String key;
        try {
            // The Walle channel stored in the APK is read with the given default. If reading or
            // indexing throws, the same default string is split instead.
            String appkey = WalleChannelReader.getChannel(getAppContext(), "APP_KEY_PLACEHOLDER$APP-360手机助手");
            key = appkey.split("\\$")[index];
        } catch (Exception e) {
            e.printStackTrace();
            String appkey = "APP_KEY_PLACEHOLDER$APP-360手机助手";
            key = appkey.split("\\$")[index];
        }

        return key;
    }

    /**
     * n <= a 返回 -79，a < n <= b 返回 0，n > b 返回 79
     *
     * @param n 需要分类的数
     * @param a 小值
     * @param b 大值
     */
    public static int classifyRange(double n, double a, double b) {
        // At the boundaries, n equal to a gives -79 and n equal to b gives 0. With a=3 and b=10,
        // n=5 gives 0 and n=11 gives 79.
        final int C1 = -79;
        final int C2 = 0;
        final int C3 = 79;
        return n <= a ? C1 : (n > a && n <= b ? C2 : C3);
    }

}
