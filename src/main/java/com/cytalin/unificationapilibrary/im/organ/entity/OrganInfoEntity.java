package com.cytalin.unificationapilibrary.im.organ.entity;

import com.cytalin.instantmessage.base.base.BaseEntity;

/**
 * 组织详情
 */
public class OrganInfoEntity extends BaseEntity {

}
