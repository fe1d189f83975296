package com.fensaria.cloud;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.fensaria.cloud.app.App;
import com.fensaria.cloud.app.ServerUrls;
import com.fensaria.cloud.ui.activity.LoginActivity;
import com.fensaria.cloud.ui.activity.MainActivity;

import okhttp3.Request;
import stubs.server.StubServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the server stand-in, started in-process on a free port
 * and found through the `cloud.server.host` setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            server = new StubServer();
            System.setProperty("cloud.server.host", "127.0.0.1:" + server.start(0));
        }
    }

    /** Runs the main looper until the condition holds (network answers come from other threads). */
    protected static void await(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static final List<ActivityController<?>> screens = new ArrayList<>();

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        screens.add(controller);
        return controller.get();
    }

    /** The event bus outlives a test: the test's screens are destroyed, so they stop listening. */
    @After
    public void destroyScreens() {
        for (ActivityController<?> controller : screens) {
            try {
                controller.destroy();
            } catch (RuntimeException alreadyGone) {
                // destroyed by the test itself
            }
        }
        screens.clear();
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** Waits for the next screen that the app starts, and starts it as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Class<T> expected) {
        Intent[] intent = new Intent[1];
        await("a started " + expected.getSimpleName(), () ->
                (intent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertTrue("started " + intent[0].getComponent(), intent[0].getComponent().getClassName().equals(expected.getName()));
        return start(expected, intent[0]);
    }

    private static int phones = 0;

    /** A phone number no test has used yet. */
    protected static String newPhone() {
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
        LoginActivity login = start(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("LOGIN_TYPE", 1));
        type(login, R.id.et_phone_num, phone);
        login.findViewById(R.id.btn_send_sms_code).performClick();
        await("an SMS code", () -> server.latestSmsCode(phone, "0") != null);
        type(login, R.id.et_sms_code, server.latestSmsCode(phone, "0"));
        type(login, R.id.et_password, password);
        login.findViewById(R.id.btn_login).performClick();
        await("registered", login::isFinishing);
        return next(MainActivity.class);
    }

    /** A new user, logged in on the main screen. */
    protected static MainActivity loggedIn() {
        return (MainActivity) registerAndEnter(newPhone(), "abc12345");
    }

    /**
     * Pays as the payment page would: the page, asked with the app's session, opens an order, and the
     * test, as the billing service, marks it paid.
     */
    protected static void fund(String phone, double amount) throws IOException {
        App.getAppComponent().getHttpClient().newCall(new Request.Builder()
                .url(ServerUrls.getInstance().getBaseUrl() + "pay/online?deltaAmount=" + amount).build()).execute().close();
        assertTrue(server.markPaid(server.latestUnpaidOrder(phone)));
    }

    /** What a screen shows: the text of its visible text views, in order. */
    protected static String screen(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append(" | ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Prints what a screen shows, as the start command does. */
    protected static void show(Activity activity) {
        System.out.println("[" + activity.getClass().getSimpleName() + "] " + screen(activity));
    }
}
