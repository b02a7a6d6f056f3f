package com.cytalin.commonunification.utils;

import com.cytalin.commonunification.app.CommonApplication;
import com.cytalin.instantmessage.base.utils.StringUtils;

import java.io.IOException;
import java.io.InputStream;

/**
 * 本地 H5 资源包：包放在 assets/{h5LocalKey}/ 下，入口为 index.html
 */
public class H5ViewUtils {

    /**
     * @param h5LocalKey 本地包名，如 componentMobile
     * @param h5LocalUrl 包内相对路径，如 index.html#/welcome
     * @return file:// 地址；包不存在时返回 ""
     */
    public static String getH5LocalUrl(String h5LocalKey, String h5LocalUrl) {
        if (StringUtils.isBlank(h5LocalKey) || StringUtils.isBlank(h5LocalUrl)) {
            return "";
        }
        InputStream in = null;
        // Opening index.html only proves the package exists. The stream is closed in finally, and
        // the path given in h5LocalUrl is not itself checked.
        try {
            in = CommonApplication.getAppImp().getApplication().getAssets().open(h5LocalKey + "/index.html");
        } catch (IOException e) {
            return "";
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    // ignore
                }
            }
        }
        return "file:///android_asset/" + h5LocalKey + "/" + h5LocalUrl;
    }
}
