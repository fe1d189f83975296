/*
 * Drives the logged-in main screen through its tab pager, radio bar, home page, personal page and
 * toolbars, clicking real views and asserting on the tab, toasts, dialogs and the screens started.
 * Every test builds its own activity from the base class, so nothing is shared between tests but
 * the server's data and the static chat record reset before use. The small helpers find a tab
 * fragment's view by the pager's fragment tag, read the current tab and check state, and drain the
 * main looper. Most assertions wait with await, because content arrives from server requests after
 * the screen is drawn.
 */
package com.fensaria.cloud;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.TextView;

import com.fensaria.cloud.app.ServerUrls;
import com.fensaria.cloud.ui.activity.AboutUsActivity;
import com.fensaria.cloud.ui.activity.BindCardActivity;
import com.fensaria.cloud.ui.activity.CapitalDetailActivity;
import com.fensaria.cloud.ui.activity.CommonWebviewActivity;
import com.fensaria.cloud.ui.activity.HelpCenterActivity;
import com.fensaria.cloud.ui.activity.IntegralCouponActivity;
import com.fensaria.cloud.ui.activity.MainActivity;
import com.fensaria.cloud.ui.activity.MessageCenterActivity;
import com.fensaria.cloud.ui.activity.MyBenefitActivity;
import com.fensaria.cloud.ui.activity.PersonalSettingActivity;
import com.fensaria.cloud.ui.activity.RechargeActivity;
import com.fensaria.cloud.ui.activity.TradeActivity;
import com.fensaria.cloud.ui.activity.ValidateIDCardActivity;
import com.fensaria.cloud.ui.activity.WelfareActivity;
import com.fensaria.cloud.ui.activity.WithdrawActivity;
import com.fensaria.cloud.widget.EventBus;
import com.sobot.chat.SobotApi;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen after login: its five tabs and back-to-exit, the home tab, the personal hub and
 * the online-service entries, against the server stand-in.
 */
public class MainScreenTest extends AppTestBase {

    /**
     * Pager positions of the five tabs, in the order the pager holds them; the radio buttons are
     * checked by id, not by these numbers.
     */
    private static final int HOME = 0, EXPERIENCE = 1, PRODUCT = 2, TRADE = 3, ME = 4;

