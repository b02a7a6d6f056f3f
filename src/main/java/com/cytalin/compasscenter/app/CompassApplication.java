package com.cytalin.compasscenter.app;

import com.cytalin.instantmessage.base.utils.ShareInfo;
import com.cytalin.unificationapilibrary.user.db.dbservice.DbIdentityService;
import com.cytalin.unificationapilibrary.user.db.dbservice.DbUserService;
import com.cytalin.unificationapilibrary.user.db.entity.DbIdentityEntity;
import com.cytalin.unificationapilibrary.user.db.entity.DbUser;
import com.cytalin.unificationroot.app.BaseApplication;
import com.cytalin.unificationroot.app.BaseIApplicationImp;
import com.cytalin.unificationroot.app.IApplication;

import java.util.Map;

import org.apache.commons.collections.map.LinkedMap;

/**
 * 任务中心模块 Application
 */
public class CompassApplication extends BaseIApplicationImp {
    private static CompassApplication appImp;

    @Override
    public void onCreate(IApplication application, BaseApplication baseApplication) {
        super.onCreate(application, baseApplication);
        appImp = this;
    }

    public static CompassApplication getAppImp() {
        return appImp;
    }

    /**
     * 分页参数：把页码写入请求参数
     */
    public void getPageNum(Map<String, String> param, int pageNum) {
        param.put("pageNum", String.valueOf(pageNum));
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
