/*
 * Holds one activity, fixed at construction, so it can be handed out as a dependency.
 */
package com.fensaria.cloud.di.module;

import com.fensaria.cloud.base.SimpleActivity;

public class ActivityModule {

    private SimpleActivity activity;

    public ActivityModule(SimpleActivity activity) {
        this.activity = activity;
    }

    public SimpleActivity getActivity() {
        return activity;
    }
}
