package com.cytalin.commonunification.app;

import com.cytalin.instantmessage.base.utils.ShareInfo;
import com.cytalin.commonunification.R;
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
 * 公共模块 Application
 */
public class CommonApplication extends BaseIApplicationImp {
    private static CommonApplication appImp;
    public static DisplayImageOptions userLogoDisplayImgOption;

    @Override
    public void onCreate(IApplication application, BaseApplication baseApplication) {
        super.onCreate(application, baseApplication);
        appImp = this;
        userLogoDisplayImgOption = getBuilder().showImageOnFail(R.drawable.user_default_avator)
                .showImageForEmptyUri(R.drawable.user_default_avator).build();
    }

    public static CommonApplication getAppImp() {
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
