/*
 * Drives the trial contract pages of the main screen's experience tab and the screens they lead
 * to, with a fresh user per test who starts with 10000 of trial quota. Where a test only needs a
 * trial to exist, it is created through the data manager; the join flow itself goes through the
 * join page and a recharge marked paid. Helpers find pages by walking nested fragments and force a
 * RecyclerView layout so that rows exist to click. Figures follow a margin of a fifth of the trial
 * amount: 2000 takes 400 for a contract of 2400, and each trial's amount comes off the quota.
 */
package com.fensaria.cloud;

import android.app.Dialog;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fensaria.cloud.app.App;
import com.fensaria.cloud.model.bean.TradeBean;
import com.fensaria.cloud.ui.activity.ApplyExperienceActivity;
import com.fensaria.cloud.ui.activity.CommonWebviewActivity;
import com.fensaria.cloud.ui.activity.ExperienceContractDetailActivity;
import com.fensaria.cloud.ui.activity.HistoryExperienceContractDetailActivity;
import com.fensaria.cloud.ui.activity.MainActivity;
import com.fensaria.cloud.ui.activity.MyBenefitActivity;
import com.fensaria.cloud.ui.activity.RechargeActivity;
import com.fensaria.cloud.ui.activity.TradeAddDepositActivity;
import com.fensaria.cloud.ui.activity.TradeExperienceHistoryActivity;
import com.fensaria.cloud.ui.activity.TradeFlowActivity;
import com.fensaria.cloud.ui.fragment.MyExperienceFragment;
import com.fensaria.cloud.widget.ScaleSelectView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Trial ("experience") contracts from the experience tab of a new user (10000 of trial quota at
 * registration): the tab's two pages and its menu, joining a trial with the margin paid from a
 * recharge the test marks paid, the user's trial contracts live and finished, and the quota flow.
 */
public class ExperienceTest extends AppTestBase {

