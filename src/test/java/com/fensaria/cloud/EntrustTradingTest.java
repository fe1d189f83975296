/*
 * Exercises the trading screens of a contract's stock account: the entry from the details screen,
 * limit and market buys, sells, refusals, positions, cancelling open orders, and the six order and
 * capital queries. Helpers drive the UI with clicks, typed text and synthetic touch events, then
 * idle Robolectric's main looper so posted work runs. answered instead keeps the looper paused
 * while it watches OkHttp's dispatcher, which lets a test decide when queued answers are handled.
 * Tests that move the server's price or day put it back in finally, so later tests start from the
 * usual values. All figures start from 12000 in the account (10000 borrowed plus 2000 margin) and
 * a commission of 5 per filled order.
 */
package com.fensaria.cloud;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.support.v4.app.Fragment;
import android.widget.ListView;
import android.widget.TextView;

import com.fensaria.cloud.app.App;
import com.fensaria.cloud.ui.activity.TradeDetailsActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.torlador.library.R;
import com.torlador.library.activity.OrderListActivity;
import com.torlador.library.activity.TradeAuthorizeActivity;
import com.torlador.library.dialog.AuthorizeBuyDialog;
import com.torlador.library.fragment.CancelOrderFragment;
import com.torlador.library.fragment.PositionFragment;
import com.torlador.library.fragment.PurchaseFragment;
import com.torlador.library.fragment.SearchOrderFragment;
import com.torlador.library.fragment.SellOutFragment;
import com.torlador.library.util.LoadingDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Entrust trading in the library: a live contract's details screen opens TradeAuthorizeActivity
 * (ActivityNavigator.startTradeAuthorize), where the user buys and sells, sees positions and assets,
 * cancels open orders and runs the six queries, against the stand-in's stock account of the contract.
 * Each test has its own user and contract (10000 borrowed at 5x: 12000.00 in the stock account).
 */
public class EntrustTradingTest extends AppTestBase {

    /** The contract's details screen, then its 委托交易 button. */
    private static TradeAuthorizeActivity entrust(String tradeId) {
        TradeDetailsActivity details = start(TradeDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                TradeDetailsActivity.class).putExtra("INTENT_TRADE_ID", tradeId));
        // Waits for the contract id so the entrust button acts on a loaded contract.
        await("contract shown", () -> text(details, com.fensaria.cloud.R.id.tv_contract_id).contains(tradeId));
        details.findViewById(com.fensaria.cloud.R.id.btn_entrust).performClick();
        return next(TradeAuthorizeActivity.class);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static Fragment tab(TradeAuthorizeActivity a) {
        // The shown tab is whichever fragment currently fills the container.
        return a.getSupportFragmentManager().findFragmentById(R.id.fl_authorize_contain);
    }

