/*
 * Covers the screens reached from the me tab, each test starting from a user it registers itself.
 * A test drives clicks, waits with await for the app's asynchronous answers and checks the text,
 * dialogs, toasts and started intents that result. Server helpers prepare data ahead of time, such
 * as points, messages, the offered version and user level, or make chosen requests fail. State
 * that outlives a test, such as the offered version or the killed-process record, is put back in
 * finally blocks.
 */
package com.fensaria.cloud;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.fensaria.cloud.app.App;
import com.fensaria.cloud.model.bean.CurrencyBean;
import com.fensaria.cloud.ui.activity.*;
import com.fensaria.cloud.ui.fragment.IntegralFlowFragment;
import com.fensaria.cloud.ui.fragment.PersonalFragment;
import com.fensaria.cloud.util.AppHelper;
import com.fensaria.cloud.util.FileUtils;
import com.fensaria.cloud.util.PrefsUtils;
import com.fensaria.cloud.widget.dialog.ProgressDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowProcess;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Points and coupons, my benefits, welfare sign-in, messages, feedback, about and update, the
 * WeChat page, push links, the currency calculator and the crash log, each from a logged-in start.
 */
public class BenefitsAndMiscTest extends AppTestBase {

    /**
     * Set by me so that a test can reach the server data of the user it just registered.
     */
    private String phone;

    /** The calculator's exchange-rate service: the stand-in answers it too. */
    @BeforeClass
    public static void exchangeHost() {
        // JUnit runs the base class's startServer before this, so the server host is already set;
        // the exchange-rate host is pointed at the same server.
        System.setProperty("cloud.exchange.host", System.getProperty("cloud.server.host"));
    }

    /** A new user on the main screen's "me" tab. */
    private MainActivity me() {
        phone = newPhone();
        MainActivity main = (MainActivity) registerAndEnter(phone, "abc12345");
        main.findViewById(R.id.rb_me).performClick();
        // Waits for piv_integral_coupon because the tab's views appear only after the click has
        // been processed.
        await("the me tab", () -> main.findViewById(R.id.piv_integral_coupon) != null);
        return main;
    }

