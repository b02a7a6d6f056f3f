package com.cytalin.instantmessage.base.ormlite;

import android.content.Context;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

/**
 * Holds the ORMLite DAO of one entity class; the module services build on it.
 */
public class DaoService<T> {

    protected Dao<T, ?> dao;

    protected DaoService(Context context, Class<T> entityClass) {
        try {
            dao = DatabaseHelper.getHelper(context).getDao(entityClass);
        } catch (SQLException e) {
            throw new RuntimeException("no dao for " + entityClass.getName(), e);
        }
    }

    public Dao<T, ?> getDao() {
        return dao;
    }
}