    /** A finger pulls the list down from its top and lets go. */
    private static void pull(PullToRefreshListView list) {
        // Every event uses the same timestamp t.
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Moves from y 30 to 410 in 20-pixel steps after a down at y 10, a drag of 400 pixels
        // straight down.
        for (int y = 30; y <= 410; y += 20) list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 410, 0));
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Idling runs whatever the click posted before the caller checks the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void awaitText(Activity a, int id, String expected) {
        // The text must match exactly, not merely contain the expected value.
        await(expected + " shown", () -> text(a, id).equals(expected));
    }

    /** Types a code and waits for the stock and its first quote; lets the typed price settle (500 ms). */
    private static void lookUp(TradeAuthorizeActivity a, String code, String name, String sell1) {
        type(a, R.id.et_shares_code, code);
        awaitText(a, R.id.tv_shares_name, name);
        awaitText(a, R.id.tv_sell_1_price, sell1);
        // Idles 600 ms of looper time, past the 500 ms the typed price takes to settle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /**
     * Waits, leaving the main looper paused, until the request is sent and the app's requests are
     * answered: their answers then wait on the looper.
     */
    private static void answered(BooleanSupplier sent) throws InterruptedException {
        // OkHttp's Dispatcher counts the calls it is running and the calls queued behind them.
        Dispatcher d = App.getAppComponent().getHttpClient().dispatcher();
        long end = System.currentTimeMillis() + 30000;
        // The sent check guards the moment before the request is enqueued, when both counts are
        // already zero and the loop would otherwise end early.
        while (!sent.getAsBoolean() || d.runningCallsCount() + d.queuedCallsCount() > 0) {
            // Fails after 30 seconds of wall-clock time instead of hanging.
            assertTrue("timed out waiting for answers", System.currentTimeMillis() < end);
            // Sleeping does not idle the main looper, so the callbacks that answers post stay
            // queued there until the test idles it.
            Thread.sleep(20);
        }
    }

    private static int confirmations() {
        int n = 0;
        // Counts every confirmation ever shown, dismissed or not, so comparing two counts reveals
        // whether a new one opened in between.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof AuthorizeBuyDialog) n++;
        return n;
    }

    private static void confirm(String price, String amount) {
        // Assumes the confirmation is the latest dialog shown.
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals(price, ((TextView) d.findViewById(R.id.tv_price)).getText().toString());
        assertEquals(amount, ((TextView) d.findViewById(R.id.tv_amount)).getText().toString());
        // Confirms only after the dialog's price and amount match what is expected.
        d.findViewById(R.id.bt_confirm).performClick();
    }

    @Test
    public void entryShowsAvailableAndOpensTabByFlag() throws Exception {
        String id = liveContract(newPhone(), 5000, 10000);
        TradeAuthorizeActivity a = entrust(id);
        // 12000.00 is the 10000 borrowed plus the 2000 margin.
        awaitText(a, R.id.tv_current_quota, "12000.00");
        assertTrue(tab(a) instanceof PurchaseFragment);

        Class<?>[] tabs = {PositionFragment.class, PurchaseFragment.class, SellOutFragment.class,
                CancelOrderFragment.class, SearchOrderFragment.class};
        // The TRADE_FLAG value indexes the tabs array: 0 positions, 1 buy, 2 sell, 3 cancel, 4
        // queries.
        for (int flag = 0; flag < tabs.length; flag++) {
            TradeAuthorizeActivity f = start(TradeAuthorizeActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                    TradeAuthorizeActivity.class).putExtra("ACCOUNT_CODE", id).putExtra("TRADE_FLAG", flag));
            assertTrue("flag " + flag, tabs[flag].isInstance(tab(f)));
        }
    }

    @Test
    public void limitBuyWithRefreshedQuoteFills() throws Exception {
        TradeAuthorizeActivity a = entrust(liveContract(newPhone(), 5000, 10000));
        try {
            lookUp(a, "600000", "浦发银行", "10.11");
            assertEquals("10.11", text(a, R.id.et_buy_price));
            // 12000 / 10.11 = 1186.9, rounded down to whole hundreds gives 1100.
            awaitText(a, R.id.tv_can_buy_amount, "可买 1100 股");
            // the quote is asked again every three seconds
            server.setStockPrice("600000", 10.05);
            // The ask moves to 10.06 once the price drops to 10.05, but the typed buy price keeps
            // 10.11, so a quote refresh never overwrites it.
            awaitText(a, R.id.tv_sell_1_price, "10.06");
            assertEquals("10.11", text(a, R.id.et_buy_price));

            type(a, R.id.et_buy_amount, "500");
            click(a, R.id.bt_purchase);
            confirm("10.11", "500");
            awaitToast("委托成功");
            // filled at the ask: 5030 and 5 commission
            awaitText(a, R.id.tv_current_quota, "6965.00");
            // 500 × 10.06 = 5030, plus 5 commission = 5035, and 12000 - 5035 = 6965.
            ListView holdings = a.findViewById(R.id.lv_shares_list);
            await("holding listed", () -> holdings.getAdapter().getCount() == 1);
            // A successful order clears the stock code.
            assertEquals("", text(a, R.id.et_shares_code));
        } finally {
            server.setStockPrice("600000", 10.10);
        }
    }

    @Test
    public void ordersBeyondCashOrHoldingAreRefused() throws Exception {
        TradeAuthorizeActivity a = entrust(liveContract(newPhone(), 5000, 10000));
        lookUp(a, "600000", "浦发银行", "10.11");
        awaitText(a, R.id.tv_can_buy_amount, "可买 1100 股");
        // The baseline count lets the end of the test prove no confirmation opened.
        int dialogs = confirmations();
        type(a, R.id.et_buy_amount, "1200");
        click(a, R.id.bt_purchase);
        // 1200 is more than the 1100 the cash allows.
        awaitToast("账户资金不足，请重新选择股票数量");
        type(a, R.id.et_buy_amount, "250");
        click(a, R.id.bt_market_price_purchase);
        // The market-price button applies the same whole-hundreds rule: 250 is refused.
        awaitToast("交易股票数量必须为100的整数倍");

        click(a, R.id.rb_sell_out);
        assertTrue(tab(a) instanceof SellOutFragment);
        lookUp(a, "600000", "浦发银行", "10.11");
        // On the sell tab the same view shows the sellable amount, and nothing is held yet.
        awaitText(a, R.id.tv_can_buy_amount, "最大可卖0股");
        type(a, R.id.et_buy_amount, "100");
        click(a, R.id.bt_purchase);
        awaitToast("最多可卖0股");
        assertEquals("no confirmation", dialogs, confirmations());

        // a code the stand-in does not know
        type(a, R.id.et_shares_code, "123456");
        // An unknown code ends in a toast rather than an empty name.
        awaitToast("股票代码不存在");

        // answers for a code changed before they came are dropped
        type(a, R.id.et_shares_code, "600000");
        // After 600000 is typed, its requests are allowed to finish while the looper stays paused,
        // so their answers wait unhandled.
        answered(() -> true);
        type(a, R.id.et_shares_code, "60000");
        // The answers are handled only once the code reads 60000, and the empty name proves they
        // were dropped.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", text(a, R.id.tv_shares_name));
        String quote = "POST /V1.0/tradeclient/queryStockPrice";
        // Counting quote requests served before retyping lets the wait below hold until a new
        // quote request for 600000 has gone out and been answered.
        int quotes = server.served(quote);
        type(a, R.id.et_shares_code, "600000");
        awaitText(a, R.id.tv_shares_name, "浦发银行");
        answered(() -> server.served(quote) > quotes);
        type(a, R.id.et_shares_code, "");
        // Clearing the code resets the quote fields even though a quote answer is waiting on the
        // looper.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0.00", text(a, R.id.tv_sell_1_price));
        assertEquals("0.00", text(a, R.id.tv_fall_stop));
    }

    @Test
    public void marketBuyThenSellNextDay() throws Exception {
        TradeAuthorizeActivity a = entrust(liveContract(newPhone(), 5000, 10000));
        try {
            lookUp(a, "600036", "招商银行", "35.21");
            // 12000 / 35.21 = 340.8, so 300 shares.
            awaitText(a, R.id.tv_can_buy_amount, "可买 300 股");
            type(a, R.id.et_buy_amount, "100");
            click(a, R.id.bt_market_price_purchase);
            confirm("市价", "100");
            awaitToast("委托成功");
            // The market order filled at the ask: 12000 - 3521 - 5 = 8474.
            awaitText(a, R.id.tv_current_quota, "8474.00");

            // bought today, sellable tomorrow
            server.advanceDays(1);
            // The day was advanced first, so today's buy counts as sellable.
            click(a, R.id.rb_sell_out);
            ListView holdings = a.findViewById(R.id.lv_shares_list);
            await("holding listed", () -> holdings.getAdapter().getCount() == 1);
            // Clicking the holding fills in its code.
            holdings.performItemClick(null, 0, 0);
            awaitText(a, R.id.tv_shares_name, "招商银行");
            // a code typed over it that is not held
            type(a, R.id.et_shares_code, "600000");
            awaitText(a, R.id.tv_shares_name, "浦发银行");
            // A code typed over the holding that is not itself held shows nothing to sell.
            awaitText(a, R.id.tv_can_buy_amount, "最大可卖0股");
            type(a, R.id.et_buy_amount, "100");
            click(a, R.id.bt_purchase);
            awaitToast("最多可卖0股");
            holdings.performItemClick(null, 0, 0);
            awaitText(a, R.id.tv_shares_name, "招商银行");
            awaitText(a, R.id.tv_sell_1_price, "35.21");
            awaitText(a, R.id.tv_can_buy_amount, "最大可卖100股");
            // The prefilled sell price is 35.20, one cent below the 35.21 ask shown.
            assertEquals("35.20", text(a, R.id.et_buy_price));
            type(a, R.id.et_buy_amount, "100");
            click(a, R.id.bt_purchase);
            // The title shows that this confirmation is for a sell.
            assertEquals("委托卖出确认", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());
            confirm("35.20", "100");
            awaitToast("委托成功");
            // 8474 + 3520 - 5 = 11989.
            awaitText(a, R.id.tv_current_quota, "11989.00");
            await("holding gone", () -> holdings.getAdapter().getCount() == 0);
        } finally {
            server.advanceDays(-1);
        }
    }

    @Test
    public void positionsAndAssetsRefreshOnPull() throws Exception {
        String id = liveContract(newPhone(), 5000, 10000);
        // The buy of 1000 is placed behind the screens before the trading screen opens.
        order(id, "000002", "B", "1000", "8.06");
        TradeAuthorizeActivity a = entrust(id);
        try {
            click(a, R.id.rb_position);
            assertTrue(tab(a) instanceof PositionFragment);
            // Cash 12000 - 8060 - 5 = 3935, plus 1000 × 8.05 of market value = 11985.
            awaitText(a, R.id.tv_total_asset, "11985.00");
            assertEquals("3935.00", text(a, R.id.tv_available));
            PullToRefreshListView list = a.findViewById(R.id.lv);
            await("position listed", () -> list.getRefreshableView().getAdapter().getCount() > 0);

            server.setStockPrice("000002", 8.50);
            pull(list);
            // 1000 × 8.50 = 8500, plus 3935 cash = 12435.
            awaitText(a, R.id.tv_total_asset, "12435.00");
            // 8500 less the 8065 that was paid = 435.
            assertEquals("435.00", text(a, R.id.tv_total_profit));
            assertEquals("8500.00", text(a, R.id.tv_total_market_value));

            // sold the next day: a pull empties the list
            server.advanceDays(1);
            try {
                // The sale happens behind the screens, so only a pull can show it.
                order(id, "000002", "S", "1000", "");
                pull(list);
                ListView rows = list.getRefreshableView();
                // The pull-to-refresh list counts its header and footer rows in the adapter, so an
                // empty list is one whose count equals those rows alone.
                await("positions emptied", () -> rows.getAdapter().getCount() == rows.getHeaderViewsCount() + rows.getFooterViewsCount());
            } finally {
                server.advanceDays(-1);
            }
        } finally {
            server.setStockPrice("000002", 8.05);
        }
    }

    @Test
    public void cancelAnOpenOrder() throws Exception {
        String id = liveContract(newPhone(), 5000, 10000);
        order(id, "600000", "B", "100", "9.50");
        TradeAuthorizeActivity a = entrust(id);
        click(a, R.id.rb_cancle_order);
        // 100 × 9.50 + 5 = 955 is held back by the open order: 12000 - 955 = 11045.
        awaitText(a, R.id.tv_current_quota, "11045.00");
        PullToRefreshListView list = a.findViewById(R.id.lv);
        ListView rows = list.getRefreshableView();
        // Exactly one data row besides the header and footer.
        await("open order listed", () -> rows.getAdapter().getCount() == rows.getHeaderViewsCount() + rows.getFooterViewsCount() + 1);

        click(a, R.id.bt_cancle_order);
        // Cancelling with no row selected is refused.
        awaitToast("请先选择");
        // a refresh that fails keeps the row
        server.failNext("POST /V1.0/tradeclient/queryNoneExecution");
        // failNext makes just the next matching request fail, so this refresh fails and the old
        // row stays.
        pull(list);
        await("refresh failed", () -> !list.isRefreshing());
        // Row positions start after the header rows.
        rows.performItemClick(null, rows.getHeaderViewsCount(), 0);
        click(a, R.id.bt_cancle_order);
        awaitToast("撤单已提交，请稍候刷新查看");
        // Cancelling frees the 955 held back.
        awaitText(a, R.id.tv_current_quota, "12000.00");
        pull(list);
        await("list emptied", () -> rows.getAdapter().getCount() == rows.getHeaderViewsCount() + rows.getFooterViewsCount());
    }

    /** Opens a query row and returns the list screen once its first load is handled (its loading dialog gone). */
    private static OrderListActivity query(TradeAuthorizeActivity a, int row) {
        click(a, row);
        OrderListActivity l = next(OrderListActivity.class);
        // Right after the list screen opens, its loading dialog is expected to be the latest
        // dialog.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadingDialog);
        await("query answered", () -> !loading.isShowing());
        return l;
    }

    private static void assertRows(OrderListActivity l, String title, String... shown) {
        assertEquals(title, text(l, R.id.tv_title));
        String s = screen(l);
        // Each failure message carries the whole screen text to make a mismatch easy to read.
        for (String x : shown) assertTrue(title + " shows " + x + ": " + s, s.contains(x));
    }

    @Test
    public void sixQueriesListTodayThenHistory() throws Exception {
        String id = liveContract(newPhone(), 5000, 10000);
        // An order with no price fills; the deals query below shows it at the 10.11 ask.
        order(id, "600000", "B", "100", "");
        TradeAuthorizeActivity a = entrust(id);
        click(a, R.id.rb_search);
        OrderListActivity deals = query(a, R.id.rl_curr_deal);
        assertRows(deals, "当日成交", "浦发银行", "10.11");
        assertRows(query(a, R.id.rl_curr_entrust), "当日委托", "浦发银行", "已成");
        assertRows(query(a, R.id.rl_curr_capital_flow), "当日资金流水", "证券买入", "合约资金转入");
        // Before the day turns, the history of deals holds nothing.
        assertTrue(!screen(query(a, R.id.rl_his_deal)).contains("浦发银行"));

        server.advanceDays(1);
        try {
            // the day turned: a pull on the open list of today's deals empties it
            pull(deals.findViewById(R.id.lv));
            // The list of today's deals opened earlier is still on screen, and a pull reloads it
            // for the new day.
            await("today's deals emptied", () -> !screen(deals).contains("浦发银行"));
            assertRows(query(a, R.id.rl_his_deal), "历史成交", "浦发银行");
            assertRows(query(a, R.id.rl_his_entrust), "历史委托", "浦发银行", "已成");
            // 100 × 10.11 + 5 = 1016.00 left the account.
            assertRows(query(a, R.id.rl_his_capital_flow), "历史资金流水", "证券买入", "1016.00");
            // A fresh query of today's deals is empty too.
            assertTrue(!screen(query(a, R.id.rl_curr_deal)).contains("浦发银行"));
        } finally {
            server.advanceDays(-1);
        }
    }
}

