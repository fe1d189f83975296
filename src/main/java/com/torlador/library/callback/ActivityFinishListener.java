/*
 * Click listener that closes an activity: it hides the soft keyboard for the currently focused
 * view, then finishes the activity; with a null activity, clicks do nothing.
 */
package com.torlador.library.callback;

import android.app.Activity;
import android.view.View;

import com.torlador.library.util.KeyboardUtils;

public class ActivityFinishListener implements View.OnClickListener {

    Activity activity;

    public ActivityFinishListener(Activity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if(activity != null){
            KeyboardUtils.hideSoftInput(activity,activity.getCurrentFocus());
            activity.finish();
        }
    }
}
