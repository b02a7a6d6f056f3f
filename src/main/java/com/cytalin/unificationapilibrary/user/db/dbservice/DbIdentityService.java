/*
 * Holds one shared ORMLite-backed service for identity rows. Identities are saved by identityId
 * with create-or-update, looked up one at a time by id, or listed by the login account they belong
 * to. Read failures come back as null rather than as exceptions.
 */
package com.cytalin.unificationapilibrary.user.db.dbservice;

import android.content.Context;

import com.cytalin.instantmessage.base.ormlite.DaoService;
import com.cytalin.instantmessage.base.utils.LogUtils;
import com.cytalin.unificationapilibrary.user.db.entity.DbIdentityEntity;

import java.sql.SQLException;
import java.util.List;

/**
 * 身份Service
 */
public class DbIdentityService extends DaoService<DbIdentityEntity> {
    private static DbIdentityService instance;

    /**
     * The same unlocked lazy singleton as the other services; arguments after the first call are
     * ignored.
     */
    public static DbIdentityService getInstance(Context context, Class<DbIdentityEntity> entityClass) {
        if (instance == null) {
            instance = new DbIdentityService(context, entityClass);
        }
        return instance;
    }

    private DbIdentityService(Context context, Class<DbIdentityEntity> entityClass) {
        super(context, entityClass);
    }

    /**
     * 保存身份（按 identityId 新增或更新）
     */
    public void insert(DbIdentityEntity identity) {
        try {
            dao.createOrUpdate(identity);
        } catch (SQLException e) {
            LogUtils.paintE(LogUtils.DEBUG, "更新数据库失败: " + e.getMessage(), this);
        }
    }

    /**
     * 查询身份，没有时返回 null
     */
    public DbIdentityEntity getIdentity(String identityId) {
        // queryForSameId reads only the id of the probe, so a blank entity with identityId set is
        // enough.
        DbIdentityEntity identity = new DbIdentityEntity();
        identity.setIdentityId(identityId);
        try {
            return dao.queryForSameId(identity);
        } catch (SQLException e) {
            // A SQL error is treated like a missing row and, unlike the list query below, is not
            // logged.
            return null;
        }
    }

    /**
     * 当前登录帐号下的身份列表
     */
    public List<DbIdentityEntity> getIdentityByCurrentLoginUser(String currentLoginUserId) {
        try {
            // The column name must match the currentLoginUserId field in DbIdentityEntity. An
            // empty list means no rows; null means the query failed.
            return dao.queryForEq("currentLoginUserId", currentLoginUserId);
        } catch (SQLException e) {
            LogUtils.paintE(LogUtils.DEBUG, "查询数据库失败: " + e.getMessage(), this);
            return null;
        }
    }
}
