/*
 * Stores each user's companies and their task counts locally through the ORMLite dao inherited
 * from DaoService. A single shared instance serves all callers. Rows are written by primary key
 * and read back either one at a time by key or as a list per user, optionally filtered by a name
 * keyword. The reads return null when a SQLException occurs, while the writes and deletes only log
 * it or print its stack trace.
 */
package com.cytalin.unificationapilibrary.login.db.dbservice;

import android.content.Context;

import com.cytalin.instantmessage.base.ormlite.DaoService;
import com.cytalin.instantmessage.base.utils.LogUtils;
import com.cytalin.instantmessage.base.utils.StringUtils;
import com.cytalin.unificationapilibrary.login.entity.CompanyEntity;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.List;

/**
 * 单位Service：每个用户的单位及待办数
 */
public class DbCompanyService extends DaoService<CompanyEntity> {
    private static DbCompanyService instance;

    /**
     * Only the first call creates the service. Later calls return that same instance and ignore
     * the arguments they pass.
     */
    public static DbCompanyService getInstance(Context context, Class<CompanyEntity> entityClass) {
        if (instance == null) {
            instance = new DbCompanyService(context, entityClass);
        }
        return instance;
    }

    private DbCompanyService(Context context, Class<CompanyEntity> entityClass) {
        super(context, entityClass);
    }

    /**
     * 保存单位（按 keyId 新增或更新）
     */
    public void insert(CompanyEntity company) {
        try {
            // Replaces any row that has the same keyId. A failure is only logged, so the company
            // is then not saved and the caller is not told.
            dao.createOrUpdate(company);
        } catch (SQLException e) {
            LogUtils.paintE(LogUtils.DEBUG, "更新数据库失败", this);
        }
    }

    /**
     * 按 keyId（enterpriseId + userId）查询，没有时返回 null
     */
    public CompanyEntity getCompany(String keyId) {
        // A throwaway entity carries only the key, because queryForSameId reads the id from the
        // object it is given. The result is null when no row has that key.
        CompanyEntity company = new CompanyEntity();
        company.setKeyId(keyId);
        try {
            return dao.queryForSameId(company);
        } catch (SQLException e) {
            return null;
        }
    }

    /**
     * 用户的单位列表，keyText 不为空时按单位名称模糊过滤
     */
    public List<CompanyEntity> getCompanyListByUserId(String userId, String keyText) {
        QueryBuilder<CompanyEntity, ?> queryBuilder = dao.queryBuilder();
        try {
            Where<CompanyEntity, ?> where = queryBuilder.where();
            where.eq("userId", userId);
            if (!StringUtils.isBlank(keyText)) {
                where.and().like("enterpriseName", new SelectArg("%" + keyText + "%"));
            }
            return queryBuilder.query();
        } catch (SQLException e) {
            // The caller gets null here, not an empty list, so it must check for null.
            return null;
        }
    }

    /**
     * 删除用户的所有单位
     */
    public void deleteCompanyListByuserId(String userId) {
        DeleteBuilder<CompanyEntity, ?> deleteBuilder = dao.deleteBuilder();
        try {
            // Removes every company row of that user. If the user has no rows, nothing happens.
            deleteBuilder.where().eq("userId", userId);
            deleteBuilder.delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
