/*
 * Supplies a Handler that passes each message to a listener held by a weak reference, so queued
 * messages don't keep the listener alive. Once the listener has been collected, or if none was
 * set, messages are dropped.
 */
package com.fensaria.cloud.widget;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Description: 避免内存泄露
 */
public class HandlerUtils {

    public static class WeakListenerHandler extends Handler {

        private WeakReference<MessageListener> listenerRef;

        /**
         * The no-argument Handler constructor binds to the calling thread's Looper.
         */
        public WeakListenerHandler() {
        }

        public WeakListenerHandler(MessageListener listener) {
            setListener(listener);
        }

        public void setListener(MessageListener listener) {
            listenerRef = new WeakReference<>(listener);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (listenerRef != null) {
                MessageListener listener = listenerRef.get();
                if (listener != null) {
                    listener.onMessage(msg);
                }
            }
        }
    }

    public interface MessageListener {
        void onMessage(Message msg);
    }

}