    private static View row(Activity a, int list, int position) {
        RecyclerView rv = a.findViewById(list);
        // Rows are bound asynchronously once data arrives, so the holder at the adapter position
        // is awaited; the position is the adapter's, not a child index.
        await("row " + position, () -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void exchangePointsForCoupon() {
        MainActivity main = me();
        // The 150 points are granted before the screen opens, so the balance it loads already
        // includes them.
        server.addPoints(phone, 150);
        main.findViewById(R.id.piv_integral_coupon).performClick();
        IntegralCouponActivity coupons = next(IntegralCouponActivity.class);
        await("balance", () -> screen(coupons).contains("150"));
        // The first store entry costs 100 points, the amount the confirm dialog below shows, so
        // 150 - 100 leaves the 50 awaited afterwards.
        row(coupons, R.id.rv_coupon_store, 0).findViewById(R.id.tv_exchange).performClick();
        dialog("100").findViewById(R.id.tv_confirm).performClick();
        awaitToast("兑换成功");
        await("the coupon", () -> screen(coupons).contains("我的积分：50") && screen(coupons).contains("有效期至"));
        // 450 points for the second: too few, refused before asking the server
        row(coupons, R.id.rv_coupon_store, 1).findViewById(R.id.tv_exchange).performClick();
        dialog("积分不足");
    }

    @Test
    public void benefitsShowPointsFlow() {
        MainActivity main = me();
        // The 30 points come in as an activity reward, and the flow row is recognised by that
        // label.
        server.addPoints(phone, 30);
        main.findViewById(R.id.piv_interests).performClick();
        MyBenefitActivity benefits = next(MyBenefitActivity.class);
        await("points flow", () -> screen(benefits).contains("活动奖励"));
    }

    @Test
    public void pointsPageThatFailedIsAskedForAgain() {
        MainActivity main = me();
        // 11 rows: the oldest, leaving 7 points, alone on the second page
        for (int i = 0; i <= 10; i++) server.addPoints(phone, i == 0 ? 7 : 1);
        main.findViewById(R.id.piv_interests).performClick();
        MyBenefitActivity benefits = next(MyBenefitActivity.class);
        // The flow list is found through its IntegralFlowFragment rather than through the
        // activity's views.
        RecyclerView rows = benefits.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof IntegralFlowFragment).findFirst().get().getView().findViewById(R.id.rv);
        // The trailing separator makes the match exact, so 17 cannot also match a larger figure
        // that begins with 17.
        await("the first page", () -> screen(rows).contains("剩余积分：17 | "));
        failedPageComesAgain("GET /V1.0/user/integraliolist", rows, "剩余积分：7 | ");
    }

    @Test
    public void signInOnceADay() {
        MainActivity main = me();
        main.findViewById(R.id.piv_taskcenter).performClick();
        WelfareActivity welfare = next(WelfareActivity.class);
        // The sign-in button becomes enabled only once today's status arrives, so the test waits
        // for that before clicking.
        await("status", () -> welfare.findViewById(R.id.fl_sign_in).isEnabled());
        await("tasks", () -> screen(welfare).contains("绑定银行卡"));
        welfare.findViewById(R.id.fl_sign_in).performClick();
        dialog("+10 积分");
        // Right after the reward dialog shows, the button is disabled and the status reads signed.
        assertFalse(welfare.findViewById(R.id.fl_sign_in).isEnabled());
        assertTrue(screen(welfare).contains("已签到"));
        // the same day again: signed already, no second sign-in
        main.findViewById(R.id.piv_taskcenter).performClick();
        // Opening the welfare screen again loads the same day's status from the server.
        WelfareActivity again = next(WelfareActivity.class);
        await("status", () -> screen(again).contains("已签到"));
        assertFalse(again.findViewById(R.id.fl_sign_in).isEnabled());
        // a novice task that needs the real name first asks for it
        row(again, R.id.rl_novice_list, 1).performClick();
        dialog("请先进行实名认证");
    }

    @Test
    public void messagesCentreListDetailAndUnread() {
        MainActivity main = me();
        // The message icon sits on the PersonalFragment's toolbar, and the drawable resource it
        // was created from tells read from unread.
        Toolbar bar = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PersonalFragment).findFirst().get().getView().findViewById(R.id.toolbar);
        // A new user starts with the unread welcome message.
        await("unread icon", () -> icon(bar) == R.drawable.ic_msg_unread);
        // performIdentifierAction fires the menu item the way a tap would.
        bar.getMenu().performIdentifierAction(R.id.action_view_msg, 0);
        MessageCenterActivity centre = next(MessageCenterActivity.class);
        row(centre, R.id.rv_message, 0).performClick();
        // No raw <p> tags may show, because message HTML has to be rendered as text.
        assertFalse(screen(centre).contains("<p>"));
        MessageListActivity list = next(MessageListActivity.class);
        await("the welcome message", () -> screen(list).contains("欢迎注册"));
        assertFalse(screen(list).contains("<p>"));
        row(list, R.id.rv_message, 0).performClick();
        MessageDetailActivity detail = next(MessageDetailActivity.class);
        assertTrue(screen(detail).contains("欢迎注册"));
        // Polled because the icon changes only after the app learns the message was read.
        await("all read", () -> icon(bar) == R.drawable.ic_msg_read);
    }

    private static int icon(Toolbar bar) {
        android.graphics.drawable.Drawable d = bar.getMenu().findItem(R.id.action_view_msg).getIcon();
        // Gives 0 when the item has no icon, so the comparisons against resource ids simply fail.
        return d == null ? 0 : shadowOf(d).getCreatedFromResId();
    }