    /** The experience tab of the main screen, its trial product loaded. */
    private static View experienceTab(MainActivity main) {
        main.findViewById(R.id.rb_experience).performClick();
        View tab = main.findViewById(R.id.root_view);
        // tv_term fills only once the trial product has loaded.
        await("the trial product", () -> text(tab, R.id.tv_term).length() > 0);
        return tab;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The page of the user's trial contracts inside the experience tab. */
    private static View minePage(MainActivity main) {
        // The page is a child fragment of one of the main screen's fragments, so both managers are
        // searched; if it is not there the test fails.
        for (Fragment tab : main.getSupportFragmentManager().getFragments())
            for (Fragment f : tab.getChildFragmentManager().getFragments())
                if (f instanceof MyExperienceFragment) return f.getView();
        throw new AssertionError("no trial contract page");
    }

    /** The list of a page, laid out so that its rows are there to click. */
    private static RecyclerView list(View page) {
        // Accepts either a RecyclerView itself or a page that holds one under rv.
        RecyclerView rv = page instanceof RecyclerView ? (RecyclerView) page : page.findViewById(R.id.rv);
        // Without a measure and layout pass the RecyclerView has no child views, and getChildAt(0)
        // would return null; the 1000 × 2000 layout gives the first rows room.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        return rv;
    }

    /** A trial contract of 2000 for the user, opened behind the screens: a recharge marked paid, then the trial (400 of margin). */
    private static void trialContract(String phone, int recharge) throws Exception {
        // The recharge is marked paid first so the balance covers the 400 margin.
        fund(phone, recharge);
        assertTrue(App.getAppComponent().dataManager().createExperienceTrade("1", 2000, 1, 5).blockingFirst().isSuccess());
    }

    @Test
    public void tabPagesAndHistoryMenu() {
        MainActivity main = loggedIn();
        View tab = experienceTab(main);
        TabLayout tabs = tab.findViewById(R.id.tab_layout);
        assertEquals("参加体验", tabs.getTabAt(0).getText());
        tabs.getTabAt(1).select();
        View mine = minePage(main);
        // A user with no trial sees the empty view on this page.
        await("no live trial", () -> screen(mine).contains("当前没有操盘中的合约"));
        // the empty view leads back to the join page
        mine.findViewById(R.id.mftv_hint).performClick();
        // Clicking the empty view switches the tab layout back to its first page.
        await("the join page", () -> tabs.getSelectedTabPosition() == 0);

        tab.findViewById(R.id.tv_menu).performClick();
        assertTrue(screen(next(TradeExperienceHistoryActivity.class)).contains("历史体验"));
    }

    @Test
    public void joinTrialPaysMarginFromARecharge() throws Exception {
        String phone = newPhone();
        MainActivity main = (MainActivity) registerAndEnter(phone, "abc12345");
        View tab = experienceTab(main);
        // 10000 of quota, a default request of 2000, and 400 of margin, a fifth of 2000.
        assertEquals("10000", text(tab, R.id.tv_quota));
        assertEquals("2000", text(tab, R.id.tv_apply_quota));
        await("the preview", () -> text(tab, R.id.tv_deposit).equals("400"));
        tab.findViewById(R.id.bt_confirm).performClick();
        ApplyExperienceActivity apply = next(ApplyExperienceActivity.class);
        await("the balance", () -> screen(apply).contains("账户余额 | 0.00 元"));

        // no cash for the margin: the dialog leads to a recharge of the shortfall, marked paid
        apply.findViewById(R.id.btn_confirm).performClick();
        // The latest dialog is the cash shortage hint.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("您的现金金额不足", text(dialog.getWindow().getDecorView(), R.id.mftv_hint_content));
        dialog.findViewById(R.id.tv_confirm).performClick();
        RechargeActivity recharge = next(RechargeActivity.class);
        // With a balance of 0, the recharge is prefilled with the whole 400 shortfall.
        assertEquals("400", text(recharge.getWindow().getDecorView(), R.id.et_recharge_money));
        recharge.findViewById(R.id.btn_recharge).performClick();
        CommonWebviewActivity web = next(CommonWebviewActivity.class);
        payOnPage(web, phone);
        // Going back through both screens makes the apply screen reload its balance.
        returnTo(recharge, web);
        returnTo(apply, recharge);
        await("the balance", () -> screen(apply).contains("账户余额 | 400.00 元"));

        apply.findViewById(R.id.btn_confirm).performClick();
        await("applied", apply::isFinishing);
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());
        // 10000 - 2000 = 8000 of quota left.
        await("the quota", () -> text(tab, R.id.tv_quota).equals("8000"));
        // the new trial shows in "mine", its tab selected
        assertEquals(1, ((TabLayout) tab.findViewById(R.id.tab_layout)).getSelectedTabPosition());
        // After a successful join, the tab switches to the page of the user's own trials.
        View mine = minePage(main);
        await("the live trial", () -> screen(mine).contains("体验操盘 | 操盘中"));
    }

    @Test
    public void overQuotaIsRefused() throws Exception {
        String phone = newPhone();
        MainActivity main = (MainActivity) registerAndEnter(phone, "abc12345");
        View tab = experienceTab(main);
        ScaleSelectView scale = tab.findViewById(R.id.ssv_select_quota);
        // As the assertions show, index 89 reads 11000 and index 100 reads 0; 11000 is over the
        // 10000 quota.
        scale.smoothScrollToIndex(100 - 11, 0);     // 11000 on the ruler, 10000 left
        assertEquals("11000", text(tab, R.id.tv_apply_quota));
        tab.findViewById(R.id.bt_confirm).performClick();
        assertEquals("可配额度不足", ShadowToast.getTextOfLatestToast());
        // the ruler goes back to what is left
        assertEquals("10000", text(tab, R.id.tv_apply_quota));
        // At index 100 the ruler reads 0.
        scale.smoothScrollToIndex(100, 0);
        tab.findViewById(R.id.bt_confirm).performClick();
        assertEquals("申请资金需大于0", ShadowToast.getTextOfLatestToast());
        // With 0 requested, the margin preview shows 0.
        assertEquals("0", text(tab, R.id.tv_deposit));

    }

