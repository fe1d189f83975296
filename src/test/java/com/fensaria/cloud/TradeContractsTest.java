/*
 * Drives the real screens by clicking views and waiting with await until the test server's answers
 * show, then asserts on the visible text, toasts and dialogs. Most tests register a fresh phone
 * number; the paid path runs apply, agree, shortOf, pay and create in that order, each helper
 * leaving the app on the screen the next one expects. The shared server's served counts let a test
 * prove a request was or was not made. Tests that need many contracts or fills create them
 * straight through the data manager or order, not through the screens.
 */
package com.fensaria.cloud;

import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.fensaria.cloud.app.App;
import com.fensaria.cloud.ui.activity.ApplyTradeActivity;
import com.fensaria.cloud.ui.activity.ChooseCouponsActivity;
import com.fensaria.cloud.ui.activity.CommonWebviewActivity;
import com.fensaria.cloud.ui.activity.LimitStockActivity;
import com.fensaria.cloud.ui.activity.MainActivity;
import com.fensaria.cloud.ui.activity.RechargeActivity;
import com.fensaria.cloud.ui.activity.RequestH5Activity;
import com.fensaria.cloud.ui.activity.TradeActivity;
import com.fensaria.cloud.ui.activity.TradeChangesActivity;
import com.fensaria.cloud.ui.activity.TradeDetailsActivity;
import com.fensaria.cloud.ui.activity.TradeFlowActivity;
import com.fensaria.cloud.ui.activity.TradeHistoryDetailActivity;
import com.fensaria.cloud.ui.fragment.CurrentTradeFragment;
import com.fensaria.cloud.ui.fragment.HistoryTradeFragment;
import com.fensaria.cloud.ui.fragment.JoinExperienceFragment;
import com.fensaria.cloud.ui.fragment.ProductFragment;
import com.torlador.library.activity.TradeAuthorizeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Contracts: applying from the financing tab (risk notice, agreement, coupon, payment summary,
 * recharge when the balance is short), the current list and a contract's detail screen, and the
 * history list with a settled contract's detail, its fills and its changes.
 */
public class TradeContractsTest extends AppTestBase {

    // ---------------------------------------------------------------- jobs

    @Test
    public void applyRechargesTheShortfallThenCreatesTheContract() throws Exception {
        String phone = newPhone();
        MainActivity main = (MainActivity) registerAndEnter(phone, "abc12345");
        // Amount 10000 at the first multiple of 3: the lever is 10000 / 3 = 3333.33, so the total
        // checked below is 10000 + 3333.33 = 13333.33.
        ApplyTradeActivity apply = apply(main, "10000", 0);
        assertTrue(screen(apply).contains("13333.33"));
        // the agreement: its page address comes from the server for this product and amount
        apply.findViewById(R.id.tv_i_agree).performClick();
        // The agreement opens in its own web screen; its address is checked only once the WebView
        // has loaded one, and it must carry the typed amount as borrowAmount.
        RequestH5Activity h5 = next(RequestH5Activity.class);
        WebView page = h5.findViewById(R.id.webview);
        await("agreement page", () -> shadowOf(page).getLastLoadedUrl() != null);
        assertTrue(shadowOf(page).getLastLoadedUrl().matches(".*/h5/trade\\.html\\?.*borrowAmount=10000.*"));

        // first confirm: the risk notice, agreed once
        agree(apply);
        // then the payment summary: lever 3333.33 + two days' fee 30.00; the balance is 0
        RechargeActivity recharge = shortOf(apply, " 3363.33 元");
        assertEquals("3363.33", text(recharge.findViewById(R.id.et_recharge_money)));
        // the user pays in less; the next try asks only for what is still missing
        type(recharge, R.id.et_recharge_money, "1000");
        pay(recharge, phone);
        // 3363.33 less the 1000 paid in leaves 2363.33 to fill in on the second recharge.
        recharge = shortOf(apply, " 3363.33 元");
        assertEquals("2363.33", text(recharge.findViewById(R.id.et_recharge_money)));
        pay(recharge, phone);
        // After two recharges the balance covers the payment, so this confirm creates the contract
        // and the apply screen finishes.
        TradeDetailsActivity details = create(apply);
        assertTrue(apply.isFinishing());
        await("contract figures", () -> screen(details).contains("借款金额 | 10000.00 元"));
        // the main screen turns to the trade tab, whose current list holds the contract; the balance is spent
        assertEquals(R.id.rb_deal, ((android.widget.RadioGroup) main.findViewById(R.id.rg_bottom_bar)).getCheckedRadioButtonId());
        RecyclerView current = fragment(main, CurrentTradeFragment.class).getView().findViewById(R.id.rv_trade);
        await("the contract listed", () -> current.getChildCount() == 1 && screen(current).contains("天天操盘"));
        // Both recharges, 1000 + 2363.33, went into the 3363.33 paid, so the balance queried
        // straight from the server is back to zero.
        assertTrue(call("V1.0/user/balance", null).contains("\"balance\":0.0,"));
    }