    @Test
    public void messagePageThatFailedIsAskedForAgain() {
        me();
        // Twenty notices of type 0, matching the MESSAGE_TYPE extra the list is opened with, all
        // linking to settingPage.
        for (int i = 1; i <= 20; i++) server.addMessage(phone, 0, "通知" + i, "内容", "settingPage");
        // Opened directly, with the extras the message centre would pass.
        MessageListActivity list = start(MessageListActivity.class, new Intent(RuntimeEnvironment.getApplication(), MessageListActivity.class)
                .putExtra("MESSAGE_TYPE", 0).putExtra("MESSAGE_NAME", "系统通知"));
        RecyclerView rows = list.findViewById(R.id.rv_message);
        await("the first page", () -> screen(list).contains("通知20"));
        // the second page, the welcome message alone, fails once; scrolling on asks for it again
        failedPageComesAgain("GET /V1.0/message/listType", rows, "欢迎注册");
        // The failed page also shows an error toast, which stays as the latest toast.
        awaitToast("获取消息列表失败,请稍后重试");
    }

    @Test
    public void feedbackFromHelpCentre() {
        MainActivity main = me();
        main.findViewById(R.id.piv_help_and_custom_service).performClick();
        HelpCenterActivity help = next(HelpCenterActivity.class);
        help.findViewById(R.id.ll_suggestion).performClick();
        SuggestionActivity suggestion = next(SuggestionActivity.class);
        // Submitting with nothing chosen is refused on the type first and on the content second.
        suggestion.findViewById(R.id.btn_login).performClick();
        awaitToast("请选择留言类型");
        // The type picker may not have its list yet, so tv_type is clicked on each poll until a
        // showing dialog holds a RecyclerView as the first child of its content.
        await("types", () -> {
            suggestion.findViewById(R.id.tv_type).performClick();
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0) instanceof RecyclerView;
        });
        RecyclerView types = (RecyclerView) ((ViewGroup) ShadowDialog.getLatestDialog()
                .findViewById(android.R.id.content)).getChildAt(0);
        await("type rows", () -> types.findViewHolderForAdapterPosition(1) != null);
        // The row at adapter position 1 is expected to set the type text to 操作问题.
        types.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("操作问题", ((TextView) suggestion.findViewById(R.id.tv_type)).getText().toString());
        suggestion.findViewById(R.id.btn_login).performClick();
        awaitToast("请输入留言内容");
        type(suggestion, R.id.et_msg_content, "行情刷新太慢");
        suggestion.findViewById(R.id.btn_login).performClick();
        // Confirming the thanks dialog finishes the screen.
        dialog("感谢您的反馈").findViewById(R.id.tv_confirm).performClick();
        assertTrue(suggestion.isFinishing());
    }

    @Test
    public void aboutUsDownloadsAndInstallsOnlyASignedUpdate() {
        MainActivity main = me();
        main.findViewById(R.id.piv_abut_us).performClick();
        AboutUsActivity about = next(AboutUsActivity.class);
        about.findViewById(R.id.ll_check_update).performClick();
        // With version 1.0.0 offered, the check reports that the app is already up to date.
        dialog("当前已是最新版本");
        // Offers 9.0.0 as a non-forced update; the finally block puts back 1.0.0 so later tests
        // see no update.
        server.setOfferedVersion("9.0.0", "1.0.0", false);
        try {
            // the stand-in's package carries no signature: refused
            about.findViewById(R.id.ll_check_update).performClick();
            dialog("发现新版本").findViewById(R.id.tv_confirm).performClick();
            awaitToast("安装包校验失败,请重新下载");
            // A failed check leaves no progress dialog showing and no downloaded file in the
            // cache.
            assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof ProgressDialog && d.isShowing()));
            File apk = FileUtils.getCacheFile(about, "caiyun.apk");
            assertFalse(apk.exists());
            // signed as the app: handed to the installer, progress at 100%
            Signature[] sig = {new Signature("0102030405")};
            // Gives the installed app and the downloaded archive the same signatures, so the app's
            // comparison of the two passes; the package manager reports this archive info for the
            // cached apk path.
            shadowOf(about.getPackageManager()).getInternalMutablePackageInfo(about.getPackageName()).signatures = sig;
            PackageInfo archive = new PackageInfo();
            archive.packageName = about.getPackageName();
            archive.signatures = sig;
            shadowOf(about.getPackageManager()).setPackageArchiveInfo(apk.getAbsolutePath(), archive);
            about.findViewById(R.id.ll_check_update).performClick();
            dialog("发现新版本").findViewById(R.id.tv_confirm).performClick();
            Intent[] install = new Intent[1];
            // Polled because the installer is started once the download finishes on another
            // thread.
            await("the installer", () -> (install[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
            assertEquals(Intent.ACTION_VIEW, install[0].getAction());
            assertEquals("application/vnd.android.package-archive", install[0].getType());
            // The ProgressDialog's tv_percent has to end at 100%.
            await("progress at 100%", () -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof ProgressDialog
                    && "100%".equals(((TextView) d.findViewById(R.id.tv_percent)).getText().toString())));
        } finally {
            server.setOfferedVersion("1.0.0", "1.0.0", false);
        }
    }

    @Test
    public void forcedUpdateMustBeTaken() {
        MainActivity main = me();
        main.findViewById(R.id.piv_abut_us).performClick();
        AboutUsActivity about = next(AboutUsActivity.class);
        // This time 9.0.0 is offered as a forced update.
        server.setOfferedVersion("9.0.0", "9.0.0", true);
        try {
            about.findViewById(R.id.ll_check_update).performClick();
            // Declining shows a second dialog insisting on the update; declining that too ends the
            // app, so both screens finish and the process is recorded as killed.
            dialog("发现新版本").findViewById(R.id.tv_cancel).performClick();
            dialog("此次更新为强制更新").findViewById(R.id.tv_cancel).performClick();
            assertTrue(about.isFinishing() && main.isFinishing());
            assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
        } finally {
            server.setOfferedVersion("1.0.0", "1.0.0", false);
            // The killed-process record is cleared so that later wasKilled checks start fresh.
            ShadowProcess.clearKilledProcesses();
        }
    }

    @Test
    public void wechatQrSavedThenWeChatOffered() {
        MainActivity main = me();
        main.findViewById(R.id.piv_help_and_custom_service).performClick();
        next(HelpCenterActivity.class).findViewById(R.id.ll_concern_wechat).performClick();
        ConcernWechatActivity wechat = next(ConcernWechatActivity.class);
        // A long press saves the QR image; without the permissions it refuses with a toast.
        wechat.findViewById(R.id.iv_save_image).performLongClick();
        awaitToast("请去系统设置中心开启权限");
        // Granting camera and external storage lets the second long press save into QRcode under
        // external storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        wechat.findViewById(R.id.iv_save_image).performLongClick();
        awaitToast("保存图片成功!");
        File[] saved = new File(Environment.getExternalStorageDirectory(), "QRcode").listFiles();
        assertTrue(saved != null && saved.length > 0);
        // After saving, the app offers to open WeChat; confirming with it not installed gives a
        // toast.
        dialog("是否打开微信").findViewById(R.id.tv_confirm).performClick();
        awaitToast("请先安装微信");
    }

    @Test
    public void pushLinksOpenTheirPages() throws Exception {
        MainActivity main = me();
        // A type 2 message linking to couponsPage; its id is used for the message link further
        // down.
        long id = server.addMessage(phone, 2, "活动开始", "新活动", "couponsPage");
        // Pairs of link and expected screen; unknownPage falls back to MainActivity.
        Object[][] links = {{"walletPage", CapitalDetailActivity.class}, {"settingPage", PersonalSettingActivity.class},
                {"couponsPage", IntegralCouponActivity.class}, {"rechargePage?money=50", RechargeActivity.class},
                {"hisTradeDetailPage?tradeId=12", TradeHistoryDetailActivity.class}, {"messagePage", MessageCenterActivity.class},
                {"unknownPage", MainActivity.class}};
        for (Object[] link : links) {
            // Each started intent is consumed right away, so every pair reads only its own start.
            AppHelper.routePushMessage(main, (String) link[0], "", false);
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals((String) link[0], ((Class<?>) link[1]).getName(), started.getComponent().getClassName());
            // The extras parsed from the link are checked for the recharge and history-detail
            // pages.
            if (link[1] == RechargeActivity.class) assertEquals(100.0, started.getDoubleExtra("RECHARGE_MONEY", 0), 0);
            if (link[1] == TradeHistoryDetailActivity.class) assertEquals("12", started.getStringExtra("INTENT_TRADE_ID"));
        }
        // a message link with the message's id: its detail, fetched by id
        AppHelper.routePushMessage(main, "messagePage", "" + id, false);
        MessageDetailActivity detail = next(MessageDetailActivity.class);
        await("the message", () -> screen(detail).contains("活动开始"));
        // a contract's link: its details alone, once the contract is fetched
        String trade = liveContract(newPhone(), 5000, 10000);
        AppHelper.routePushMessage(main, "tradeDetailPage?tradeId=" + trade, "", false);
        next(TradeDetailsActivity.class);
    }

    @Test
    public void currencyCalculatorForLevel4User() {
        String phone = newPhone();
        registerAndEnter(phone, "abc12345");
        // Level 4 is set on the server after registering, so only the second login below reads it.
        server.setUserLevel(phone, 4);
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.et_phone_num, phone);
        type(login, R.id.et_password, "abc12345");
        login.findViewById(R.id.btn_login).performClick();
        // For this level, the login opens the calculator instead of the main screen and stores the
        // level under USER_LEVEL.
        CurrencyCalculatorActivity calc = next(CurrencyCalculatorActivity.class);
        assertEquals(4, PrefsUtils.getInstance().getInt("USER_LEVEL", 0));
        calc.findViewById(R.id.bt_search).performClick();
        awaitToast("请输入兑换金额");
        // pick the target currency in the list
        calc.findViewById(R.id.tv_to).performClick();
        // The calculator opened the currency list for a result; its intent is started by hand and
        // the list's result delivered with receiveResult.
        ShadowActivity.IntentForResult pick = shadowOf(calc).getNextStartedActivityForResult();
        CurrencyListActivity list = start(CurrencyListActivity.class, pick.intent);
        ExpandableListView elv = list.findViewById(R.id.elv_currency);
        // Walks the flattened positions of the expandable list and clicks the row whose bean has
        // code EUR; that click finishes the list with the choice.
        for (int i = 0; i < elv.getCount(); i++) {
            Object item = elv.getItemAtPosition(i);
            if (item instanceof CurrencyBean && "EUR".equals(((CurrencyBean) item).getCode())) elv.performItemClick(null, i, 0);
        }
        assertTrue(list.isFinishing());
        shadowOf(calc).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        type(calc, R.id.et_amount, "100");
        calc.findViewById(R.id.bt_search).performClick();
        // With the server's rate of 0.1290, 100 converts to 100 × 0.1290 = 12.9.
        await("the rate", () -> screen(calc).contains("汇率：0.1290"));
        assertTrue(screen(calc).contains("可换：12.9"));
    }

    @Test
    public void crashWritesLogAndEndsApp() throws Exception {
        MainActivity main = me();
        // Reports external storage as mounted, so the crash handler writes its log there.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File dir = App.getInstance().getExternalCacheDir().getParentFile();
        // The uncaught exception goes to the default handler; join waits until the thread, and
        // with it the handler, has finished.
        Thread worker = new Thread(() -> { throw new IllegalStateException("boom"); });
        worker.start();
        worker.join();
        // The log is expected in the parent of the external cache directory, named crash-*.log,
        // and there must be exactly one.
        File[] logs = dir.listFiles((d, name) -> name.startsWith("crash-") && name.endsWith(".log"));
        assertTrue(logs != null && logs.length == 1);
        assertTrue(new String(Files.readAllBytes(logs[0].toPath()), "UTF-8").contains("boom"));
        try {
            // The handler also finishes the screens and kills the process; the record is cleared
            // in finally.
            assertTrue(main.isFinishing() && ShadowProcess.wasKilled(android.os.Process.myPid()));
        } finally {
            ShadowProcess.clearKilledProcesses();
        }
    }
}
