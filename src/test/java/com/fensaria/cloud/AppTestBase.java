/*
 * Runs the app's screens under Robolectric against an in-process StubServer that is started once
 * per JVM on a free port. The server's address goes into the cloud.server.host system property so
 * the app's URLs reach it. Screens are started through start or next, which record each
 * ActivityController in a static list that destroyScreens empties after every test. await drains
 * the main looper while polling, because server answers arrive on other threads. The higher
 * helpers chain these steps: drive a screen, read data back from the server, then wait for the app
 * to react. screen and collect flatten the visible text so tests can assert on it.
 */
package com.fensaria.cloud;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import com.fensaria.cloud.app.App;
import com.fensaria.cloud.app.ServerUrls;
import com.fensaria.cloud.http.PersistentCookieJar;
import com.fensaria.cloud.ui.activity.CommonWebviewActivity;
import com.fensaria.cloud.ui.activity.LoginActivity;
import com.fensaria.cloud.ui.activity.MainActivity;
import com.fensaria.cloud.util.UserSession;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;
import stubs.server.StubServer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the server stand-in, started in-process on a free port
 * and found through the `cloud.server.host` setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Static and created once, so later test classes in the same JVM reuse the running server and
     * every user it has stored; that is why each test makes fresh phone numbers.
     */
    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The null check keeps a second test class from starting another server; the host property
        // has to be set before the app reads its server URLs, which is why this runs in
        // @BeforeClass.
        if (server == null) {
            server = new StubServer();
            System.setProperty("cloud.server.host", "127.0.0.1:" + server.start(0));
        }
    }

    /** Runs the main looper until the condition holds (network answers come from other threads). */
    protected static void await(String what, BooleanSupplier condition) {
        // The deadline is 30 seconds from now. The condition is checked after each looper drain,
        // so a condition that already holds returns at once without sleeping.
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            // Idling runs every task queued on the main looper, including callbacks that network
            // threads posted, before the condition is read.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            // Once the deadline has passed, the test fails with a message naming what it waited
            // for.
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            try {
                // The short pause lets background threads make progress between drains.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt becomes a test failure instead of being swallowed.
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Every controller started during a test, in start order, so destroyScreens can tear them
     * down; the list is static because start is static.
     */
    private static final List<ActivityController<?>> screens = new ArrayList<>();

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup drives the activity through create, start, resume and visible, so the returned
        // activity already has its views.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        screens.add(controller);
        return controller.get();
    }

    /** The event bus outlives a test: the test's screens are destroyed, so they stop listening. */
    @After
    public void destroyScreens() {
        // Each controller is destroyed inside its own try, so one that fails does not leave later
        // screens still listening to the bus.
        for (ActivityController<?> controller : screens) {
            try {
                controller.destroy();
            } catch (RuntimeException alreadyGone) {
                // destroyed by the test itself
            }
        }
        // Clearing the list keeps the next test from destroying these controllers a second time.
        screens.clear();
    }

    protected static <T extends Activity> T start(Class<T> type) {
        // The default intent only names the class and carries no extras.
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** Waits for the next screen that the app starts, and starts it as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Class<T> expected) {
        // A one-element array lets the lambda pass the intent it polled back out of the wait.
        Intent[] intent = new Intent[1];
        // getNextStartedActivity consumes the intent it returns, so next always takes the oldest
        // start not yet taken; if the app started another screen first, the assertion below fails.
        await("a started " + expected.getSimpleName(), () ->
                (intent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertTrue("started " + intent[0].getComponent(), intent[0].getComponent().getClassName().equals(expected.getName()));
        // Under Robolectric the app's startActivity only records the intent; starting it here
        // builds the real screen from the same extras.
        return start(expected, intent[0]);
    }

    /**
     * The counter is added to the clock so that two calls within the same microsecond still give
     * different numbers.
     */
    private static int phones = 0;

    /** A phone number no test has used yet. */
    protected static String newPhone() {
        // Takes microseconds plus the counter, keeps the last eight digits zero-padded and
        // prefixes 139, giving 11 digits; for example, 123456789 + 1 = 123456790, mod 100000000 =
        // 23456790, gives 13923456790.
        return String.format("139%08d", (System.nanoTime() / 1000 + ++phones) % 100000000);
    }

    /** Types into a field of the screen. */
    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * Registers a new user on the login screen's register tab (the SMS code read from the stand-in's
     * outbox) and returns the screen the app opens after it.
     */
    protected static Activity registerAndEnter(String phone, String password) {
        // LOGIN_TYPE 1 opens the login screen on its register tab.
        LoginActivity login = start(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("LOGIN_TYPE", 1));
        type(login, R.id.et_phone_num, phone);
        // Sending the code makes the server record an SMS code for this phone, which the test then
        // reads back.
        login.findViewById(R.id.btn_send_sms_code).performClick();
        // Polled because the send request completes on another thread.
        await("an SMS code", () -> server.latestSmsCode(phone, "0") != null);
        // The code is read again here rather than kept from the lambda; both reads see the same
        // code unless another one was sent in between.
        type(login, R.id.et_sms_code, server.latestSmsCode(phone, "0"));
        type(login, R.id.et_password, password);
        login.findViewById(R.id.btn_login).performClick();
        // The login screen finishing shows that registration went through and the app moved on.
        await("registered", login::isFinishing);
        // next then consumes the MainActivity start that the login screen made.
        MainActivity main = next(MainActivity.class);
        // the real-name and card flags stored for an earlier user stand until the personal tab loads this one
        await("the user", () -> UserSession.getUser() != null && phone.equals(UserSession.getUser().getMember().getTelephone()));
        return main;
    }

    /** A new user, logged in on the main screen. */
    protected static MainActivity loggedIn() {
        // Each call gets a new phone from newPhone, so tests never share balances, points or
        // messages.
        return (MainActivity) registerAndEnter(newPhone(), "abc12345");
    }

    /** Sends a request to the server with the app's own client (its session); a form makes it a POST. */
    protected static String call(String path, FormBody form) throws IOException {
        // Goes through the app's own client so the logged-in user's cookies travel with the
        // request; with a null form the request stays a GET.
        Request.Builder request = new Request.Builder().url(ServerUrls.getInstance().getBaseUrl() + path);
        if (form != null) request.post(form);
        // try-with-resources closes the response. The body is read whole and the HTTP status is
        // never checked, so callers assert on the content.
        try (Response r = App.getAppComponent().getHttpClient().newCall(request.build()).execute()) {
            return r.body().string();
        }
    }

    /**
     * Pays as the payment page would: the page, asked with the app's session, opens an order, and the
     * test, as the billing service, marks it paid.
     */
    protected static void fund(String phone, double amount) throws IOException {
        // The amount goes straight into the query, for example deltaAmount=5000.0 for 5000. The
        // answer is ignored; only the order the call leaves on the server matters.
        call("pay/online?deltaAmount=" + amount, null);
        // latestUnpaidOrder finds the order this call just opened for the phone; the test fails
        // unless marking that order paid succeeds.
        assertTrue(server.markPaid(server.latestUnpaidOrder(phone)));
    }

    /**
     * Pays on the payment page the recharge screen opened: the page, fetched as the WebView would, opens
     * an order and waits; the test, as the billing service, marks it paid; the page loaded again runs
     * the AppPayInterface bridge, which closes it.
     */
    protected static void payOnPage(CommonWebviewActivity web, String phone) throws Exception {
        // The shadow WebView only records the URL it was asked to load, so the page is fetched by
        // hand below.
        String url = shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl();
        // The first fetch opens the order. The screen stays open because this page makes no bridge
        // call.
        assertTrue(page(web, url).contains("待支付"));
        assertFalse(web.isFinishing());
        String order = server.latestUnpaidOrder(phone);
        assertTrue(server.markPaid(order));
        // Strips the query and appends the order id, so a URL ending in pay?money=50 becomes
        // pay?orderId=<id>. Loading that page runs paySuccess through page.
        assertTrue(page(web, url.replaceAll("\\?.*", "") + "?orderId=" + order).contains("支付成功"));
        // The bridge's paySuccess is what finished the screen.
        assertTrue(web.isFinishing());
    }

    /** Plays a page of the WebView: fetches it with the cookies the app hands it and runs the bridge call its script makes. */
    private static String page(CommonWebviewActivity web, String url) throws Exception {
        // Copies the app's session cookies into CookieManager first, so the header below carries
        // the same session the WebView would send.
        PersistentCookieJar.syncCookiesToWebView();
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestProperty("Cookie", CookieManager.getInstance().getCookie(url));
        String html;
        try (InputStream in = c.getInputStream()) {
            // The whole body is read and decoded as UTF-8.
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // Only pages whose script calls paySuccess trigger the bridge; its method runs here on the
        // test thread, in place of the WebView's script.
        if (html.contains("AppPayInterface.paySuccess()")) {
            Object bridge = shadowOf((WebView) web.findViewById(R.id.webview)).getJavascriptInterface("AppPayInterface");
            Method m = bridge.getClass().getMethod("paySuccess");
            // setAccessible lets the reflective call work even if the interface's class is not
            // public.
            m.setAccessible(true);
            m.invoke(bridge);
        }
        return html;
    }

    /** A new user who recharged and holds a 天天操盘 contract (product 101) of {@code borrow} at 5 times; its id. */
    protected static String liveContract(String phone, double recharge, double borrow) throws IOException {
        // Registers the user, then recharges through fund before asking for the contract.
        registerAndEnter(phone, "abc12345");
        fund(phone, recharge);
        // The same fields the app's trade request carries, with an empty coupon code.
        Map<String, Object> apply = new HashMap<>();
        apply.put("productId", 101L);
        apply.put("borrowAmount", borrow);
        apply.put("pzMultiple", 5);
        apply.put("couponCode", "");
        apply.put("datVer", 1L);
        // blockingFirst waits for the request's first result, and getTrade().getId() is the new
        // contract's id.
        return App.getAppComponent().dataManager().createTrade(apply).blockingFirst().getTrade().getId();
    }

    /** A card bound (branch as given) with the binding screen's request. */
    protected static void bindBank(String outlets) {
        // The fields of the binding screen's request. blockingFirst waits for the answer, and the
        // test fails unless the server reports success.
        Map<String, String> card = new HashMap<>();
        card.put("bankId", "1");
        card.put("cardNo", "6222020200112233445");
        card.put("proName", "北京市");
        card.put("cityName", "北京市");
        card.put("outletsName", outlets);
        assertTrue(App.getAppComponent().dataManager().bindBank(card).blockingFirst().isSuccess());
    }

    /** An order on a contract's stock account, as the trading screens send it; no price: at market. */
    protected static void order(String account, String code, String side, String qty, String price) throws IOException {
        // An empty price means a market order, sent with orderType U; a priced order sends an
        // empty orderType.
        String answer = call("V1.0/tradeclient/sendOrder", new FormBody.Builder().add("account", account).add("stockCode", code)
                .add("qty", qty).add("orderSide", side).add("price", price).add("orderType", price.isEmpty() ? "U" : "").build());
        // On failure the raw answer is the assertion message; success is recognised by the text
        // "success":true in the JSON.
        assertTrue(answer, answer.contains("\"success\":true"));
    }

    /** Opens the operations menu of a contract's screen (the popup its TradeManager shows): its rows, laid out. */
    protected static RecyclerView menu(Activity contract) {
        // Clicking the operations button shows a PopupWindow, which the shadow application tracks
        // as the latest one.
        contract.findViewById(R.id.btn_operation).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        RecyclerView list = popup.getContentView().findViewById(R.id.lv_pop);
        // The list is measured at exactly 600 px wide and at most 2000 px high, then laid out, so
        // that its rows are bound as children; the callers below read them by child index.
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 600, 2000);
        return list;
    }

    /** Picks an entry of a contract's operations menu by its name. */
    protected static void menu(Activity contract, String entry) {
        RecyclerView list = menu(contract);
        // Only the rows bound by that layout are searched, and the first whose tv_name matches
        // exactly is clicked.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText().toString().equals(entry)) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no menu entry " + entry);
    }

    /** Waits for a toast with the text. */
    protected static void awaitToast(String text) {
        // Only the latest toast is compared, so a later toast that replaces the awaited one before
        // a poll keeps the wait going until it times out.
        await("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Fails the next request for a list's page, as a network fault would, and scrolls on as a user looking for more
     * rows does (the last row, bound again, asks for more) until the list shows the text: the page is asked for again.
     */
    protected static void failedPageComesAgain(String request, RecyclerView list, String text) {
        // The server fails the next request matching this method and path, for example GET
        // /V1.0/message/listType.
        server.failNext(request);
        // A huge scroll reaches the end of the list, and binding the last row asks for the next
        // page; that is the request that fails.
        list.scrollBy(0, 1000000);
        await("the page again", () -> {
            // Scrolling away and back rebinds the last row, which asks for the page again. This
            // repeats on each poll until the text shows.
            list.scrollBy(0, -1000000);
            list.scrollBy(0, 1000000);
            return screen(list).contains(text);
        });
    }

    /** The showing dialog with the text, once there is one (a loading dialog may have come after it). */
    protected static Dialog dialog(String text) {
        Dialog[] found = new Dialog[1];
        // Keeps the showing dialogs whose visible text contains the text and reduces them to the
        // last one shown; a loading dialog shown later is passed over because its text differs.
        await("a dialog " + text, () -> (found[0] = ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing()
                && screen(d.getWindow().getDecorView()).contains(text)).reduce((first, later) -> later).orElse(null)) != null);
        return found[0];
    }

    /** Hands a finished screen's result back to the screen that opened it. */
    protected static void returnTo(Activity parent, Activity child) {
        // Waits for the child to finish. The child's own intent is handed back as the request, so
        // the parent's shadow can match it to the request code it started the child with.
        await(child.getClass().getSimpleName() + " done", child::isFinishing);
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** What a screen shows: the text of its visible text views, in order. */
    protected static String screen(Activity activity) {
        return screen(activity.getWindow().getDecorView());
    }

    /** What a view shows: the text of its visible text views, in order. */
    protected static String screen(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // A view that is invisible or gone hides its whole subtree, so the walk stops here.
        if (view.getVisibility() != View.VISIBLE) return;
        // Each non-empty text is followed by " | ", for example "A | B | "; tests end a match with
        // that separator so that 17 cannot also match 170.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append(" | ");
        }
        // Children are visited depth first in index order, which gives the order of the view tree
        // rather than positions on screen.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Prints what a screen shows, as the start command does. */
    protected static void show(Activity activity) {
        // Prints the screen's class name in brackets, followed by its text.
        System.out.println("[" + activity.getClass().getSimpleName() + "] " + screen(activity));
    }
}
