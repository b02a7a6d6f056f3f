// Stands in for com.github.lzyzsd.jsbridge.CallBackFunction (jsbridge, X5 variant): the answer channel of a bridge call.
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {

    void onCallBack(String data);
}
