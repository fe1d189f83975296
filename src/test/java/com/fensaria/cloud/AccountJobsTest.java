/*
 * Drives the account screens through Robolectric from login to logout. The inherited server object
 * answers requests and exposes counts, issued SMS codes and switches such as failNext,
 * setNewUserLevel and endSessions. Each test starts from its own account, made through newPhone
 * with registerAndEnter or loggedIn, and reaches screens with logIn, settings and clickInDialog.
 * Anything that waits on a reply goes through await or awaitToast. Refusals the client makes
 * before any request are read from the latest toast at once.
 */
package com.fensaria.cloud;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.webkit.CookieManager;
import android.widget.Spinner;

import com.fensaria.cloud.app.App;
import com.fensaria.cloud.app.ServerUrls;
import com.fensaria.cloud.http.PersistentCookieJar;
import com.fensaria.cloud.ui.activity.BankCardActivity;
import com.fensaria.cloud.ui.activity.BindCardActivity;
import com.fensaria.cloud.ui.activity.ChooseBankActivity;
import com.fensaria.cloud.ui.activity.ForgetPassActivity;
import com.fensaria.cloud.ui.activity.LoginActivity;
import com.fensaria.cloud.ui.activity.MainActivity;
import com.fensaria.cloud.ui.activity.ModifyNumberActivity;
import com.fensaria.cloud.ui.activity.ModifyPasswordActivity;
import com.fensaria.cloud.ui.activity.PersonalSettingActivity;
import com.fensaria.cloud.ui.activity.ResetPasswordActivity;
import com.fensaria.cloud.ui.activity.ValidateIDCardActivity;
import com.fensaria.cloud.util.FileUtils;
import com.fensaria.cloud.util.UserSession;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Account jobs from the app's start against the server stand-in: register, log in, forgotten and
 * changed passwords, the bound phone, real name and bank card, the settings screen and logging out.
 */
public class AccountJobsTest extends AppTestBase {
    /**
     * Passes the real-name check; realNameRefusals drops its first character to get 17 characters
     * and trigger the length refusal.
     */
    private static final String ID_CARD = "11010519491231002X";

    /**
     * Only the newest toast is seen, so each check must follow the action whose toast it expects.
     * An equal text left by an earlier step would also pass.
     */
    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static void click(Activity activity, int id) {
        // performClick runs the listener at once on this thread; an id missing from the layout
        // throws a NullPointerException.
        activity.findViewById(id).performClick();
    }

