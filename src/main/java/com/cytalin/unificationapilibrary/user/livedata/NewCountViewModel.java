/*
 * Shares one process-wide LiveData of a string-to-string map of company task counts through a
 * lazily created singleton.
 */
package com.cytalin.unificationapilibrary.user.livedata;

import android.arch.lifecycle.MutableLiveData;

import java.util.Map;

/**
 * App-wide holder of the badge counts (allCompanyTaskCount, newMsgCount, newFirendCount ...).
 */
public class NewCountViewModel {
    private static NewCountViewModel instance;

    private final MutableLiveData<Map<String, String>> allCompanyTaskCount = new MutableLiveData<>();

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized NewCountViewModel getInstance() {
        if (instance == null) {
            instance = new NewCountViewModel();
        }
        return instance;
    }

    public MutableLiveData<Map<String, String>> getAllCompanyTaskCount() {
        return allCompanyTaskCount;
    }
}
