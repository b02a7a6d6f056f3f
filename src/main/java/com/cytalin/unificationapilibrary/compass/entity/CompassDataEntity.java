/*
 * A page of tasks: BaseListEntity plus a list of CompassTaskEntity rows, which is null when
 * absent.
 */
package com.cytalin.unificationapilibrary.compass.entity;

import com.cytalin.instantmessage.base.base.BaseListEntity;

import java.util.List;

/**
 * 任务分页
 */
public class CompassDataEntity extends BaseListEntity {

    private List<CompassTaskEntity> list;

    public List<CompassTaskEntity> getList() {
        return list;
    }
}
