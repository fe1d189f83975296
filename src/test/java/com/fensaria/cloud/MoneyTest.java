/*
 * Exercises recharge and withdrawal from the personal tab of a freshly registered user, starting
 * each screen by clicking and checking the next screen, the toasts and the shown balance.
 * Server-side state is set up beforehand either by the base class's funding and binding calls or
 * by the app's own DataManager taken from the app component, whose requests are awaited with
 * blockingFirst. The dialog helpers act on whichever dialog was shown last, so they must be called
 * right after the click that opens it. Balances are asserted on the main screen after the money
 * screen finishes, proving the personal tab reloads.
 */
package com.fensaria.cloud;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.fensaria.cloud.app.App;
import com.fensaria.cloud.model.DataManager;
import com.fensaria.cloud.ui.activity.CapitalDetailActivity;
import com.fensaria.cloud.ui.activity.CommonWebviewActivity;
import com.fensaria.cloud.ui.activity.MainActivity;
import com.fensaria.cloud.ui.activity.MessageCenterActivity;
import com.fensaria.cloud.ui.activity.MessageListActivity;
import com.fensaria.cloud.ui.activity.ModifyPasswordActivity;
import com.fensaria.cloud.ui.activity.OffLineRechargeActivity;
import com.fensaria.cloud.ui.activity.RechargeActivity;
import com.fensaria.cloud.ui.activity.RechargeRecordActivity;
import com.fensaria.cloud.ui.activity.WithdrawActivity;
import com.fensaria.cloud.util.FileUtils;
import com.fensaria.cloud.util.UserSession;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.io.OutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Money: online recharge through the payment page, offline recharge, recharge records, withdrawal
 * to the bound card and the flow of funds, each from the personal tab of a logged-in user.
 */
public class MoneyTest extends AppTestBase {

    private static DataManager data() {
        // The app's own request layer, so setup goes through the same calls and session the
        // screens use.
        return App.getAppComponent().dataManager();
    }

    /** The personal tab of a new user's main screen. */
    private static MainActivity me(String phone) {
        // Each call registers a new user and leaves the main screen on the personal tab.
        MainActivity main = (MainActivity) registerAndEnter(phone, "abc12345");
        main.findViewById(R.id.rb_me).performClick();
        return main;
    }

    /** Real name and a bound card (branch as given), through the app's own requests. */
    private static void bindCard(String outlets) {
        // blockingFirst waits for the request's first result, so the real name is set before the
        // card is bound.
        assertTrue(data().modifyRealName("张三", "11010519491231002X").blockingFirst().isSuccess());
        bindBank(outlets);
        // Stores the reloaded user in the session, since the withdraw screen reads the card and
        // its branch from the session user.
        UserSession.saveUser(data().user().blockingFirst());
    }

    private static Dialog dialog() {
        // The last dialog shown, or null if none; a dismissed dialog can still be returned.
        return ShadowDialog.getLatestDialog();
    }

    private static void input(String text) {
        ((TextView) dialog().findViewById(R.id.et_input)).setText(text);
        dialog().findViewById(R.id.bt_confirm).performClick();
    }

    @Test
    public void rechargeOnlinePaidRaisesBalance() throws Exception {
        String phone = newPhone();
        MainActivity main = me(phone);
        main.findViewById(R.id.btn_recharge).performClick();
        RechargeActivity recharge = next(RechargeActivity.class);
        // Waits for the limits request, since the amount checks need the minimum.
        await("the limits", () -> screen(recharge).contains("100元起"));
        type(recharge, R.id.et_recharge_money, "500");
        recharge.findViewById(R.id.btn_recharge).performClick();
        CommonWebviewActivity web = next(CommonWebviewActivity.class);
        // Pays on the payment page, then returns to the recharge screen with the web screen's
        // result.
        payOnPage(web, phone);
        returnTo(recharge, web);
        assertEquals("充值成功", ShadowToast.getTextOfLatestToast());
        assertTrue(recharge.isFinishing());
        // The personal tab reloads after recharge and shows the new balance of 500.00.
        await("the new balance", () -> screen(main).contains("500.00"));
    }

