package com.elvelio.luping.util.event;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's event bus. Subscribers mark a public method taking a MessageEvent with @Subscribe.
 */
public class EventPoster {
    public static void register(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void post(MessageEvent<?> event) {
        EventBus.getDefault().post(event);
    }
}
