/*
 * Drives each operation on a live contract's details menu through its screens: enlarge, shrink,
 * add margin, withdraw cash, renew and convert suspended stocks. Results are checked both on
 * screen and in the contract read back from the data manager. Each test first calls contract,
 * which stores the phone and trade id in fields; details, trade and inHistory all read tradeId, so
 * contract must run before any of them. Hint dialogs are found by scanning Robolectric's record of
 * shown dialogs. The money figures follow from a margin of a fifth of the amount borrowed plus a
 * fee of 15 per 5000 borrowed, so a 10000 contract takes 2000 + 30 from the user's cash.
 */
package com.fensaria.cloud;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.CompoundButton;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import com.fensaria.cloud.app.App;
import com.fensaria.cloud.model.bean.TradeBean;
import com.fensaria.cloud.ui.activity.RechargeActivity;
import com.fensaria.cloud.ui.activity.StockSuspendedActivity;
import com.fensaria.cloud.ui.activity.TradeAddDepositActivity;
import com.fensaria.cloud.ui.activity.TradeConvertActivity;
import com.fensaria.cloud.ui.activity.TradeDetailsActivity;
import com.fensaria.cloud.ui.activity.TradeDrawCashActivity;
import com.fensaria.cloud.ui.activity.TradeEnlargeActivity;
import com.fensaria.cloud.ui.activity.TradeRenewActivity;
import com.fensaria.cloud.ui.activity.TradeShrinkActivity;
import com.fensaria.cloud.widget.dialog.CommonHintDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/**
 * The operations on a running contract, opened from the menu of its details screen (TradeManager),
 * against the server stand-in.
 */
public class ContractOperationsTest extends AppTestBase {

    /**
     * Only contract sets these; tradeId keys every later server read and the details intent.
     */
    private String phone, tradeId;

    /** A new user who recharged {@code recharge} and holds a 天天操盘 contract of {@code borrow} at 5 times. */
    private void contract(int recharge, double borrow) throws Exception {
        phone = newPhone();
        tradeId = liveContract(phone, recharge, borrow);
    }