    @Test
    public void rechargePushPresetsAmountAndLimitsRefuse() throws Exception {
        String phone = newPhone();
        MainActivity main = me(phone);
        // Adds a message of type 2 whose link opens the recharge page with an amount of 50.
        server.addMessage(phone, 2, "充值提醒", "保证金不足", "rechargePage?money=50");
        main.findViewById(R.id.action_view_msg).performClick();
        MessageCenterActivity center = next(MessageCenterActivity.class);
        RecyclerView groups = center.findViewById(R.id.rv_message);
        await("the groups", () -> groups.getChildCount() == 3);
        // The third group holds the new message.
        groups.getChildAt(2).performClick();
        MessageListActivity list = next(MessageListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_message);
        await("the message", () -> rows.getChildCount() == 1);
        rows.getChildAt(0).performClick();
        // under the least amount the push asks for the least
        RechargeActivity recharge = next(RechargeActivity.class);
        // The link asks for 50, below the 100 minimum, so the amount is raised to 100.
        assertEquals("100", ((TextView) recharge.findViewById(R.id.et_recharge_money)).getText().toString());
        await("the limits", () -> screen(recharge).contains("100元起"));

        // Each pair is an entered amount and the toast that refuses it: empty, one cent under the
        // 100.00 minimum and one cent over the 500000.00 maximum.
        String[][] refused = {{"", "请输入充值金额"}, {"99.99", "单笔充值金额不能小于100.00元"},
                {"500000.01", "单笔充值金额不能大于500000.00元"}};
        for (String[] c : refused) {
            type(recharge, R.id.et_recharge_money, c[0]);
            recharge.findViewById(R.id.btn_recharge).performClick();
            await(c[1], () -> c[1].equals(ShadowToast.getTextOfLatestToast()));
        }
        // None of the refused amounts started the payment page.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // a shortfall with fractions of a cent is covered up to the cent
        Intent shortfall = new Intent(RuntimeEnvironment.getApplication(), RechargeActivity.class).putExtra("RECHARGE_MONEY", 200.001);
        // An amount given by extra is rounded up to the cent, never down: 200.001 becomes 200.01,
        // so the recharge covers the whole shortfall.
        assertEquals("200.01", ((TextView) start(RechargeActivity.class, shortfall).findViewById(R.id.et_recharge_money)).getText().toString());
    }

    @Test
    public void offlineRechargeIsPendingInRecords() throws Exception {
        // Granted first, so taking a photo proceeds without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = me(newPhone());
        main.findViewById(R.id.btn_recharge).performClick();
        RechargeActivity recharge = next(RechargeActivity.class);
        recharge.findViewById(R.id.tv_offline_recharge).performClick();
        OffLineRechargeActivity offline = next(OffLineRechargeActivity.class);
        type(offline, R.id.et_amount, "2000");
        offline.findViewById(R.id.btn_submit).performClick();
        // Submitting without a receipt is refused before any request.
        assertEquals("请上传转账凭证", ShadowToast.getTextOfLatestToast());

        // the camera writes the receipt where the app asked
        offline.findViewById(R.id.iv_receipt).performClick();
        // The picker dialog opens after the click; the wait covers it being shown with its photo
        // option.
        await("the picker", () -> dialog() != null && dialog().isShowing() && dialog().findViewById(R.id.tv_take_photo) != null);
        dialog().findViewById(R.id.tv_take_photo).performClick();
        Intent camera = shadowOf(offline).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera is told to write to a file ending in receipt.jpg; the test writes that same
        // cache file itself.
        assertTrue(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT).toString().endsWith("/receipt.jpg"));
        try (OutputStream out = new FileOutputStream(FileUtils.getCacheFile(offline, "receipt.jpg"))) {
            // A few bytes in the file are enough for the screen to treat the photo as taken.
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        // The result carries no data, so the screen must read the receipt from the output file it
        // asked for.
        shadowOf(offline).receiveResult(camera, Activity.RESULT_OK, null);
        type(offline, R.id.et_remark, "工行转账");
        offline.findViewById(R.id.btn_submit).performClick();
        await("submitted", offline::isFinishing);
        assertEquals("提交成功,请等待审核", ShadowToast.getTextOfLatestToast());
        returnTo(recharge, offline);

        recharge.findViewById(R.id.tv_recharge_record).performClick();
        RechargeRecordActivity records = next(RechargeRecordActivity.class);
        // The record row shows the offline type, the amount with a plus sign and two decimals, a
        // date and time, and the pending status.
        await("the record", () -> screen(records).matches(".*线下转账 \\| \\+2000\\.00 \\| [-\\d :]+ \\| 待审核 .*"));
    }

