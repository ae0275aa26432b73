/*
 * Wraps a value that may be null: isPresent tests it, and get and getData both return it
 * unchanged.
 */
package com.mobile.base.data.net;

public class NullableResult<T> {
    private final T data;

    public NullableResult(T data) {
        this.data = data;
    }

    public boolean isPresent() {
        return data != null;
    }

    public T get() {
        return data;
    }

    public T getData() {
        return data;
    }
}
