/*
 * Supplies the activity held by an ActivityModule through the Factory interface, failing fast when
 * that activity is null.
 */
package com.fensaria.cloud.di.module;

import com.fensaria.cloud.base.SimpleActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityFactory implements Factory<SimpleActivity> {
    private final ActivityModule module;

    public ActivityFactory(ActivityModule module) {
        this.module = module;
    }

    @Override
    public SimpleActivity get() {
        return provideActivity();
    }

    public static ActivityFactory create(ActivityModule module) {
        return new ActivityFactory(module);
    }

    public SimpleActivity provideActivity() {
        // Throws NullPointerException when the module was constructed with null, since the
        // provided value is declared non-nullable.
        return Preconditions.checkNotNull(module.getActivity(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
