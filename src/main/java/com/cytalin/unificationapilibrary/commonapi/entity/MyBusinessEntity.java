/*
 * A read-only description of one component: id, name, description, icon, type, two skip fields,
 * plus enterprise, identity and keyword strings. With getters only, every field is filled by
 * direct field writes and stays null when absent. No field is parsed or checked here, so type and
 * skip values keep whatever text they arrived with.
 */
package com.cytalin.unificationapilibrary.commonapi.entity;

import com.cytalin.instantmessage.base.base.BaseEntity;

/**
 * 工作台组件
 */
public class MyBusinessEntity extends BaseEntity {

    private String componentId;
    private String componentName;
    private String componentDesc;
    private String componentIcon;
    private String componentType;
    private String componentSkipMobile;
    /**
     * componentSkipArgs is a separate String from componentSkipMobile; nothing here combines or
     * validates them.
     */
    private String componentSkipArgs;
    private String enterpriseId;
    private String identityId;
    private String keyWord;

    public String getComponentId() {
        return componentId;
    }

    public String getComponentName() {
        return componentName;
    }

    public String getComponentDesc() {
        return componentDesc;
    }

    public String getComponentIcon() {
        return componentIcon;
    }

    public String getComponentType() {
        return componentType;
    }

    public String getComponentSkipMobile() {
        return componentSkipMobile;
    }

    public String getComponentSkipArgs() {
        return componentSkipArgs;
    }

    public String getEnterpriseId() {
        return enterpriseId;
    }

    public String getIdentityId() {
        return identityId;
    }

    public String getKeyWord() {
        return keyWord;
    }
}
