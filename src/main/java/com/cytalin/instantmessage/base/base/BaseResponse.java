package com.cytalin.instantmessage.base.base;

import java.io.Serializable;

/**
 * Response envelope filled by Gson: {"status":..,"message":..,"data":..}.
 * T is the type of data; E is kept for the callers' declarations (always String).
 */
public class BaseResponse<T, E> implements Serializable {

    /** Status the server sends for a successful call. */
    public static final int SUCCESS_STATUS = 200;

    private int status;
    private String message;
    private T data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public boolean isVaild() {
        return status == SUCCESS_STATUS;
    }
}