    /** The view of the main screen's tab fragment at {@code index}. */
    private static View page(MainActivity main, int index) {
        // FragmentPagerAdapter tags each fragment it adds as "android:switcher:" plus the pager id
        // and the position, so this finds the fragment without the adapter. The fragment only has
        // a view once the pager has created it.
        return main.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vp_container + ":" + index).getView();
    }

    private static int tab(MainActivity main) {
        // The pager is the source of truth for the tab; the radio bar is checked separately to
        // prove the two stay in step.
        return ((ViewPager) main.findViewById(R.id.vp_container)).getCurrentItem();
    }

    private static boolean checked(MainActivity main, int id) {
        return ((RadioButton) main.findViewById(id)).isChecked();
    }

    private static void idle() {
        // Runs every task already due on the main looper, so clicks that post work have taken
        // effect before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the row of a list whose text holds {@code label}. */
    private static void clickRow(RecyclerView list, String label) {
        // The list fills from a request, so the wait covers the row being laid out. Only attached
        // child views are searched, so a row scrolled out of view is never found.
        await("row " + label, () -> {
            for (int i = 0; i < list.getChildCount(); i++) if (screen(list.getChildAt(i)).contains(label)) return true;
            return false;
        });
        // Clicks the first matching row only; a label contained in a longer one matches whichever
        // row comes first.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (screen(list.getChildAt(i)).contains(label)) {
                list.getChildAt(i).performClick();
                return;
            }
        }
    }

    /** Clicks a toolbar's navigation (online-service) button. */
    private static void clickNavigation(Toolbar toolbar) {
        // The toolbar's navigation button is an ImageButton child; every ImageButton child is
        // clicked, not just the first.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
    }

    private static boolean toasted(String text) {
        // Compares against the latest toast only; with no toast yet the latest text is null and
        // the result is false.
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tabsByTapSwipeExtraAndEvent() {
        MainActivity main = loggedIn();
        assertEquals(HOME, tab(main));
        // A tap on the bar moves the pager, checked after idling so the page change has run.
        main.findViewById(R.id.rb_me).performClick();
        idle();
        assertEquals(ME, tab(main));
        // a swipe moves the pager; the bar follows
        ((ViewPager) main.findViewById(R.id.vp_container)).setCurrentItem(TRADE);
        idle();
        assertTrue(checked(main, R.id.rb_deal));
        // The event carries the tab position as its payload under the tag the main screen listens
        // on; the wait covers the pager and the radio button both changing.
        EventBus.getInstance().post(EXPERIENCE, "MAIN_TAB_CHECK");
        await("experience tab", () -> tab(main) == EXPERIENCE && checked(main, R.id.rb_experience));
        // the trade tab's empty list opens the main screen on the financing tab by the "selectTab" extra
        main.findViewById(R.id.rb_deal).performClick();
        await("empty trade list", () -> page(main, TRADE).findViewById(R.id.mftv_hint) != null);
        page(main, TRADE).findViewById(R.id.mftv_hint).performClick();
        // The hint click starts a new main screen rather than switching the current one's tab, so
        // the selectTab extra is checked on that new instance.
        MainActivity again = next(MainActivity.class);
        assertEquals(PRODUCT, tab(again));
        assertTrue(checked(again, R.id.rb_financing));
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        MainActivity main = loggedIn();
        main.onBackPressed();
        // Wall-clock time, as the exit window is measured in real milliseconds.
        long first = System.currentTimeMillis();
        assertTrue(toasted("再按一次退出"));
        assertFalse(main.isFinishing());
        // a second press after more than two seconds only warns again
        await("two seconds", () -> System.currentTimeMillis() - first > 2000);
        // Clears the toast record, so the following check proves a fresh warning rather than the
        // one from the first press.
        ShadowToast.reset();
        main.onBackPressed();
        assertTrue(toasted("再按一次退出"));
        assertFalse(main.isFinishing());
        // This third press falls within two seconds of the second, so the screen finishes.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void homeShowsCouponsTasksQuotaAndProducts() {
        MainActivity main = loggedIn();
        View home = page(main, HOME);
        // each part has its own request
        await("home loaded", () -> screen(home).contains("天天操盘") && screen(home).contains("首次操盘")
                && screen(home).contains("卡券0张") && screen(home).contains("您的剩余体验额度：10000元"));
        String shown = screen(home);
        assertTrue(shown, shown.contains("实名认证") && shown.contains("绑定银行卡") && shown.contains("新手问答"));
        // a product shortcut opens the financing tab on that product group (once the tab has its groups)
        android.support.design.widget.TabLayout groups = page(main, PRODUCT).findViewById(R.id.tl_group);
        // Selecting group 1 needs the tab layout to hold at least two groups, which come from
        // their own request.
        await("product groups", () -> groups.getTabCount() > 1);
        // The shortcut row is expected to map to group position 1 of the financing tab.
        clickRow(home.findViewById(R.id.rv_product), "长线操盘");
        await("financing tab", () -> tab(main) == PRODUCT);
        await("second product group", () -> groups.getSelectedTabPosition() == 1);
    }

    @Test
    public void homeAdsRouteByTarget() {
        MainActivity main = loggedIn();
        ViewPager banner = page(main, HOME).findViewById(R.id.vp_banner);
        // Waits for the adapter and for all three ads, so the pages can be clicked.
        await("three ads", () -> banner.getAdapter() != null && banner.getAdapter().getCount() == 3);
        // the first two pages: target 1 opens the experience tab, target 7 welfare
        java.util.Set<View> seen = new java.util.HashSet<>();
        for (int i = 0; i < banner.getChildCount(); i++) {
            seen.add(banner.getChildAt(i));
            banner.getChildAt(i).findViewById(R.id.iv).performClick();
        }
        await("experience tab", () -> tab(main) == EXPERIENCE);
        next(WelfareActivity.class);
        // the third: an http target opens the web page with the ad's name
        banner.setCurrentItem(2, false);
        idle();
        for (int i = 0; i < banner.getChildCount(); i++) {
            if (!seen.contains(banner.getChildAt(i))) banner.getChildAt(i).findViewById(R.id.iv).performClick();
        }
        CommonWebviewActivity web = next(CommonWebviewActivity.class);
        // The http target is resolved against the app's base URL and passed to the web screen with
        // the ad's name as its title.
        assertEquals(ServerUrls.getInstance().getBaseUrl() + "h5/trade.html", web.getIntent().getStringExtra("INTENT_URL_PATH"));
        assertEquals("操盘协议", web.getIntent().getStringExtra("INTENT_TITLE"));
        // an https page loads no http script or resource
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, ((WebView) web.findViewById(R.id.webview)).getSettings().getMixedContentMode());
    }

    @Test
    public void homeBannerStopsWithTheScreen() {
        MainActivity main = loggedIn();
        ViewPager banner = page(main, HOME).findViewById(R.id.vp_banner);
        await("three ads", () -> banner.getAdapter() != null && banner.getAdapter().getCount() == 3);
        // once the screens are gone, nothing waits to wake the main looper later (an answer may still come now)
        destroyScreens();
        // Ten seconds of looper time runs everything already posted, including a reply still in
        // flight.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10));
        // A banner that kept posting itself would leave a task scheduled after now; only tasks due
        // by now may remain.
        assertTrue(shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() <= SystemClock.uptimeMillis());
    }

    @Test
    public void homeEntriesAndNoviceTasks() {
        MainActivity main = loggedIn();
        View home = page(main, HOME);
        // Each entry opens its own screen, checked with next before the following click.
        home.findViewById(R.id.tv_welfare).performClick();
        next(WelfareActivity.class);
        home.findViewById(R.id.tv_coupons).performClick();
        next(IntegralCouponActivity.class);
        home.findViewById(R.id.tv_message_center).performClick();
        next(MessageCenterActivity.class);
        home.findViewById(R.id.bt_apply_experience).performClick();
        await("experience tab", () -> tab(main) == EXPERIENCE);

        // binding a card before the real name asks for the real name first
        RecyclerView tasks = home.findViewById(R.id.rv_step);
        clickRow(tasks, "绑定银行卡");
        dialog("请先进行实名认证");
        clickRow(tasks, "首次操盘");
        await("financing tab", () -> tab(main) == PRODUCT);

        // the real-name task: done on its screen, the reward coupon counts and the task is done
        clickRow(tasks, "实名认证");
        ValidateIDCardActivity validate = next(ValidateIDCardActivity.class);
        type(validate, R.id.et_name, "张三");
        type(validate, R.id.et_id_card, "11010519491231002X");
        validate.findViewById(R.id.btn_next_step).performClick();
        // The real-name screen finishes itself once the request succeeds.
        await("real name done", validate::isFinishing);
        // Switching away and back makes the home tab reload, which brings the new coupon count and
        // the task list with the real-name task marked done.
        main.findViewById(R.id.rb_me).performClick();
        main.findViewById(R.id.rb_home).performClick();
        await("coupon counted, task reloaded", () -> screen(home).contains("卡券1张")
                && ((com.fensaria.cloud.model.bean.TaskBean) ((com.chad.library.adapter.base.BaseQuickAdapter) tasks.getAdapter()).getItem(0)).getFinishCount() > 0);
        // Counts the unread-message requests so far, to show the click on a done task sends none.
        int before = server.served("GET /V1.0/user/unReadMessage");
        clickRow(tasks, "实名认证");
        idle();
        // A done task starts no screen; the queue of started activities is empty.
        assertTrue("a done task opens nothing", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() == null);
        assertEquals(before, server.served("GET /V1.0/user/unReadMessage"));
    }

    @Test
    public void personalHubShowsUserBalancesAndUnreadMark() throws Exception {
        String phone = newPhone();
        MainActivity main = (MainActivity) registerAndEnter(phone, "abc12345");
        // Funds after registering, so the personal tab loads the balance on its first show.
        fund(phone, 1234.5);
        main.findViewById(R.id.rb_me).performClick();
        View me = page(main, ME);
        await("balances", () -> screen(me).contains("1234.50"));
        String shown = screen(me);
        // The phone is shown masked: the first three characters, four asterisks, then everything
        // from the eighth character on.
        assertTrue(shown, shown.contains(phone.substring(0, 3) + "****" + phone.substring(7)));
        // the total is the stock assets plus the cash
        assertEquals("1234.50", ((TextView) me.findViewById(R.id.tv_account_balance)).getText().toString());
        assertTrue(shown, screen(me.findViewById(R.id.mftv_balance)).contains("现金余额 \n1234.50"));
        assertTrue(shown, screen(me.findViewById(R.id.mftv_stock_amount)).contains("证券净值 \n0.00"));
        Toolbar toolbar = me.findViewById(R.id.toolbar);
        // The unread icon is checked by the resource it was created from, as the drawable objects
        // themselves can't be compared.
        assertEquals(R.drawable.ic_msg_unread,
                shadowOf(toolbar.getMenu().findItem(R.id.action_view_msg).getIcon()).getCreatedFromResId());
        // reading clears the mark: BenefitsAndMiscTest.messagesCentreListDetailAndUnread
    }

    @Test
    public void personalEntriesOpenTheirScreens() {
        MainActivity main = loggedIn();
        View me = page(main, ME);
        // Each row pairs a view id on the personal tab with the screen its click must start; the
        // wallet and the balance row both lead to the capital detail screen.
        Object[][] entries = {{R.id.ll_personal_setting, PersonalSettingActivity.class}, {R.id.btn_recharge, RechargeActivity.class},
                {R.id.piv_taskcenter, WelfareActivity.class}, {R.id.piv_interests, MyBenefitActivity.class},
                {R.id.piv_wallet, CapitalDetailActivity.class}, {R.id.ll_balance, CapitalDetailActivity.class},
                {R.id.piv_integral_coupon, IntegralCouponActivity.class}, {R.id.piv_help_and_custom_service, HelpCenterActivity.class},
                {R.id.piv_abut_us, AboutUsActivity.class}, {R.id.ll_stock_asset, TradeActivity.class}};
        for (Object[] e : entries) {
            me.findViewById((Integer) e[0]).performClick();
            // The unchecked cast holds because every second column of the table is an Activity
            // class.
            next((Class<? extends Activity>) e[1]);
        }
    }

    @Test
    public void withdrawAsksForRealNameThenBankCard() {
        MainActivity main = loggedIn();
        View me = page(main, ME);
        me.findViewById(R.id.btn_draw_cash).performClick();
        assertTrue(toasted("您还未实名认证"));
        ValidateIDCardActivity validate = next(ValidateIDCardActivity.class);
        // The extra asks the real-name screen to go on to card binding, which is why the binding
        // screen follows the real-name request.
        assertTrue(validate.getIntent().getBooleanExtra("CONTINUE_BIND_CARD", false));
        type(validate, R.id.et_name, "李四");
        type(validate, R.id.et_id_card, "11010519491231002X");
        validate.findViewById(R.id.btn_next_step).performClick();
        next(BindCardActivity.class);
        // the hub reloads the user on the real-name event; the next check is the bank card
        await("user reloaded", () -> {
            me.findViewById(R.id.btn_draw_cash).performClick();
            return toasted("您还未绑定银行卡");
        });
        // The click that produced the card warning also started the binding screen; this consumes
        // it.
        next(BindCardActivity.class);
        // a card bound (the binding screens: AccountJobsTest.realNameThenBindCardAndViewIt)
        bindBank("");
        EventBus.getInstance().post(1, "BIND_BANK_CARD");
        // with both, the withdraw screen opens
        await("user reloaded", () -> {
            me.findViewById(R.id.btn_draw_cash).performClick();
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return started != null && started.getComponent().getClassName().equals(WithdrawActivity.class.getName());
        });
    }

    @Test
    public void onlineServiceStartsChatWithUserDetails() {
        String phone = newPhone();
        MainActivity main = (MainActivity) registerAndEnter(phone, "abc12345");
        // The chat record is static, so it is cleared before each click to prove that click
        // started a chat.
        SobotApi.lastChat = null;
        page(main, HOME).findViewById(R.id.tv_online_service).performClick();
        assertEquals(phone, SobotApi.lastChat.getTel());
        assertEquals(phone, SobotApi.lastChat.getUname());
        // The chat's uid is the user's numeric id, so it is all digits.
        assertTrue(SobotApi.lastChat.getUid().matches("\\d+"));
        // The navigation button on the other three tabs' toolbars must also start a chat with the
        // same phone.
        for (int index : new int[]{PRODUCT, TRADE, ME}) {
            SobotApi.lastChat = null;
            clickNavigation(page(main, index).findViewById(R.id.toolbar));
            assertEquals(phone, SobotApi.lastChat.getTel());
        }
    }
}
