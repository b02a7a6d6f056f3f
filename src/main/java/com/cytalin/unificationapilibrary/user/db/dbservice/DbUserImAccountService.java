/*
 * Provides one shared ORMLite-backed service for IM account rows and returns the first row whose
 * accountId matches.
 */
package com.cytalin.unificationapilibrary.user.db.dbservice;

import android.content.Context;

import com.cytalin.instantmessage.base.ormlite.DaoService;
import com.cytalin.unificationapilibrary.im.contact.entity.ImAccountEntity;

import java.sql.SQLException;
import java.util.List;

/**
 * IM账号Service
 */
public class DbUserImAccountService extends DaoService<ImAccountEntity> {
    private static DbUserImAccountService instance;

    public static DbUserImAccountService getInstance(Context context, Class<ImAccountEntity> entityClass) {
        if (instance == null) {
            instance = new DbUserImAccountService(context, entityClass);
        }
        return instance;
    }

    private DbUserImAccountService(Context context, Class<ImAccountEntity> entityClass) {
        super(context, entityClass);
    }

    /**
     * 按 accountId 查询，没有时返回 null
     */
    public ImAccountEntity getImAccount(String accountId) {
        List<ImAccountEntity> list = null;
        try {
            // Errors are swallowed and leave list null, so a failed query and a missing match both
            // return null.
            list = dao.queryForEq("accountId", accountId);
        } catch (SQLException e) {
        }
        // When several rows share an accountId, only the first one returned is used.
        return list != null && list.size() > 0 ? list.get(0) : null;
    }
}