    @Test
    public void chosenCouponLowersThePayment() {
        String phone = newPhone();
        MainActivity main = (MainActivity) registerAndEnter(phone, "abc12345");
        // Granted before the apply screen opens, so its coupon count can reach one.
        server.grantCoupon(phone, "1");
        // 5 times instead of the first multiple: a lever of 2000
        ApplyTradeActivity apply = apply(main, "10000", 1);
        assertTrue(screen(apply).contains("12000.00"));
        await("coupon count", () -> screen(apply).contains("1张可用"));
        apply.findViewById(R.id.tv_coupon).performClick();
        ChooseCouponsActivity choose = next(ChooseCouponsActivity.class);
        RecyclerView list = choose.findViewById(R.id.rv_coupon);
        await("coupons", () -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        // Back on the apply screen, the coupon picked (the first in the list) must be named there
        // by its value.
        returnTo(apply, choose);
        assertTrue(screen(apply).contains("10元优惠券"));
        agree(apply);
        // Payment: lever 10000 / 5 = 2000, plus the 30.00 fee less the 10 coupon, gives 2020.00 in
        // the summary dialog.
        apply.findViewById(R.id.btn_confirm).performClick();
        // the coupon takes 10 off the 30.00 prepaid fee
        dialog("本次操作需支付 2020.00 元");
    }

    @Test
    public void currentContractOpensItsDetailsMenuTradingAndLimits() throws Exception {
        String phone = newPhone();
        MainActivity main = (MainActivity) registerAndEnter(phone, "abc12345");
        // contract leaves the app on the new contract's details; the test then reaches the same
        // contract again from the financing tab's toolbar.
        String id = contract(main, phone);
        // the financing tab's toolbar action opens the same lists as the trade tab
        Toolbar toolbar = fragment(main, ProductFragment.class).getView().findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.action_trade, 0);
        TradeActivity trades = next(TradeActivity.class);
        RecyclerView current = fragment(trades, CurrentTradeFragment.class).getView().findViewById(R.id.rv_trade);
        await("the current list", () -> current.getChildCount() > 0 && screen(current).contains("天天操盘"));
        current.getChildAt(0).performClick();
        TradeDetailsActivity details = next(TradeDetailsActivity.class);
        // The row click must carry the same id that contract returned, and the details title shows
        // that id in brackets once loaded.
        assertEquals(id, details.getIntent().getStringExtra("INTENT_TRADE_ID"));
        await("contract figures", () -> screen(details).contains("(" + id + ")"));
        // The margin of a 10000 contract at 3 times: 10000 / 3 = 3333.33.
        assertTrue(screen(details).contains("保证金 | 3333.33 元"));

        String menu = screen(menu(details));
        assertTrue(menu, menu.contains("追加保证金") && menu.contains("合约扩容") && menu.contains("合约结算") && !menu.contains("停牌转合约"));

        details.findViewById(R.id.btn_entrust).performClick();
        // The entrust button hands the contract id to the trading screen as its ACCOUNT_CODE.
        assertEquals(id, next(TradeAuthorizeActivity.class).getIntent().getStringExtra("ACCOUNT_CODE"));
        details.findViewById(R.id.ll_limit_stock).performClick();
        LimitStockActivity limits = next(LimitStockActivity.class);
        await("limit stocks", () -> screen(limits).contains("ST星源"));
    }

