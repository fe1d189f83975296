/*
 * One test walks the whole launch path, handing each screen to show() and taking the next activity
 * from next(), so the screens are met in the order a user meets them.
 */
package com.fensaria.cloud;

import com.fensaria.cloud.ui.activity.GuideActivity;
import com.fensaria.cloud.ui.activity.LoginActivity;
import com.fensaria.cloud.ui.activity.SplashActivity;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

/**
 * The start from the launcher: Splash checks for an update against the stand-in, then the guide on the
 * first boot, then the login screen; a later start goes straight to login. The README's start command
 * runs this class, which prints each screen as it goes.
 */
public class StartTest extends AppTestBase {

    @Test
    public void firstBootShowsGuideThenLogin() {
        // Counted before Splash starts, so the check below proves that this start itself asked the
        // server for the version.
        int checks = server.served("GET /app/version");
        SplashActivity splash = start(SplashActivity.class);
        show(splash);
        GuideActivity guide = next(GuideActivity.class);
        assertTrue("update checked", server.served("GET /app/version") > checks);
        show(guide);
        android.support.v4.view.ViewPager pager = guide.findViewById(R.id.vp_guide);
        // Jumps straight to the last page without animation, since only that page holds the login
        // button.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        await("last guide page", () -> pager.findViewById(R.id.bt_login) != null && pager.findViewById(R.id.bt_login).isShown());
        show(guide);
        pager.findViewById(R.id.bt_login).performClick();
        LoginActivity login = next(LoginActivity.class);
        show(login);

        // a later start: the guide was seen
        show(start(SplashActivity.class));
        show(next(LoginActivity.class));
    }
}
