package com.cytalin.unificationappmodule.app;

import com.cytalin.instantmessage.base.utils.ShareInfo;
import com.cytalin.unificationappmodule.R;
import com.cytalin.unificationapilibrary.user.db.dbservice.DbIdentityService;
import com.cytalin.unificationapilibrary.user.db.dbservice.DbUserService;
import com.cytalin.unificationapilibrary.user.db.entity.DbIdentityEntity;
import com.cytalin.unificationapilibrary.user.db.entity.DbUser;
import com.cytalin.unificationroot.app.BaseApplication;
import com.cytalin.unificationroot.app.BaseIApplicationImp;
import com.cytalin.unificationroot.app.IApplication;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.Map;

import org.apache.commons.collections.map.LinkedMap;

/**
 * 应用模块 Application
 */
public class UnificationAppModuleApplication extends BaseIApplicationImp {
    private static UnificationAppModuleApplication appImp;
    //应用图标 / 首页业务组件图标
    public static DisplayImageOptions appLogoDisplayImgOption, appHomeDisplayImgOption;

    @Override
    public void onCreate(IApplication application, BaseApplication baseApplication) {
        super.onCreate(application, baseApplication);
        appImp = this;
        appLogoDisplayImgOption = getBuilder().showImageOnFail(R.drawable.app_icon_default)
                .showImageForEmptyUri(R.drawable.app_icon_default).build();
        appHomeDisplayImgOption = getBuilder().showImageOnFail(R.drawable.unification_resource_module_signin_local_gallry)
                .showImageForEmptyUri(R.drawable.unification_resource_module_signin_local_gallry).build();
    }

    public static UnificationAppModuleApplication getAppImp() {
        return appImp;
    }

    @Override
    public Map<String, String> getHeader() {
        return getHeader("1");
    }

    //请求token，参数不参与计算
    public Map<String, String> getHeader(String type) {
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
}
