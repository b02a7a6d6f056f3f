/*
 * Holds the paths for organisations, their users, top-pinning and enterprise membership as public
 * static strings, all set by initImOrganHttp. Most are relative paths meant to be appended to a
 * gateway base. IM_ORGAN_ORGANLIST_ALL is the exception: it is built as a full address while init
 * runs. Reading any field before init yields null, which turns into the text "null" inside a
 * concatenated URL.
 */
package com.cytalin.unificationapilibrary.im.organ.config;

import com.cytalin.unificationapilibrary.app.ApiApplication;

/**
 * 组织
 * Host-less paths, joined onto a gateway by the RequestApi; null until initImOrganHttp() runs.
 */
public class ImOrganHttpConfig {

    public static String
            IM_ORGAN_ORGANLIST_ALL, IM_ORGAN_LIST, IM_ORGAN_ORGAN_INFO,
            IM_ORGAN_GET_ORGAN_TREE_BY_PARENT_ORGAN, IM_ORGAN_GET_ORGAN_AND_USER_BY_ORGAN,
            IM_ORGAN_GET_ORGAN_AND_USER_BY_ORGAN_ID, IM_ORGAN_GET_ALL_USER_BY_ORGAN,
            IM_ORGAN_SEARCH_USER_BY_WORD, IM_ORGAN_GET_BUSINESS_INFO, IM_ORGAN_SET_ORGAN_TOP,
            IM_ORGAN_CANCEL_ORGAN_TOP, IM_ORGAN_ORGAN_ISTOP, IM_ORGAN_GET_CUR_COMPANY_TOPORGANLIST,
            IM_ORGAN_GET_ENTERPRISE_LIST, ORGAN_GET_ENTERPRISE_LIST, ORGAN_GET_RECOMMEND_COMPANY_LIST,
            REGISTER_EXIT_COMPANY;

    /**
     * The registry URL is read once, at init time. This call must therefore come after
     * ApiApplication knows that URL, and a later change to it does not reach
     * IM_ORGAN_ORGANLIST_ALL unless this method runs again.
     */
    public static void initImOrganHttp() {
        // full URL: getOrganListAll takes no ConfigServer
        IM_ORGAN_ORGANLIST_ALL = ApiApplication.getRegistryServerUrl() + "/registry/auth/organ/listAll";
        IM_ORGAN_LIST = "/registry/auth/organ/list";
        IM_ORGAN_ORGAN_INFO = "/registry/auth/organ/info";
        IM_ORGAN_GET_ORGAN_TREE_BY_PARENT_ORGAN = "/registry/auth/organ/treeByParent";
        // This one uses the /basic prefix, while its id-based counterpart on the next line uses
        // /registry.
        IM_ORGAN_GET_ORGAN_AND_USER_BY_ORGAN = "/basic/auth/organ/organAndUserList";
        IM_ORGAN_GET_ORGAN_AND_USER_BY_ORGAN_ID = "/registry/auth/organ/organAndUserList";
        IM_ORGAN_GET_ALL_USER_BY_ORGAN = "/registry/auth/organ/allUserList";
        IM_ORGAN_SEARCH_USER_BY_WORD = "/registry/auth/organ/searchUser";
        IM_ORGAN_GET_BUSINESS_INFO = "/registry/auth/organ/businessInfo";
        IM_ORGAN_SET_ORGAN_TOP = "/registry/auth/organ/top";
        IM_ORGAN_CANCEL_ORGAN_TOP = "/registry/auth/organ/cancelTop";
        IM_ORGAN_ORGAN_ISTOP = "/registry/auth/organ/isTop";
        IM_ORGAN_GET_CUR_COMPANY_TOPORGANLIST = "/registry/auth/organ/topList";
        IM_ORGAN_GET_ENTERPRISE_LIST = "/registry/auth/organ/enterpriseList";
        // This field name lacks the IM_ prefix that the other fields carry; it points at the
        // enterprise list, not the organ list.
        ORGAN_GET_ENTERPRISE_LIST = "/registry/auth/enterprise/myList";
        ORGAN_GET_RECOMMEND_COMPANY_LIST = "/registry/auth/enterprise/recommendList";
        REGISTER_EXIT_COMPANY = "/registry/auth/enterprise/exit";
    }
}
