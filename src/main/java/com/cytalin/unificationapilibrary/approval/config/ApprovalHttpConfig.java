package com.cytalin.unificationapilibrary.approval.config;

/**
 * 审批
 * Host-less paths, joined onto a gateway by the RequestApi; null until initApprovalHttp() runs.
 */
public class ApprovalHttpConfig {

    public static String
            APPROVAL_GET_APPROVAL_DEFINITION;

    public static void initApprovalHttp() {
        APPROVAL_GET_APPROVAL_DEFINITION = "/basic/auth/approval/definition/getByCode";
    }
}
