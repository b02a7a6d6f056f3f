package com.cytalin.unificationmain.ui.welcome;

import android.app.Activity;
import android.os.Bundle;

import com.cytalin.instantmessage.base.utils.ShareInfo;
import com.cytalin.instantmessage.base.utils.StartActivityTools;

/**
 * Launcher: opens the home screen when a login was kept ("islogin"), otherwise the login screen.
 */
public class WelcomeActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean isLogin = ShareInfo.newInstance(this).getBoolean("islogin");
        StartActivityTools.startActivity(this, isLogin ? "HomeActivity" : "LoginActivity");
        finish();
    }
}
