/*
 * Prepares the request layer when the app starts. onCreate stores itself in a static field and
 * reads two addresses from the config file. It then runs baseApplication.init, fills the common
 * paths, applies optional OCR overrides and finally fills each module's path holder in turn. Code
 * that calls getAppImp or reads these addresses before onCreate runs gets null.
 */
package com.cytalin.unificationapilibrary.app;

import com.cytalin.instantmessage.base.utils.PropertiesUtil;
import com.cytalin.instantmessage.base.utils.StringUtils;
import com.cytalin.unificationapilibrary.application.config.ApplicationHttpConfig;
import com.cytalin.unificationapilibrary.approval.config.ApprovalHttpConfig;
import com.cytalin.unificationapilibrary.attendance.config.AttendanceHttpConfig;
import com.cytalin.unificationapilibrary.board.config.BoardHttpConfig;
import com.cytalin.unificationapilibrary.card.config.CardHttpConfig;
import com.cytalin.unificationapilibrary.commonapi.config.CommonHttpConfig;
import com.cytalin.unificationapilibrary.compass.config.CompassHttpConfig;
import com.cytalin.unificationapilibrary.im.chat.config.ImChatHttpConfig;
import com.cytalin.unificationapilibrary.im.contact.config.ImContactHttpConfig;
import com.cytalin.unificationapilibrary.im.group.config.ImGroupHttpConfig;
import com.cytalin.unificationapilibrary.im.organ.config.ImOrganHttpConfig;
import com.cytalin.unificationapilibrary.im.record.config.ImHttpConfig;
import com.cytalin.unificationapilibrary.register.config.RegisterHttpConfig;
import com.cytalin.unificationroot.app.BaseApplication;
import com.cytalin.unificationroot.app.BaseIApplicationImp;
import com.cytalin.unificationroot.app.IApplication;

/**
 * Application hook of the request and database layer. It runs right after the hook that sets
 * BaseApplication.config_file_path, reads the server addresses from that file, builds the request
 * queue and the database version (BaseApplication.init) and fills every *HttpConfig.
 */
public class ApiApplication extends BaseIApplicationImp {
    /**
     * Assigned in onCreate, so getAppImp returns null until then.
     */
    private static ApiApplication appImp;

    /**
     * 公共网关地址 (config key common_base_url)
     */
    public static String COMMON_BASE_URL;

    /**
     * 注册中心地址 (config key registry_server_url)
     */
    private static String registryServerUrl;

    @Override
    public void onCreate(IApplication application, BaseApplication baseApplication) {
        super.onCreate(application, baseApplication);
        appImp = this;
        // Both addresses are stored exactly as readData returns them, without the blank check the
        // OCR keys get below.
        COMMON_BASE_URL = PropertiesUtil.readData(baseApplication, "common_base_url", BaseApplication.config_file_path);
        registryServerUrl = PropertiesUtil.readData(baseApplication, "registry_server_url", BaseApplication.config_file_path);
        baseApplication.init();

        // The OCR override comes after this call, so if initCommonHttpConfig sets the same fields,
        // the configured values are the ones left.
        CommonHttpConfig.initCommonHttpConfig();
        // the OCR service's addresses may be set in the config file (the host's stand-in)
        String ocrToken = PropertiesUtil.readData(baseApplication, "baidu_ocr_token_url", BaseApplication.config_file_path);
        String ocrRecognise = PropertiesUtil.readData(baseApplication, "baidu_ocr_recognise_url", BaseApplication.config_file_path);
        // Both keys must be non-blank. If either is missing, neither is applied, so the token and
        // recognise addresses always come from the same source. Surrounding whitespace is trimmed.
        if (!StringUtils.isBlank(ocrToken) && !StringUtils.isBlank(ocrRecognise)) {
            CommonHttpConfig.BAIDU_API_OCR_GET_TOKEN = ocrToken.trim();
            CommonHttpConfig.BAIDU_API_OCR_RECOGNISEURL = ocrRecognise.trim();
        }
        // Each call fills one module's static paths. AttendanceHttpConfig and ApprovalHttpConfig,
        // for example, hold null until their call here runs.
        ApplicationHttpConfig.initAppHttp();
        ImChatHttpConfig.initImHttp();
        RegisterHttpConfig.initRegisterHttp();
        AttendanceHttpConfig.initAttendanceHttp();
        BoardHttpConfig.initBoardHttp();
        CardHttpConfig.initCardHttp();
        CompassHttpConfig.initCompassHttp();
        ImContactHttpConfig.initImContactHttp();
        ImGroupHttpConfig.initImGroupHttp();
        ImOrganHttpConfig.initImOrganHttp();
        ImHttpConfig.initImHttp();
        ApprovalHttpConfig.initApprovalHttp();
    }

    public static ApiApplication getAppImp() {
        return appImp;
    }

    /**
     * Null before onCreate; afterwards, whatever readData gave for registry_server_url.
     */
    public static String getRegistryServerUrl() {
        return registryServerUrl;
    }
}
