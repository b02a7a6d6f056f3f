package com.cytalin.instantmessage.base.network;

/**
 * Supplies a server base URL when a request is built.
 */
public interface ConfigServer {
    String getServerUrl();
}