    /** The contract's details screen, as the contract list opens it. */
    private TradeDetailsActivity details() {
        // The trade id travels in the same INTENT_TRADE_ID extra the contract list uses.
        TradeDetailsActivity details = start(TradeDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TradeDetailsActivity.class).putExtra("INTENT_TRADE_ID", tradeId));
        // The test holds until the loaded contract's id is on screen, so later menu clicks act on
        // loaded data rather than an empty screen.
        await("the contract", () -> screen(details).contains(tradeId));
        return details;
    }

    /** The contract as the server holds it now. */
    private TradeBean trade() {
        // blockingFirst makes this a synchronous fetch, so each call reads the contract afresh and
        // sees the effect of an operation that just finished.
        return App.getAppComponent().dataManager().getTrade(tradeId).blockingFirst().getTrade();
    }

    /** Confirms the latest hint dialog. */
    private static void confirm() {
        hint().findViewById(R.id.tv_confirm).performClick();
    }

    /** The hint dialog showing now (CommonHintDialog). */
    private static Dialog hint() {
        // A one-element array lets the lambda hand the dialog out, because captured locals must be
        // effectively final.
        Dialog[] shown = new Dialog[1];
        await("a hint dialog", () -> {
            // Dismissed dialogs stay in the shown list, so isShowing filters them out; when
            // several hint dialogs are showing, the last one in the list wins.
            for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d instanceof CommonHintDialog) shown[0] = d;
            return shown[0] != null;
        });
        return shown[0];
    }

    @Test
    public void enlarge() throws Exception {
        // 5000 recharged leaves 5000 - 2000 - 30 = 2970 after the contract, which covers 5000 more
        // at 1000 margin and 15 fee.
        contract(5000, 10000);
        menu(details(), "合约扩容");
        TradeEnlargeActivity enlarge = next(TradeEnlargeActivity.class);
        type(enlarge, R.id.et_add_lever_amount, "5000");
        enlarge.findViewById(R.id.btn_confirm).performClick();
        confirm();
        awaitToast("放大成功");
        assertTrue(enlarge.isFinishing());
        // 10000 + 5000 = 15000 borrowed, and the lever capital of 3000 is a fifth of that.
        assertEquals(15000, trade().getBorrowAmount(), 0);
        assertEquals(3000, trade().getLeverCapitalAmount(), 0);
    }

    @Test
    public void enlargeRefusals() throws Exception {
        contract(2100, 10000);
        menu(details(), "合约扩容");
        TradeEnlargeActivity enlarge = next(TradeEnlargeActivity.class);
        type(enlarge, R.id.et_add_lever_amount, "2500");
        enlarge.findViewById(R.id.btn_confirm).performClick();
        // The refusal of 2500 is read at once without awaiting, so it comes from a check on the
        // screen itself, before any request.
        assertEquals("放大金额1000元起,并且为1000的整数倍", ShadowToast.getTextOfLatestToast());
        // a new contract has no profit to use
        ((CompoundButton) enlarge.findViewById(R.id.switch_use_profit)).setChecked(true);
        awaitToast("当前合约无可提现金");
        // After refusing, the screen turns the switch back off.
        assertFalse(((CompoundButton) enlarge.findViewById(R.id.switch_use_profit)).isChecked());
        // 5000 more costs 1000 of margin and 15 of fee; 70 is left after the contract
        type(enlarge, R.id.et_add_lever_amount, "5000");
        // 2100 - 2000 - 30 leaves 70, less than the 1015 this enlargement needs.
        enlarge.findViewById(R.id.btn_confirm).performClick();
        confirm();
        // After the confirmation, the shortage shows as a second hint dialog, and its confirm
        // button opens the recharge screen instead.
        assertEquals("您的现金金额不足", screenOf(hint()));
        hint().findViewById(R.id.tv_confirm).performClick();
        next(RechargeActivity.class);
        // The refused enlargement left the borrowed amount unchanged.
        assertEquals(10000, trade().getBorrowAmount(), 0);
    }

    @Test
    public void shrink() throws Exception {
        contract(3000, 10000);
        TradeDetailsActivity details = details();
        menu(details, "合约缩仓");
        TradeShrinkActivity shrink = next(TradeShrinkActivity.class);
        type(shrink, R.id.et_shrink_amount, "12000");
        shrink.findViewById(R.id.btn_confirm).performClick();
        // The cap is the whole 10000 borrowed, so 12000 is refused on the screen.
        assertEquals("最高可缩小10000元", ShadowToast.getTextOfLatestToast());
        type(shrink, R.id.et_shrink_amount, "4000");
        shrink.findViewById(R.id.btn_confirm).performClick();
        awaitToast("缩小成功");
        // Returning to the details screen makes it reload; 10000 - 4000 = 6000 borrowed.
        returnTo(details, shrink);
        await("the smaller contract", () -> screen(details).contains("6000.00 元"));
    }

    @Test
    public void addMargin() throws Exception {
        contract(3000, 10000);
        TradeDetailsActivity details = details();
        menu(details, "追加保证金");
        TradeAddDepositActivity deposit = next(TradeAddDepositActivity.class);
        // 3000 recharged - 2000 margin - 30 fee = 970 of cash available for margin.
        await("the balance", () -> screen(deposit).contains("970.00元"));
        type(deposit, R.id.et_add_margin, "100");
        deposit.findViewById(R.id.btn_confirm).performClick();
        assertEquals("追加金额不能低于120.0", ShadowToast.getTextOfLatestToast());
        // 1000 exceeds the 970 of cash, so the confirmation leads to a recharge; the deposit
        // screen stays underneath, so typing into it continues below.
        type(deposit, R.id.et_add_margin, "1000");
        deposit.findViewById(R.id.btn_confirm).performClick();
        confirm();
        next(RechargeActivity.class);
        type(deposit, R.id.et_add_margin, "500.5");
        deposit.findViewById(R.id.btn_confirm).performClick();
        awaitToast("追加保证金成功!");
        // 10000 borrowed + 2000 margin + 500.5 added = 12500.5.
        assertEquals(500.5, trade().getUnLeverCapitalAmount(), 0);
        assertEquals(12500.5, trade().getWfPercent(), 0);
    }

    @Test
    public void withdrawCash() throws Exception {
        contract(3000, 10000);
        // nothing borrowed any more: all the contract's cash may go
        App.getAppComponent().dataManager().tradeShrink(tradeId, 10000, 1).blockingFirst();
        // With the whole loan shrunk away, the contract's cash is just its 2000 margin.
        TradeDetailsActivity details = details();
        menu(details, "现金提现");
        TradeDrawCashActivity draw = next(TradeDrawCashActivity.class);
        type(draw, R.id.et_draw_profit, ".");
        draw.findViewById(R.id.btn_confirm).performClick();
        assertEquals("请输入正确的金额", ShadowToast.getTextOfLatestToast());
        type(draw, R.id.et_draw_profit, "2000.01");
        draw.findViewById(R.id.btn_confirm).performClick();
        // 2000.01 is over the 2000.00 cap by one cent.
        assertEquals("提取金额不能超过2000.00元", ShadowToast.getTextOfLatestToast());
        type(draw, R.id.et_draw_profit, "500");
        draw.findViewById(R.id.btn_confirm).performClick();
        awaitToast("提取成功");
        returnTo(details, draw);
        // 2000 - 500 = 1500 left in the contract.
        await("the cash left", () -> screen(details).contains("1500.00 元"));
        // the whole amount settles the contract
        menu(details, "现金提现");
        // Withdrawing the whole 1500 asks for a confirmation, and settling closes the details
        // screen.
        draw = next(TradeDrawCashActivity.class);
        type(draw, R.id.et_draw_profit, "1500");
        draw.findViewById(R.id.btn_confirm).performClick();
        confirm();
        awaitToast("合约结算成功");
        await("the details screen closed", details::isFinishing);
        // inHistory looks only at the first 20 finished contracts.
        assertTrue(inHistory());
    }

    @Test
    public void renew() throws Exception {
        // 15 for a day more; 10 left after the contract
        contract(2040, 10000);
        // 2040 - 2000 - 30 leaves 10, short of the 15 a day more costs.
        TradeDetailsActivity details = details();
        // The end date is read before renewing so the last assertion proves it moved.
        String end = trade().getEndTradeDate();
        menu(details, "合约延期");
        TradeRenewActivity renew = next(TradeRenewActivity.class);
        await("the cost", () -> screen(renew).contains("15元"));
        renew.findViewById(R.id.btn_renew).performClick();
        confirm();
        awaitToast("账户余额不足，请先充值");
        // 100 more lifts the cash to 110, which covers the 15.
        fund(phone, 100);
        renew.findViewById(R.id.btn_renew).performClick();
        confirm();
        awaitToast("延期卖出成功!");
        assertEquals(3, trade().getWfDuration());
        assertNotEquals(end, trade().getEndTradeDate());
    }

    @Test
    public void convertSuspendedStocks() throws Exception {
        contract(3000, 10000);
        // The buy is placed while the stock trades, and the stock is then suspended, so the
        // contract holds a suspended position.
        server.setSuspended("000004", false);
        order(tradeId, "000004", "B", "100", "20.01");
        server.setSuspended("000004", true);
        TradeDetailsActivity details = details();
        // Before converting, the full 10000 is still lent.
        assertTrue(screen(details).contains("借款金额 | 10000.00 元"));
        menu(details, "停牌转合约");
        StockSuspendedActivity suspended = next(StockSuspendedActivity.class);
        RecyclerView list = suspended.findViewById(R.id.rv_delist_stock);
        await("the suspended stock", () -> screen(suspended).contains("国农科技"));
        suspended.findViewById(R.id.btn_confirm).performClick();
        // Confirming with no row selected is refused on the screen.
        assertEquals("请至少选择一个停牌股", ShadowToast.getTextOfLatestToast());
        // getChildAt(0) relies on the list having laid out its first row by the time the stock
        // name shows.
        list.getChildAt(0).performClick();
        suspended.findViewById(R.id.btn_confirm).performClick();
        TradeConvertActivity convert = next(TradeConvertActivity.class);
        // the new contract's capital is the suspended value, 100 x 20.00
        await("the new contract's figures", () -> screen(convert).contains("2000"));
        // 100 shares × 20.00 give the new contract 2000 of capital.
        convert.findViewById(R.id.btn_confirm).performClick();
        confirm();
        awaitToast("转合约成功!");
        // the old contract lends the new one's 1500 less: its details load again
        await("the details reloaded", () -> screen(details).contains("借款金额 | 8500.00 元"));
    }

    private boolean inHistory() {
        // Only the first page of 20 finished contracts is searched.
        for (TradeBean t : App.getAppComponent().dataManager().tradeHistorical(1, 20).blockingFirst().getList())
            if (t.getId().equals(tradeId)) return true;
        return false;
    }

    private static String screenOf(Dialog dialog) {
        // Returns the message text of the hint dialog, not its title.
        return ((TextView) dialog.findViewById(R.id.mftv_hint_content)).getText().toString();
    }
}
