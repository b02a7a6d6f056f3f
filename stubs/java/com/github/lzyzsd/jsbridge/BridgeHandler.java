// Stands in for com.github.lzyzsd.jsbridge.BridgeHandler (jsbridge, X5 variant): a native handler the page calls by name.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {

    void handler(String data, CallBackFunction function);
}
