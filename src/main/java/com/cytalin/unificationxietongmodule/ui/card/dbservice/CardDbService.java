/*
 * Stores and reads the expand state of card application forms, one record per login user, card and
 * save type, through the inherited dao. Both methods catch every exception, log it and carry on.
 * Callers therefore see a failure only as a null result or an unsaved record.
 */
package com.cytalin.unificationxietongmodule.ui.card.dbservice;

import android.content.Context;

import com.cytalin.instantmessage.base.ormlite.DaoService;
import com.cytalin.instantmessage.base.utils.LogUtils;
import com.cytalin.unificationapilibrary.card.entity.CardExpandStatusEntity;

import java.util.List;
import java.util.Map;

import org.apache.commons.collections.map.LinkedMap;

/**
 * 卡片申请表单展开状态的本地存储（按登录用户、卡片、保存类型区分）
 */
public class CardDbService extends DaoService<CardExpandStatusEntity> {

    public CardDbService(Context context, Class<CardExpandStatusEntity> entityClass) {
        super(context, entityClass);
    }

    /**
     * 没有记录或查询出错时返回 null
     */
    public CardExpandStatusEntity query(String loginUserId, String cardId, String saveType) {
        Map<String, Object> fields = new LinkedMap();
        fields.put("loginUserId", loginUserId);
        fields.put("cardId", cardId);
        fields.put("saveType", saveType);
        try {
            List<CardExpandStatusEntity> list = dao.queryForFieldValuesArgs(fields);
            // When several records match all three fields, the first one returned is used.
            return list.isEmpty() ? null : list.get(0);
        } catch (Exception e) {
            LogUtils.paintE(LogUtils.DEBUG, "查询卡片展开状态失败", this);
            return null;
        }
    }

    public void inserts(CardExpandStatusEntity entity) {
        try {
            dao.createOrUpdate(entity);
        } catch (Exception e) {
            LogUtils.paintE(LogUtils.DEBUG, "保存卡片展开状态失败", this);
        }
    }
}
