/*
 * Broadcasts any object under a string tag. post wraps the object and its tag in a DefaultEvent
 * and pushes it into one shared processor, and subscribe returns a stream of the objects whose tag
 * equals the requested one. A subscriber only gets events posted after it subscribed.
 */
package com.fensaria.cloud.widget;

import com.fensaria.cloud.model.event.DefaultEvent;
import com.fensaria.cloud.util.RxSchedulers;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;

/**
 * Description: event bus
 */
public class EventBus {

    /**
     * toSerialized lets post be called from several threads without overlapping onNext calls.
     */
    private final FlowableProcessor<Object> subject = PublishProcessor.create().toSerialized();

    private EventBus() {

    }

    public static EventBus getInstance() {
        return EventBusHolder.INSTANCE;
    }

    public void post(Object event, String tag) {
        DefaultEvent defaultEvent = new DefaultEvent();
        defaultEvent.setEvent(event);
        defaultEvent.setTag(tag);
        subject.onNext(defaultEvent);
    }

    @SuppressWarnings("unchecked")
    public <T> Disposable subscribe(final String tag, Consumer<T> next) {
        // Dispose the result to stop delivery; the cast to T is unchecked, so a mismatched type
        // fails only inside next.
        return subject.ofType(DefaultEvent.class)
                .compose(RxSchedulers.applySchedulers())
                .filter(event -> event.getTag().equals(tag))
                .map(event -> (T) event.getEvent())
                .subscribe(next);
    }

    private static class EventBusHolder {
        private static final EventBus INSTANCE = new EventBus();
    }

}