    /** The login tab of the login screen with phone and password typed and submitted. */
    private static LoginActivity logIn(String phone, String password) {
        // No waiting here: callers await MainActivity on success, or a toast on refusal.
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.et_phone_num, phone);
        type(login, R.id.et_password, password);
        click(login, R.id.btn_login);
        return login;
    }

    /** The settings screen, opened from the personal tab of the main screen. */
    private static PersonalSettingActivity settings(MainActivity main) {
        click(main, R.id.rb_me);
        // The row is polled for, because clicking before the tab shows it would hit a null view.
        await("personal tab", () -> main.findViewById(R.id.ll_personal_setting) != null);
        click(main, R.id.ll_personal_setting);
        PersonalSettingActivity settings = next(PersonalSettingActivity.class);
        // The masked phone marks the user data as loaded, so callers read a filled screen.
        await("the user", () -> screen(settings).contains("****"));
        return settings;
    }

    /** Clicks a button of the shown dialog that has it (the loading dialog may be the latest). */
    private static void clickInDialog(int id) {
        // Searches twice with the same test: await only proves a match exists, then the first such
        // dialog gets the click.
        await("a dialog with the button", () -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && d.findViewById(id) != null));
        ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && d.findViewById(id) != null).findFirst().get()
                .findViewById(id).performClick();
    }

    @Test
    public void registerPingsLeadsAndOffersProductTabToLowLevel() {
        // A baseline, since the counter may already be above zero; the await below compares
        // against it.
        int pings = server.served("POST /V1.0/user/abnormalRegister");
        String phone = newPhone();
        // New users get level 1 only inside this try; finally restores 2, the level
        // loginKeepsCookieAndLevel asserts.
        server.setNewUserLevel(1);
        try {
            LoginActivity login = start(LoginActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("LOGIN_TYPE", 1));
            // a ping that fails is let go
            server.failNext("POST /V1.0/user/abnormalRegister");
            // Two numbers send two pings. The first meets the failure armed above, and the await
            // proves a later ping still got through, so a failed ping does not stop the screen.
            type(login, R.id.et_phone_num, newPhone());
            type(login, R.id.et_phone_num, phone);
            await("the ping", () -> server.served("POST /V1.0/user/abnormalRegister") > pings);
            click(login, R.id.btn_send_sms_code);
            // The second argument picks the code's purpose as this class uses it: "0" registering,
            // "1" forgotten login password, "2" phone change, "3" withdrawal password reset.
            await("an SMS code", () -> server.latestSmsCode(phone, "0") != null);
            type(login, R.id.et_sms_code, server.latestSmsCode(phone, "0"));
            type(login, R.id.et_password, "abc12345");
            click(login, R.id.btn_login);
            // The dialog shown after a level-1 registration; its button leads to MainActivity on
            // tab 2.
            clickInDialog(R.id.btn_use);
        } finally {
            server.setNewUserLevel(2);
        }
        MainActivity main = next(MainActivity.class);
        // The default of 0 makes a missing extra fail the check.
        assertEquals(2, main.getIntent().getIntExtra("selectTab", 0));
        // the registered phone logs in
        logIn(phone, "abc12345");
        next(MainActivity.class);
        // ShadowProcess records kills; none for this pid means the flow never ended the process.
        assertFalse(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void loginKeepsCookieAndLevel() throws Exception {
        String phone = newPhone();
        registerAndEnter(phone, "abc12345");
        // Clears the WebView cookies, so the sid check below passes only if this login writes the
        // cookie again.
        CookieManager.getInstance().removeAllCookies(null);
        LoginActivity login = logIn(phone, "abc12345");
        // The reply is asynchronous; the screen finishes once it is handled.
        await("logged in", login::isFinishing);
        next(MainActivity.class);
        assertEquals(2, UserSession.getUserLevel());
        assertTrue(CookieManager.getInstance().getCookie(ServerUrls.getInstance().getBgUrl()).contains("sid="));
        // a cookie whose time is up is sent no more
        HttpUrl url = HttpUrl.get(ServerUrls.getInstance().getBaseUrl());
        // Max-Age=1 expires the cookie one second after saving. Sleeping 1100 ms passes that with
        // 100 ms to spare, so loadCookies must leave the cookie out.
        PersistentCookieJar.cookieStore.saveCookie(url, Cookie.parse(url, "ad=1; Max-Age=1"));
        Thread.sleep(1100);
        assertFalse(PersistentCookieJar.cookieStore.loadCookies(url).stream().anyMatch(c -> c.name().equals("ad")));
        // level 4 opens the currency calculator: BenefitsAndMiscTest.currencyCalculatorForLevel4User
    }

    @Test
    public void loginRefusesWrongPasswordAndEmptyFields() {
        String phone = newPhone();
        registerAndEnter(phone, "abc12345");
        // Both empty-field tries must stay on the client: the login count still equalling calls
        // proves no request went out.
        int calls = server.served("POST /V1.0/user/login");
        logIn(phone, "");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.hint_password_empty), toast());
        logIn("", "abc12345");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.hint_phone_num_empty), toast());
        assertEquals(calls, server.served("POST /V1.0/user/login"));

        // This try reaches the server; its refusal arrives later as a toast, and the screen stays
        // open.
        LoginActivity login = logIn(phone, "abc99999");
        awaitToast("用户名或密码错误");
        assertFalse(login.isFinishing());
    }

    @Test
    public void forgotPasswordSetsNewLoginPassword() {
        String phone = newPhone();
        registerAndEnter(phone, "abc12345");
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tv_forget_password);
        ForgetPassActivity forget = next(ForgetPassActivity.class);
        type(forget, R.id.et_phone_num, phone);
        click(forget, R.id.btn_sms_verification);
        await("an SMS code", () -> server.latestSmsCode(phone, "1") != null);
        String code = server.latestSmsCode(phone, "1");
        // Picks a code sure to differ from the real one: "0000", unless that is the real code,
        // then "1111".
        type(forget, R.id.et_verification_code, code.equals("0000") ? "1111" : "0000");
        click(forget, R.id.btn_next_step);
        awaitToast("验证码错误");
        type(forget, R.id.et_verification_code, code);
        click(forget, R.id.btn_next_step);
        ResetPasswordActivity reset = next(ResetPasswordActivity.class);
        type(reset, R.id.et_new_pass, "xyz67890");
        // The mismatch is caught on the client, so the toast is read at once.
        type(reset, R.id.et_new_pass_again, "xyz67891");
        click(reset, R.id.btn_complete);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.two_pass_not_same), toast());
        type(reset, R.id.et_new_pass_again, "xyz67890");
        click(reset, R.id.btn_complete);
        // Back on forget after the reset screen completes; forget must then finish as well.
        returnTo(forget, reset);
        assertTrue(forget.isFinishing());

        // The old password must now fail, and the new one must open the main screen.
        logIn(phone, "abc12345");
        awaitToast("用户名或密码错误");
        logIn(phone, "xyz67890");
        next(MainActivity.class);
    }

    @Test
    public void changePasswordsAndResetWithdrawPassword() {
        String phone = newPhone();
        PersonalSettingActivity settings = settings((MainActivity) registerAndEnter(phone, "abc12345"));
        // The withdrawal password row starts in its not-set state.
        assertTrue(screen(settings).contains("未设置"));

        // set the withdrawal password; the row then offers to change it
        click(settings, R.id.ll_draw_password);
        ModifyPasswordActivity set = next(ModifyPasswordActivity.class);
        type(set, R.id.et_new_pass, "draw1234");
        type(set, R.id.et_repeat_new_pass, "draw1234");
        click(set, R.id.btn_confirm);
        returnTo(settings, set);
        await("set", () -> screen(settings).contains("修改"));
        click(settings, R.id.ll_draw_password);
        ModifyPasswordActivity change = next(ModifyPasswordActivity.class);
        // Once the password is set, the row opens the password screen with MODIFY_TYPE 2, the
        // change mode with an old-password field.
        assertEquals(2, change.getIntent().getIntExtra("MODIFY_TYPE", 0));
        // A wrong old password on purpose, so the server refuses it.
        type(change, R.id.et_old_pass, "draw9999");
        type(change, R.id.et_new_pass, "draw4321");
        type(change, R.id.et_repeat_new_pass, "draw4321");
        click(change, R.id.btn_confirm);
        awaitToast("原提现密码错误");

        // forgotten: reset through an SMS code, then changed with the reset one
        click(change, R.id.tv_forget_password);
        ForgetPassActivity forget = next(ForgetPassActivity.class);
        click(forget, R.id.btn_sms_verification);
        await("an SMS code", () -> server.latestSmsCode(phone, "3") != null);
        type(forget, R.id.et_verification_code, server.latestSmsCode(phone, "3"));
        click(forget, R.id.btn_next_step);
        ResetPasswordActivity reset = next(ResetPasswordActivity.class);
        type(reset, R.id.et_new_pass, "draw5678");
        type(reset, R.id.et_new_pass_again, "draw5678");
        click(reset, R.id.btn_complete);
        await("reset", reset::isFinishing);
        // The change screen stayed open through the reset, and its new-password fields still hold
        // draw4321, so only the old password is retyped.
        type(change, R.id.et_old_pass, "draw5678");
        click(change, R.id.btn_confirm);
        await("changed", change::isFinishing);

        // the login password
        click(settings, R.id.ll_login_password);
        ModifyPasswordActivity login = next(ModifyPasswordActivity.class);
        type(login, R.id.et_old_pass, "abc12345");
        // A new password equal to the old one is refused on the client.
        type(login, R.id.et_new_pass, "abc12345");
        type(login, R.id.et_repeat_new_pass, "abc12345");
        click(login, R.id.btn_confirm);
        assertEquals("新密码不能和旧密码相同", toast());
        type(login, R.id.et_new_pass, "new12345");
        type(login, R.id.et_repeat_new_pass, "new12345");
        click(login, R.id.btn_confirm);
        await("changed", login::isFinishing);
        logIn(phone, "new12345");
        next(MainActivity.class);
    }

    @Test
    public void changeBoundPhoneInTwoSteps() {
        String phone = newPhone(), newPhone = newPhone();
        PersonalSettingActivity settings = settings((MainActivity) registerAndEnter(phone, "abc12345"));
        click(settings, R.id.ll_phone);
        ModifyNumberActivity oldStep = next(ModifyNumberActivity.class);
        click(oldStep, R.id.btn_sms_verification);
        // Both the old and the new number get codes of type "2".
        await("an SMS code", () -> server.latestSmsCode(phone, "2") != null);
        type(oldStep, R.id.et_verification_code, server.latestSmsCode(phone, "2"));
        click(oldStep, R.id.btn_next_step);
        ModifyNumberActivity newStep = next(ModifyNumberActivity.class);
        // The first step closes itself when it opens the second.
        assertTrue(oldStep.isFinishing());
        type(newStep, R.id.et_phone_num, newPhone);
        click(newStep, R.id.btn_sms_verification);
        await("an SMS code", () -> server.latestSmsCode(newPhone, "2") != null);
        type(newStep, R.id.et_verification_code, server.latestSmsCode(newPhone, "2"));
        click(newStep, R.id.btn_next_step);
        await("changed", newStep::isFinishing);
        // Settings masks the middle of the number, so only the tail past index 7 can match: the
        // last four digits of an 11-digit number.
        await("settings reloaded", () -> screen(settings).contains(newPhone.substring(7)));

        // The old number no longer logs in; the new one does, with the same password.
        logIn(phone, "abc12345");
        awaitToast("用户名或密码错误");
        logIn(newPhone, "abc12345");
        next(MainActivity.class);
    }

    @Test
    public void realNameThenBindCardAndViewIt() {
        PersonalSettingActivity settings = settings(loggedIn());
        // A fresh account starts unverified.
        assertTrue(screen(settings).contains("未认证"));
        // no real name yet: the card row asks for it first and goes on to binding
        click(settings, R.id.ll_bank_card);
        clickInDialog(R.id.tv_confirm);
        ValidateIDCardActivity validate = next(ValidateIDCardActivity.class);
        type(validate, R.id.et_name, "张三");
        type(validate, R.id.et_id_card, ID_CARD);
        click(validate, R.id.btn_next_step);
        BindCardActivity bind = next(BindCardActivity.class);
        // Settings reloads behind the binding screen; the entered name shows on both.
        await("settings reloaded", () -> screen(settings).contains("张三"));
        assertTrue(screen(bind).contains("张三"));

        Spinner province = bind.findViewById(R.id.sp_province), city = bind.findViewById(R.id.sp_city);
        // The provinces load by request; more than one entry means they have arrived.
        await("provinces", () -> province.getAdapter().getCount() > 1);
        // with the bank list not loaded yet, a tap only loads it
        await("the bank list", () -> {
            // The await repeats the tap until one starts ChooseBankActivity;
            // peekNextStartedActivity leaves that intent in place for next() below.
            click(bind, R.id.tv_bank_name);
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return started != null && started.getComponent().getClassName().equals(ChooseBankActivity.class.getName());
        });
        ChooseBankActivity choose = next(ChooseBankActivity.class);
        android.support.v7.widget.RecyclerView banks = choose.findViewById(R.id.rv_banks);
        // Robolectric does not lay out this list on its own. Measuring and laying it out at 480 by
        // 2000 creates a holder for position 3, which would otherwise be null.
        banks.measure(0, 0);
        banks.layout(0, 0, 480, 2000);
        banks.findViewHolderForAdapterPosition(3).itemView.performClick();
        returnTo(bind, choose);
        // Position 3 is the bank that the card screen is checked for at the end.
        assertTrue(screen(bind).contains("招商银行"));
        // Province index 2 must have exactly two cities, and the province list four entries.
        province.setSelection(2);
        await("cities", () -> city.getAdapter().getCount() == 2);
        assertEquals(4, province.getAdapter().getCount());
        city.setSelection(1);
        // Idling the main looper delivers the selection callback before the next step.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        type(bind, R.id.et_bank_card_num, "6225880212345678");
        type(bind, R.id.et_phone_num, "13912345678");
        // another province: its city is chosen anew
        province.setSelection(3);
        await("its cities", () -> city.getAdapter().getCount() > 2);
        click(bind, R.id.btn_confirm);
        // Confirm is refused on the client while the new province has no city chosen.
        assertEquals("请选择所在区", toast());
        city.setSelection(2);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        click(bind, R.id.btn_confirm);
        // Once binding is done, control returns to validate, which finishes.
        returnTo(validate, bind);
        assertTrue(validate.isFinishing());
        await("settings reloaded", () -> screen(settings).contains("已绑定"));

        click(settings, R.id.ll_bank_card);
        BankCardActivity card = next(BankCardActivity.class);
        // The screen text is the failure message; 5678 is the last four digits of the card number.
        assertTrue(screen(card), screen(card).contains("5678"));
        assertTrue(screen(card).contains("招商银行"));
    }

    @Test
    public void realNameRefusals() {
        PersonalSettingActivity settings = settings(loggedIn());
        click(settings, R.id.ll_real_name);
        ValidateIDCardActivity validate = next(ValidateIDCardActivity.class);
        // A Latin name fails the name-format check.
        type(validate, R.id.et_name, "Zhang");
        type(validate, R.id.et_id_card, ID_CARD);
        click(validate, R.id.btn_next_step);
        assertEquals("姓名格式不正确,应为汉字", toast());
        type(validate, R.id.et_name, "张三");
        // Dropping one character leaves 17, which fails the length check; validate stays open.
        type(validate, R.id.et_id_card, ID_CARD.substring(1));
        click(validate, R.id.btn_next_step);
        assertEquals("您输入的身份证号码位数不是18", toast());
        assertFalse(validate.isFinishing());
    }

    @Test
    public void changeAvatar() throws Exception {
        PersonalSettingActivity settings = settings(loggedIn());
        // Granted up front so the photo option opens the camera without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(settings, R.id.ll_avatar);
        clickInDialog(R.id.tv_take_photo);
        // The camera intent is taken without running a camera. The test writes the file at the
        // path the app reads, then answers RESULT_OK.
        Intent camera = shadowOf(settings).getNextStartedActivityForResult().intent;
        File photo = FileUtils.getCacheFile(settings, "avatar.jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xff, (byte) 0xd8, 1, 2, 3});
        shadowOf(settings).receiveResult(camera, Activity.RESULT_OK, null);
        awaitToast("头像修改成功");
        // Exactly one upload request reached the server.
        assertEquals(1, server.served("POST /V1.0/user/uploadHeader"));
    }

    @Test
    public void logoutFromSettingsAndOnServerSessionEnd() {
        String phone = newPhone();
        PersonalSettingActivity settings = settings((MainActivity) registerAndEnter(phone, "abc12345"));
        // the screens' loads answered first: one still out when the cookies go would log out again later
        okhttp3.Dispatcher calls = App.getAppComponent().getHttpClient().dispatcher();
        // runningCallsCount counts the calls in flight on the app's OkHttp dispatcher.
        await("the loads answered", () -> calls.runningCallsCount() == 0);
        click(settings, R.id.btn_logout);
        clickInDialog(R.id.tv_confirm);
        next(LoginActivity.class);
        // Confirming clears the session and opens the login screen.
        assertFalse(UserSession.isLoggedIn());

        // logged in again, the server ends the session: the next call logs the user out
        logIn(phone, "abc12345");
        MainActivity main = next(MainActivity.class);
        assertTrue(UserSession.isLoggedIn());
        // Once the server ends this phone's sessions, the tab's next request gets the
        // ended-session reply, which sends the user to login.
        server.endSessions(phone);
        click(main, R.id.rb_me);
        LoginActivity login = next(LoginActivity.class);
        assertFalse(UserSession.isLoggedIn());
        // Login must be opened with CLEAR_TASK, so no screen of the old session stays behind it.
        assertTrue((login.getIntent().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }
}
