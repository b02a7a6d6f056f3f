/*
 * Holds the pick-user result in one static map shared across the process.
 */
package com.cytalin.modulebridgelibrary.activity;

import com.cytalin.commonunification.activity.CommonActivity;

import java.util.Map;

import org.apache.commons.collections.map.LinkedMap;

/**
 * 选人页面。此处只有选中结果：key 为身份ID，value 为该用户信息（userName、userPhoto、user_type…）。
 * 选人界面本身不在本程序范围内，未注册到清单，按名称打开时不会启动
 */
public class PickUserListActivity extends CommonActivity {

    /**
     * LinkedMap keeps insertion order, so iteration follows the order in which users were added.
     */
    public static Map<String, Map<String, String>> userNormalMap = new LinkedMap();
}