    @Test
    public void withdrawSetsPasswordAndBranchFirst() throws Exception {
        String phone = newPhone();
        MainActivity main = me(phone);
        fund(phone, 1000);
        // An empty branch leaves the card without one, so the branch dialog appears later.
        bindCard("");
        main.findViewById(R.id.btn_draw_cash).performClick();
        WithdrawActivity withdraw = next(WithdrawActivity.class);
        // Waits for the balance and the card's digits, which arrive from their own requests.
        await("the card", () -> screen(withdraw).contains("1000.00") && screen(withdraw).contains("3445"));
        type(withdraw, R.id.et_recharge_amount, "300");

        // no withdrawal password yet: set it first
        withdraw.findViewById(R.id.btn_withdraw).performClick();
        // With no withdrawal password the click opens a dialog whose confirm leads to the password
        // screen.
        dialog().findViewById(R.id.tv_confirm).performClick();
        ModifyPasswordActivity setPwd = next(ModifyPasswordActivity.class);
        type(setPwd, R.id.et_new_pass, "qwe13579");
        type(setPwd, R.id.et_repeat_new_pass, "qwe13579");
        setPwd.findViewById(R.id.btn_confirm).performClick();
        await("the password set", setPwd::isFinishing);
        returnTo(withdraw, setPwd);
        // The session user is reloaded once back on the withdraw screen; the next click needs its
        // password flag.
        await("the user again", () -> UserSession.getUser().isDrawPwdSetted());

        // no branch on the card: ask for it
        withdraw.findViewById(R.id.btn_withdraw).performClick();
        // An empty branch is refused with a toast and the dialog is used again for the real name
        // of the branch.
        input("");
        assertEquals("分行信息不能为空", ShadowToast.getTextOfLatestToast());
        input("北京分行中关村支行");
        // The branch is saved to the session user's first card after the request succeeds.
        await("the branch", () -> "北京分行中关村支行".equals(UserSession.getUser().getBanks().get(0).getOutletsName()));
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());

        // a wrong password is refused, the right one draws
        withdraw.findViewById(R.id.btn_withdraw).performClick();
        // A wrong password leaves the screen open; the right one finishes it.
        input("qwe00000");
        await("refused", () -> "提现密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(withdraw.isFinishing());
        withdraw.findViewById(R.id.btn_withdraw).performClick();
        input("qwe13579");
        await("drawn", withdraw::isFinishing);
        assertEquals("提现申请已提交，请等待到账", ShadowToast.getTextOfLatestToast());
        // 1000 less the 300 drawn leaves 700.00 on the personal tab.
        await("the balance", () -> screen(main).contains("700.00"));
    }

    @Test
    public void withdrawAmountRules() throws Exception {
        String phone = newPhone();
        MainActivity main = me(phone);
        fund(phone, 150);
        // The card already has a branch, so only the amount checks can refuse the click.
        bindCard("北京分行");
        main.findViewById(R.id.btn_draw_cash).performClick();
        WithdrawActivity withdraw = next(WithdrawActivity.class);
        await("the balance", () -> screen(withdraw).contains("150.00"));
        // Records the latest dialog, so any dialog opened by a click would differ from it.
        Dialog before = dialog();
        // Each refused amount with its toast, in the order the checks run: empty, not a number,
        // more than two decimals, zero, 150.01 over the 150 balance, and 99.99 under the 100
        // minimum.
        String[][] refused = {{"", "请输入提现金额"}, {".", "请输入正确的金额"}, {"100.001", "不能大于2位小数！"}, {"0", "提现金额需大于0"},
                {"150.01", "余额不足"}, {"99.99", "最低提现金额为100元"}};
        for (String[] c : refused) {
            type(withdraw, R.id.et_recharge_amount, c[0]);
            withdraw.findViewById(R.id.btn_withdraw).performClick();
            // The entered amount is the assertion message, so a failure names the case.
            assertEquals(c[0], c[1], ShadowToast.getTextOfLatestToast());
        }
        // No refused amount reached the password dialog.
        assertTrue("no dialog", before == dialog());
    }

    @Test
    public void fundsFlowTabs() throws Exception {
        String phone = newPhone();
        MainActivity main = me(phone);
        fund(phone, 1000);
        // Creates an experience trade through the app, which takes a margin of 400 from the 1000
        // funded, leaving 600 in cash.
        assertTrue(data().createExperienceTrade("1", 2000, "", 5).blockingFirst().isSuccess());
        main.findViewById(R.id.piv_wallet).performClick();
        CapitalDetailActivity detail = next(CapitalDetailActivity.class);
        TabLayout tabs = detail.findViewById(R.id.tab_layout);
        FragmentPagerAdapter pages = (FragmentPagerAdapter) ((ViewPager) detail.findViewById(R.id.vp)).getAdapter();
        // Per tab, the first string must show and the second must show only on tab 0: all entries
        // list the margin and the recharge; the recharge tab lacks the margin; the margin tab
        // lacks the recharge.
        String[][] expected = {{"体验合约保证金 | -400 | ", "现金金额：600 | 充值 | +1000 | "},
                {"充值 | +1000", "体验"}, {"体验合约保证金 | -400", "充值"}};
        for (int i = 0; i < 3; i++) {
            tabs.getTabAt(i).select();
            String[] e = expected[i];
            android.support.v4.app.Fragment tab = pages.getItem(i);
            await(tabs.getTabAt(i).getText() + " shows " + e[0], () -> tab.getView() != null && screen(tab.getView()).contains(e[0]));
            // Only tab 0 holds both kinds of entry, so the second string shows there and nowhere
            // else.
            assertEquals(screen(tab.getView()), i == 0, screen(tab.getView()).contains(e[1]));
        }
    }
}
