package com.cytalin.unificationroot.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.cytalin.instantmessage.base.utils.PropertiesUtil;
import com.cytalin.instantmessage.base.utils.ShareInfo;
import com.cytalin.unificationapilibrary.user.db.dbservice.DbIdentityService;
import com.cytalin.unificationapilibrary.user.db.dbservice.DbUserService;
import com.cytalin.unificationapilibrary.user.db.entity.DbIdentityEntity;
import com.cytalin.unificationapilibrary.user.db.entity.DbUser;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.Map;

import org.apache.commons.collections.map.LinkedMap;

/**
 * Shared part of the module hooks: keeps the application, counts the activities and offers the
 * helpers every module uses.
 */
public class BaseIApplicationImp implements IApplication {

    private BaseApplication application;

    /**
     * Activities created and not yet destroyed.
     */
    private int activityCount = 0;

    /**
     * Activities started and not yet stopped; 0 means the app is in the background.
     */
    private int startedCount = 0;

    @Override
    public void onCreate(IApplication iApplication, BaseApplication baseApplication) {
        this.application = baseApplication;
        // The first hook sets up the image loader; UIL refuses to display before init.
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(baseApplication));
        }
        baseApplication.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activityCount++;
            }

            @Override
            public void onActivityStarted(Activity activity) {
                startedCount++;
                if (startedCount == 1) {
                    callBackAppStatus(true);
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedCount--;
                if (startedCount == 0) {
                    callBackAppStatus(false);
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activityCount--;
            }
        });
    }

    public BaseApplication getApplication() {
        return application;
    }

    /**
     * The stored login token; the module hooks replace it with the current identity's token.
     */
    @Override
    public Map<String, String> getHeader() {
        Map<String, String> header = new LinkedMap();
        header.put("Authorization", ShareInfo.newInstance(application).getString("token"));
        return header;
    }

    /**
     * The header with the current identity's token, by the user's identity type: 1 member, 2 personal,
     * 3 temporary, 4 guest. The stored login token stays when the user or the identity is not found.
     */
    protected Map<String, String> identityHeader() {
        Map<String, String> header = new LinkedMap();
        header.put("Authorization", ShareInfo.newInstance(getApplication()).getString("token"));
        DbUser user = DbUserService.getInstance(getApplication(), DbUser.class).getUser(getUserId());
        if (user != null) {
            DbIdentityService identityService = DbIdentityService.getInstance(getApplication(), DbIdentityEntity.class);
            if ("1".equals(user.getUserIdentityType())) {
                DbIdentityEntity identityEntity = identityService.getIdentity(user.getMyCurrentIdentity());
                if (identityEntity != null) {
                    header.put("Authorization", identityEntity.getUserToken());
                }
            } else if ("2".equals(user.getUserIdentityType())) {
                header.put("Authorization", user.getPersonalToken());
            } else if ("3".equals(user.getUserIdentityType())) {
                DbIdentityEntity identityEntity = identityService.getIdentity(user.getTmpIdentityId());
                if (identityEntity != null) {
                    header.put("Authorization", identityEntity.getUserTmpToken());
                }
            } else if ("4".equals(user.getUserIdentityType())) {
                DbIdentityEntity identityEntity = identityService.getIdentity(user.getGuestIdentityId());
                if (identityEntity != null) {
                    header.put("Authorization", identityEntity.getGuestToken());
                }
            }
        }
        return header;
    }

    /**
     * Id of the logged-in user, stored at login (HomeActivity).
     */
    public String getUserId() {
        return ShareInfo.newInstance(application).getString("userId");
    }

    /**
     * Product key of this build (e.g. MBXX01, QHXYL), from the config file.
     */
    public String getCurrentAppKey() {
        return PropertiesUtil.readData(application, "app_key", BaseApplication.config_file_path);
    }

    public String getApplicationName() {
        return application.getApplicationInfo().loadLabel(application.getPackageManager()).toString();
    }

    public String getVersionName() {
        try {
            return application.getPackageManager().getPackageInfo(application.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Opens the system settings page of this app, where a refused permission can be granted.
     */
    public void getAppDetailSettingIntent(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Runs the task on a worker thread.
     */
    public void execRunnable(Runnable runnable) {
        new Thread(runnable).start();
    }

    /**
     * Called with true when the app comes to the foreground and false when it goes to the
     * background.
     */
    public void callBackAppStatus(boolean isRuning) {
    }

    public int getActivityCount() {
        return activityCount;
    }

    public void hideSoftKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) application.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Default image options; modules add their fallback images and build.
     */
    public DisplayImageOptions.Builder getBuilder() {
        return new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565);
    }
}
