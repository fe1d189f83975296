/*
 * Shows short toasts through a single reused Toast. The first call creates it with the application
 * context, and later calls swap its text and duration before showing it, so a new message replaces
 * the one on screen.
 */
package com.fensaria.cloud.util;

import android.widget.Toast;

import com.fensaria.cloud.app.App;

public class ToastUtils {
    private Toast toast;

    private static class Holder {

        private static ToastUtils instance = new ToastUtils();
    }

    private static ToastUtils getInstance() {
        return Holder.instance;
    }


    public static void showToast(String content) {
        getInstance().displayToast(content);
    }

    private void displayToast(String content) {
        if (toast == null) {
            toast = Toast.makeText(App.getInstance(), content, Toast.LENGTH_SHORT);
        } else {
            toast.setText(content);
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        toast.show();
    }


}
