/*
 * Supplies a transformer that makes a Flowable subscribe on the io scheduler and deliver on the
 * Android main thread.
 */
package com.fensaria.cloud.util;

import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * <p>
 * ｜**线程切换**：请求在 io 线程执行，结果回到主线程
 *
 * Callers use it through Flowable.compose.
 */
public class RxSchedulers {

    public static <T> FlowableTransformer<T, T> applySchedulers() {
        // observeOn comes last, so everything subscribed after compose, such as HttpSubscriber
        // callbacks, runs on the main thread.
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
