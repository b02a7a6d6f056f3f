package com.cytalin.unificationroot.app;

import java.util.Map;

/**
 * A module hook. BaseApplication creates every class named in its MODULESLIST and starts the ones
 * that implement this interface.
 */
public interface IApplication {

    void onCreate(IApplication application, BaseApplication baseApplication);

    /**
     * Request headers of the module; holds the "Authorization" token.
     */
    Map<String, String> getHeader();
}
