package com.cytalin.unificationapilibrary.user.livedata;

import android.arch.lifecycle.MutableLiveData;

import com.cytalin.unificationapilibrary.user.db.entity.DbUser;

/**
 * App-wide holder of the current user; screens observe it to follow login and identity changes.
 */
public class UserViewModel {
    private static UserViewModel instance;

    private final MutableLiveData<DbUser> userLiveData = new MutableLiveData<>();

    public static synchronized UserViewModel getInstance() {
        if (instance == null) {
            instance = new UserViewModel();
        }
        return instance;
    }

    public MutableLiveData<DbUser> getUserLiveData() {
        return userLiveData;
    }
}