    @Test
    public void rulerOfEvenCountStopsOnItsLastItem() {
        // 20 items of 50 apart, dragged 9.6 items left and let go slowly: the last item
        ScaleSelectView ruler = new ScaleSelectView(RuntimeEnvironment.getApplication());
        new FrameLayout(RuntimeEnvironment.getApplication()).addView(ruler);
        List<String> items = new ArrayList<>();
        for (int i = 0; i < 20; i++) items.add("" + i);
        String[] picked = new String[1];
        // The listener records whichever item the ruler settles on.
        ruler.setItems(items, item -> picked[0] = item);
        long t = SystemClock.uptimeMillis();
        // Down at x 500, a move to x 20 one second later, then up a second after that: 480 pixels,
        // or 9.6 items of 50, slow enough not to count as a fling.
        ruler.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 0, 0));
        ruler.onTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, 20, 0, 0));
        ruler.onTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, 20, 0, 0));
        assertEquals("19", picked[0]);
    }

    @Test
    public void liveTrialSettlesIntoHistoryAndTradeFlow() throws Exception {
        String phone = newPhone();
        MainActivity main = (MainActivity) registerAndEnter(phone, "abc12345");
        // 500 recharged less the 400 margin leaves 100 of cash.
        trialContract(phone, 500);
        View tab = experienceTab(main);
        ((TabLayout) tab.findViewById(R.id.tab_layout)).getTabAt(1).select();
        View mine = minePage(main);
        await("the live trial", () -> screen(mine).contains("体验操盘 | 操盘中"));
        list(mine).getChildAt(0).performClick();
        ExperienceContractDetailActivity detail = next(ExperienceContractDetailActivity.class);
        // The trade id is kept so the trade flow screen can be matched to it at the end.
        String id = ((TradeBean) detail.getIntent().getSerializableExtra("INTENT_TRADE_BEAN")).getId();
        // 400 of margin + 2000 of trial = 2400.
        assertTrue(screen(detail).contains("保证金 | 400 元 | 合约金额 | 2400 元"));

        // the operations menu of a trial: add margin, and the details reload; then settle
        assertEquals("追加保证金 | 合约结算 | ", screen(menu(detail)));
        // A trial's menu offers only these two operations.
        menu(detail, "追加保证金");
        TradeAddDepositActivity deposit = next(TradeAddDepositActivity.class);
        // 500 - 400 = 100 of cash.
        await("the cash", () -> screen(deposit).contains("100.00元"));
        type(deposit, R.id.et_add_margin, "100");
        deposit.findViewById(R.id.btn_confirm).performClick();
        returnTo(detail, deposit);
        // 2400 + 100 of added margin = 2500.
        await("the reloaded trial", () -> screen(detail).contains("总资产 | 2500.00 元"));
        menu(detail, "合约结算");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        await("settled", detail::isFinishing);
        assertEquals("结算成功", ShadowToast.getTextOfLatestToast());
        // The page of the user's trials reloads after the settlement.
        await("no live trial", () -> screen(mine).contains("当前没有操盘中的合约"));

        // the finished trial in the history of the tab's menu, then its trade flow
        tab.findViewById(R.id.tv_menu).performClick();
        // The tab's menu opens the history of finished trials.
        TradeExperienceHistoryActivity history = next(TradeExperienceHistoryActivity.class);
        await("the finished trial", () -> screen(history).contains("体验操盘"));
        // The history list sits inside fl_contain.
        list(history.findViewById(R.id.fl_contain)).getChildAt(0).performClick();
        HistoryExperienceContractDetailActivity finished = next(HistoryExperienceContractDetailActivity.class);
        assertTrue(screen(finished).contains("总盈亏 | 0.00 元 | 杠杆本金（元） | 400 元"));
        finished.findViewById(R.id.ll_view_history_trade).performClick();
        // The trade flow screen opens with the settled trial's id.
        assertEquals(id, next(TradeFlowActivity.class).getIntent().getStringExtra("INTENT_TRADE_ID"));
    }

    @Test
    public void finishedTrialsPageOnAfterAFailureAndReloadFromTheTop() throws Exception {
        String phone = newPhone();
        MainActivity main = (MainActivity) registerAndEnter(phone, "abc12345");
        fund(phone, 1000);
        // 21 finished trials, the oldest of 2000 (2400 with its margin) alone on the second page
        for (int i = 0; i <= 20; i++) {
            // i == 0 is created first, so the 2000 trial is the oldest and sits alone on the
            // second page.
            String id = App.getAppComponent().dataManager().createExperienceTrade("1", i == 0 ? 2000 : 1000, 1, 5).blockingFirst().getTrade().getId();
            // tradeEnd settles each trial as soon as it is made, so all 21 count as finished.
            assertTrue(App.getAppComponent().dataManager().tradeEnd(id).blockingFirst().isSuccess());
        }
        // The one live trial, 3000, becomes 3600 with its margin.
        assertTrue(App.getAppComponent().dataManager().createExperienceTrade("1", 3000, 1, 5).blockingFirst().isSuccess());
        View tab = experienceTab(main);
        ((TabLayout) tab.findViewById(R.id.tab_layout)).getTabAt(1).select();
        View mine = minePage(main);
        await("the live trial", () -> screen(mine).contains("体验操盘 | 操盘中"));
        tab.findViewById(R.id.tv_menu).performClick();
        TradeExperienceHistoryActivity history = next(TradeExperienceHistoryActivity.class);
        RecyclerView rows = history.findViewById(R.id.rv);
        // 1000 plus its 200 margin = 1200 on the first page.
        await("the first page", () -> screen(rows).contains("合约资金 1200"));
        // the second page fails once; scrolling on asks for it again
        failedPageComesAgain("GET /V1.0/activity/experience/trade", rows, "合约资金 2400");
        // the live trial settled: the history reloads from its first page, that trial (3600) on top
        list(mine).getChildAt(0).performClick();
        // Settling the live trial should reload the open history from its first page.
        ExperienceContractDetailActivity detail = next(ExperienceContractDetailActivity.class);
        menu(detail, "合约结算");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        await("settled", detail::isFinishing);
        await("the settled trial on top", () -> {
            // Each poll scrolls back to the top so that the first rows are the ones bound.
            rows.scrollBy(0, -1000000);
            return screen(rows).contains("合约资金 3600");
        });
    }

    @Test
    public void quotaFlowOnBenefitPage() throws Exception {
        String phone = newPhone();
        MainActivity main = (MainActivity) registerAndEnter(phone, "abc12345");
        trialContract(phone, 500);
        main.findViewById(R.id.rb_me).performClick();
        main.findViewById(R.id.piv_interests).performClick();
        MyBenefitActivity benefit = next(MyBenefitActivity.class);
        ((TabLayout) benefit.findViewById(R.id.tab_layout)).getTabAt(1).select();
        await("the quota flow", () -> screen(benefit).contains("体验合约占用"));
        String flow = screen(benefit);
        // The screen text joins fields with " | "; the pattern needs the 2000 deduction leaving
        // 8000 listed before the 10000 registration grant, each with any time field between.
        assertTrue(flow, flow.matches(".*体验合约占用 \\| -2000 \\| [^|]+ \\| 剩余额度：8000 \\| 注册赠送体验额度 \\| \\+10000 \\| [^|]+ \\| 剩余额度：10000 .*"));
    }
}
