/*
 * Keeps one shared ORMLite-backed service for NavigationEntity rows and saves items by their id
 * with create-or-update.
 */
package com.cytalin.unificationapilibrary.register.db.dbservice;

import android.content.Context;

import com.cytalin.instantmessage.base.ormlite.DaoService;
import com.cytalin.instantmessage.base.utils.LogUtils;
import com.cytalin.unificationapilibrary.register.entity.NavigationEntity;

import java.sql.SQLException;

/**
 * 底部导航Service
 */
public class DbNavigactionService extends DaoService<NavigationEntity> {
    private static DbNavigactionService instance;

    /**
     * Lazy singleton without locking: the first caller's context and class are kept, and arguments
     * on later calls are ignored.
     */
    public static DbNavigactionService getInstance(Context context, Class<NavigationEntity> entityClass) {
        if (instance == null) {
            instance = new DbNavigactionService(context, entityClass);
        }
        return instance;
    }

    private DbNavigactionService(Context context, Class<NavigationEntity> entityClass) {
        super(context, entityClass);
    }

    /**
     * 保存导航项（按 id 新增或更新）
     */
    public void insert(NavigationEntity navigation) {
        try {
            // createOrUpdate matches on the id field, so an item whose id already exists replaces
            // that row. A SQL failure is only logged, and the caller is not told.
            dao.createOrUpdate(navigation);
        } catch (SQLException e) {
            LogUtils.paintE(LogUtils.DEBUG, "更新数据库失败: " + e.getMessage(), this);
        }
    }
}
