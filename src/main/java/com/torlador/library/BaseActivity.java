/*
 * Gives trading screens three helpers used around network work: a reused spinner dialog, short
 * toasts, and teardown in onDestroy.
 */
package com.torlador.library;

import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.Toast;

import com.torlador.library.util.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Base activity of the trading screens. Subclasses add their Retrofit calls to calls; all are
 * cancelled, and the loading dialog hidden, when the activity is destroyed.
 */
public class BaseActivity extends AppCompatActivity {
    protected List<Call> calls = new ArrayList<>();
    protected LoadingDialog progressDialog;

    @Override
    protected void onDestroy() {
        for (int i = calls.size(); i > 0; i--) {
            calls.get(i - 1).cancel();
        }
        // Dismissed before super.onDestroy, because a dialog still showing when its activity goes
        // away leaks its window.
        hideLoading();
        super.onDestroy();
    }

    protected void showLoading() {
        // The loading dialog is created once and reused; show is skipped while it is visible.
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(this);
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    protected void hideLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    protected void showMessage(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // The application context lets the toast outlive this screen; null or empty text shows
        // nothing.
        Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }
}
