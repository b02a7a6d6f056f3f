package com.cytalin.unificationapilibrary.reqListener;

/**
 * Result of one request: the parsed response, or null when the request failed.
 */
public interface RequestListener<T> {
    void requestCallBack(T response);
}
