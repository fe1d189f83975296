/*
 * Base fragment for the library's screens: a blank clickable placeholder view, a lazily created
 * loading dialog, a toast helper and color lookup. Subclasses add their Retrofit calls to
 * requests, and onDestroyView cancels each of them and hides the loading dialog when the view is
 * torn down.
 */
package com.torlador.library;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.torlador.library.util.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class MyFragment extends Fragment {
    /**
     * Created in onCreate, so it is null before then; nothing here removes entries.
     */
    protected List<Call> requests;
    protected LoadingDialog progressDialog ;
    public Context context;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The hosting activity, captured in onCreate; it stays null before that.
        context = this.getActivity();
        requests = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View empty = new View(context);
        // Clickable so touches land on this view instead of passing to views underneath.
        empty.setClickable(true);
        empty.setBackgroundResource(R.color.trade_aar_bg);
        return empty;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Walks the list from last to first, cancelling every recorded call.
        for (int i=requests.size(); i>0; i--){
            requests.get(i-1).cancel();
        }
        hideLoading();
    }

    protected void showLoading() {
        // Created on first use and reused afterwards, so repeated calls never stack dialogs.
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(this.context);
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

    protected void showToast(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (context != null) {
            // Uses the application context for the toast; empty or null text, or a missing
            // context, shows nothing.
            Toast.makeText(this.context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
        }
    }

    protected int resolveColor(int colorRes) {
        return ContextCompat.getColor(getContext(), colorRes);
    }
}
