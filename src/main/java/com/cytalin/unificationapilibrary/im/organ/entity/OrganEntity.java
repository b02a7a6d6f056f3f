package com.cytalin.unificationapilibrary.im.organ.entity;

import com.cytalin.instantmessage.base.base.BaseEntity;

/**
 * 组织
 */
public class OrganEntity extends BaseEntity {

}