    @Test
    public void contractPagesThatFailedAreAskedForAgain() throws Exception {
        String phone = newPhone();
        MainActivity main = (MainActivity) registerAndEnter(phone, "abc12345");
        // The margins alone come to 3000 / 5 + 20 × 2000 / 5 = 600 + 8000 = 8600, within the 9000
        // funded.
        fund(phone, 9000);
        // 21 contracts, the oldest of 3000 (3600 with its margin) alone on the second page
        List<String> ids = new ArrayList<>();
        // Contract i == 0 is made first, so it is the oldest, and 3000 plus its margin of 3000 / 5
        // = 600 gives the 3600 looked for on the second page.
        for (int i = 0; i <= 20; i++) {
            Map<String, Object> apply = new HashMap<>();
            apply.put("productId", 101L);
            apply.put("borrowAmount", i == 0 ? 3000 : 2000);
            apply.put("pzMultiple", 5);
            apply.put("couponCode", "");
            apply.put("datVer", 1L);
            // Created through the data manager rather than the screens, each call blocking until
            // the server answers, so the ids are kept in creation order.
            ids.add(App.getAppComponent().dataManager().createTrade(apply).blockingFirst().getTrade().getId());
        }
        Toolbar toolbar = fragment(main, ProductFragment.class).getView().findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.action_trade, 0);
        TradeActivity trades = next(TradeActivity.class);
        RecyclerView current = fragment(trades, CurrentTradeFragment.class).getView().findViewById(R.id.rv_trade);
        await("the first page", () -> screen(current).contains("天天操盘"));
        // The first page is in before this, so the 3600 row can only arrive with the second page.
        failedPageComesAgain("GET /V1.0/trade", current, "3600");
        awaitToast("获取合约列表失败,请稍后重试");
        // settled, they page the same way in the history list
        for (String id : ids) assertTrue(App.getAppComponent().dataManager().tradeEnd(id).blockingFirst().isSuccess());
        ((TabLayout) trades.findViewById(R.id.tl_trade_type)).getTabAt(1).select();
        // Every contract was settled first, so the history list holds the same 21 and the same
        // oldest row sits alone on its second page.
        RecyclerView history = fragment(trades, HistoryTradeFragment.class).getView().findViewById(R.id.rv_trade);
        await("the first settled page", () -> screen(history).contains("已结算"));
        failedPageComesAgain("GET /V1.0/trade/historical", history, "3600");
    }

    @Test
    public void fillsPageThatFailedIsAskedForAgain() throws Exception {
        String phone = newPhone();
        String id = liveContract(phone, 10000, 20000);
        // 11 fills, the first of 200 shares alone on the second page
        for (int i = 0; i <= 10; i++) order(id, "600000", "BUY", i == 0 ? "200" : "100", "");
        // Opened straight with the contract id, as the details screen would pass it, after all
        // eleven orders are in.
        TradeFlowActivity flow = start(TradeFlowActivity.class, new android.content.Intent(RuntimeEnvironment.getApplication(),
                TradeFlowActivity.class).putExtra("INTENT_TRADE_ID", id));
        RecyclerView rows = flow.findViewById(R.id.rv);
        await("the first page", () -> screen(rows).contains("浦发银行"));
        // Only the 200-share fill, ordered first, prints '| 200 |', so that row proves the second
        // page arrived.
        failedPageComesAgain("GET /V1.0/tradeclient/queryAllExecution", rows, "| 200 |");
    }

    @Test
    public void settledContractShowsInHistoryWithItsFillsAndChanges() throws Exception {
        String phone = newPhone();
        MainActivity main = (MainActivity) registerAndEnter(phone, "abc12345");
        String id = contract(main, phone);
        TradeDetailsActivity details = start(TradeDetailsActivity.class, new android.content.Intent(main, TradeDetailsActivity.class)
                .putExtra("INTENT_TRADE_ID", id));
        // a fill on the contract's stock account: bought today, sold on the next day
        order(id, "600000", "BUY", "100", "10.11");
        // The server's clock moves a day between the buy and the sell; finally turns it back even
        // when a step fails, since the server is shared by every test.
        server.advanceDays(1);
        try {
            order(id, "600000", "SELL", "100", "10.10");
            await("contract loaded", () -> screen(details).contains("(" + id + ")"));
            menu(details, "合约结算");
            // Confirming the settle dialog ends the contract and finishes the details screen.
            button(dialog("确认结算当前合约？"), R.id.tv_confirm);
            await("settled", details::isFinishing);
        } finally {
            server.advanceDays(-1);
        }
        assertEquals("结算成功", ShadowToast.getTextOfLatestToast());

        TabLayout tabs = fragment(main, com.fensaria.cloud.ui.fragment.TradeFragment.class).getView().findViewById(R.id.tl_trade_type);
        // TradeFragment's tab row must have moved to its second tab, the one whose list is
        // HistoryTradeFragment.
        assertEquals(1, tabs.getSelectedTabPosition());
        RecyclerView history = fragment(main, HistoryTradeFragment.class).getView().findViewById(R.id.rv_trade);
        await("the history list", () -> history.getChildCount() > 0 && screen(history).contains("已结算"));
        history.getChildAt(0).performClick();
        TradeHistoryDetailActivity done = next(TradeHistoryDetailActivity.class);
        // sold 1 cheaper plus two commissions of 5: 11 lost, 3322.33 returned
        await("history figures", () -> screen(done).contains("(" + id + ")"));
        // Bought 100 at 10.11 = 1011.00, sold at 10.10 = 1010.00: 1 lost plus 2 × 5 commission is
        // 11, and the 3333.33 margin less 11 is 3322.33 returned.
        assertTrue(screen(done), screen(done).contains("累计盈亏 | -11 元") && screen(done).contains("结算返还 | 3322.33 元"));

        done.findViewById(R.id.ll_view_history_trade).performClick();
        TradeFlowActivity flow = next(TradeFlowActivity.class);
        await("fills", () -> screen(flow).contains("浦发银行"));

        done.findViewById(R.id.ll_view_contract_change).performClick();
        TradeChangesActivity changes = next(TradeChangesActivity.class);
        await("changes", () -> screen(changes).contains("创建合约"));
        ((TabLayout) changes.findViewById(R.id.tab_layout)).getTabAt(1).select();
        await("fees", () -> screen(changes).contains("预存管理费"));
    }

    // ---------------------------------------------------------------- rules

    @Test
    public void productFormRefusesAmountsOutOfRule() {
        MainActivity main = loggedIn();
        main.findViewById(R.id.rb_financing).performClick();
        View form = form(main);
        // the trial tab asks for its own preview once its product is in: counted before the form's
        View trial = fragment(main, JoinExperienceFragment.class).getView();
        await("the trial preview", () -> text(trial.findViewById(R.id.tv_deposit)).length() > 0);
        // Counted after the trial preview is in, so the equality at the end shows that no refused
        // amount reached the server for a calculation.
        int calcs = server.served("GET /V1.0/product/calTrade");
        // Each case pairs the amount typed with the toast it must raise: empty, under 2000, over
        // 500000, and 2500, which is within range but not a whole thousand.
        String[][] cases = {{"", "请输入申请资金"}, {"1000", "申请资金不能小于2000.0"}, {"600000", "申请资金不能大于500000.0"},
                {"2500", "请输入千的整数倍"}};
        for (String[] c : cases) {
            ((TextView) form.findViewById(R.id.et_apply_money)).setText(c[0]);
            form.findViewById(R.id.btn_confirm).performClick();
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }
        // the long-term column has two products: a child row, the first (5000 at least) chosen
        ((TabLayout) form.findViewById(R.id.tl_group)).getTabAt(1).select();
        // The long-term group's products arrive as a second row of two child tabs; the first is
        // selected, and its 5000 minimum refuses 3000 although the first group allowed it.
        await("child products", () -> ((TabLayout) form.findViewById(R.id.tl_child)).getTabCount() == 2);
        assertTrue(form.findViewById(R.id.ll_free_interest).isShown());
        ((TextView) form.findViewById(R.id.et_apply_money)).setText("3000");
        form.findViewById(R.id.btn_confirm).performClick();
        assertEquals("申请资金不能小于5000.0", ShadowToast.getTextOfLatestToast());
        // None of the five refused amounts asked the server for a calculation.
        assertEquals(calcs, server.served("GET /V1.0/product/calTrade"));
    }

    @Test
    public void chosenChildProductIsTheOneAppliedFor() {
        MainActivity main = loggedIn();
        main.findViewById(R.id.rb_financing).performClick();
        View form = form(main);
        ((TabLayout) form.findViewById(R.id.tl_group)).getTabAt(1).select();
        TabLayout children = form.findViewById(R.id.tl_child);
        await("child products", () -> children.getTabCount() == 2);
        // Picking the second child, not the default first, proves the apply screen takes the child
        // chosen: its title names that product.
        children.getTabAt(1).select();
        ((TextView) form.findViewById(R.id.et_apply_money)).setText("10000");
        form.findViewById(R.id.btn_confirm).performClick();
        assertEquals("周周操盘", text(next(ApplyTradeActivity.class).findViewById(R.id.tv_title)));
    }

    // ---------------------------------------------------------------- helpers

    private static <T extends Fragment> T fragment(FragmentActivity host, Class<T> type) {
        // Searches the activity's fragments and, for each, one level of its child fragments; the
        // first match wins, and a fragment nested deeper is never found.
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            // the pages of a tab are in the tab's own manager
            for (Fragment page : f.getChildFragmentManager().getFragments()) if (type.isInstance(page)) return type.cast(page);
        }
        // Fails the test by name when no fragment of the type is attached yet.
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * A missing view reads as empty, so await conditions can poll before the view exists; any
     * other view must be a TextView or the cast throws.
     */
    private static String text(View v) { return v == null ? "" : ((TextView) v).getText().toString(); }

    private static void button(Dialog d, int id) { d.findViewById(id).performClick(); }

    /** The first confirm shows the risk notice; the user agrees (the server keeps the word). */
    private static void agree(ApplyTradeActivity apply) {
        // Counted before the click, so the wait below ends only on this agreement's POST, not an
        // earlier one.
        int agreed = server.served("POST /V1.0/user/notice");
        apply.findViewById(R.id.btn_confirm).performClick();
        Dialog notice = dialog("股票投资有风险");
        // The notice text must be shown rendered, without raw <p> tags.
        assertFalse(screen(notice.getWindow().getDecorView()).contains("<p>"));
        button(notice, R.id.tv_confirm);
        await("agreed", () -> server.served("POST /V1.0/user/notice") > agreed);
    }

    /** The financing tab once its products and multiples are loaded. */
    private static View form(MainActivity main) {
        View root = fragment(main, ProductFragment.class).getView();
        // Both the group tabs and the multiples list come from the server; the form is usable only
        // once both are filled.
        await("product tabs", () -> ((TabLayout) root.findViewById(R.id.tl_group)).getTabCount() > 0
                && ((RecyclerView) root.findViewById(R.id.rv_multiples)).getAdapter().getItemCount() > 0);
        return root;
    }

    /** The financing tab with an amount typed and a multiple chosen (the first is by default), confirmed. */
    private static ApplyTradeActivity apply(MainActivity main, String amount, int multiple) {
        main.findViewById(R.id.rb_financing).performClick();
        View root = form(main);
        ((TextView) root.findViewById(R.id.et_apply_money)).setText(amount);
        RecyclerView multiples = root.findViewById(R.id.rv_multiples);
        // The row at that position exists only after the list has laid it out, so it is awaited
        // before the click.
        await("multiples", () -> multiples.findViewHolderForAdapterPosition(multiple) != null);
        multiples.findViewHolderForAdapterPosition(multiple).itemView.performClick();
        root.findViewById(R.id.btn_confirm).performClick();
        return next(ApplyTradeActivity.class);
    }

    /** Confirms the payment summary showing {@code pay}; the balance is short: the recharge screen opened. */
    private static RechargeActivity shortOf(ApplyTradeActivity apply, String pay) {
        apply.findViewById(R.id.btn_confirm).performClick();
        // Two dialogs come in turn, the payment summary with the sum and then the short-balance
        // warning, and each is confirmed.
        button(dialog("本次操作需支付" + pay), R.id.tv_confirm);
        button(dialog("您的现金金额不足"), R.id.tv_confirm);
        return next(RechargeActivity.class);
    }

    /** Confirms the payment summary with the balance enough: the new contract's details open. */
    private static TradeDetailsActivity create(ApplyTradeActivity apply) {
        // Meant for a balance that already covers the sum: only the summary dialog comes before
        // the details screen.
        apply.findViewById(R.id.btn_confirm).performClick();
        button(dialog("本次操作需支付"), R.id.tv_confirm);
        return next(TradeDetailsActivity.class);
    }

    /** A contract of 10000 at 3 times on the first product, applied for and paid; returns its id. */
    private static String contract(MainActivity main, String phone) throws Exception {
        ApplyTradeActivity apply = apply(main, "10000", 0);
        agree(apply);
        // A new user always starts short, so the whole payment is recharged once before create.
        pay(shortOf(apply, ""), phone);
        return create(apply).getIntent().getStringExtra("INTENT_TRADE_ID");
    }

    /** Pays on the recharge screen through its payment page; the recharge screen closes. */
    private static void pay(RechargeActivity recharge, String phone) throws Exception {
        recharge.findViewById(R.id.btn_recharge).performClick();
        CommonWebviewActivity web = next(CommonWebviewActivity.class);
        payOnPage(web, phone);
        returnTo(recharge, web);
        // Paying through the web page must close the recharge screen, so the caller's next confirm
        // runs on the apply screen again.
        assertTrue(recharge.isFinishing());
    }
}
