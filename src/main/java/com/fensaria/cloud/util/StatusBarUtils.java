/*
 * Colours the system bars and lets a screen draw beneath the status bar. setTranslucentForToolbar
 * builds on setStatusBarColor, then grows the toolbar by the height from
 * AppHelper.getStatusBarHeight. The toolbar background then fills the area under the bar while its
 * content sits below it. Both methods return at once below API 21.
 */
package com.fensaria.cloud.util;

import android.app.Activity;
import android.os.Build;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * <p>
 * ｜**状态栏颜色**（Android 5.0 以下不处理）
 */
public class StatusBarUtils {

    /**
     * Sets the status bar colour; a non-null navigationBarColor also sets the navigation bar.
     */
    public static void setStatusBarColor(Activity activity, int color, Integer navigationBarColor) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        // Window.setStatusBarColor only takes effect with FLAG_TRANSLUCENT_STATUS cleared and
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set, so both flags change first.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        if (navigationBarColor != null) {
            window.setNavigationBarColor(navigationBarColor);
        }
    }

    /**
     * Lets the layout run under the status bar (in the given colour) and moves the toolbar down
     * by the status bar height, so its content stays below the bar.
     */
    public static void setTranslucentForToolbar(Activity activity, int color, Toolbar toolbar) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        setStatusBarColor(activity, color, null);
        // LAYOUT_FULLSCREEN places the content under the status bar; LAYOUT_STABLE keeps the
        // insets steady when the bars hide or show.
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        if (toolbar != null) {
            int statusBarHeight = AppHelper.getStatusBarHeight();
            ViewGroup.LayoutParams params = toolbar.getLayoutParams();
            // Only a fixed height grows: wrap_content (-2) and match_parent (-1) are negative and
            // skipped. The padding below is added either way. Each call adds the status bar height
            // again, so call this once per toolbar.
            if (params != null && params.height > 0) {
                params.height += statusBarHeight;
                toolbar.setLayoutParams(params);
            }
            toolbar.setPadding(toolbar.getPaddingLeft(), toolbar.getPaddingTop() + statusBarHeight,
                    toolbar.getPaddingRight(), toolbar.getPaddingBottom());
        }
    }
}
