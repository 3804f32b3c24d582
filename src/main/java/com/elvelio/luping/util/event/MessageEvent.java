package com.elvelio.luping.util.event;

/**
 * An event on the app's bus: a code from Constants and its data.
 */
public class MessageEvent<T> {
    private final int code;
    private final T data;

    public MessageEvent(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
