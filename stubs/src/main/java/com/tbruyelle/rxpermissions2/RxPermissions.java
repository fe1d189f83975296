package com.tbruyelle.rxpermissions2;

// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2), which no registry serves. Written from
// the project's calls: new RxPermissions(activity).request(permissions...) giving an Observable of
// one Boolean.

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import io.reactivex.Observable;

/**
 * Answers from the permissions the app holds now; it shows no system prompt.
 */
public class RxPermissions {

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /**
     * Emits true once if every permission is granted, else false once.
     */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.fromCallable(() -> {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission)
                        != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
            return true;
        });
    }
}
