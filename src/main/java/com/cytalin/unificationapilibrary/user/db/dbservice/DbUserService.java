/*
 * Stores and looks up DbUser rows through ORMLite, behind a lazily created single instance that
 * callers get from getInstance. Users can be inserted or updated, found or deleted by userId, by
 * the userName/userPassword pair, or by the currentLoginUserId column. Lookups and deletes by
 * column build an ordered column-to-value map and pass it to queryForFieldValues, which matches
 * rows where every listed column equals its value. Each method catches its own SQL failures and
 * logs them, prints them or returns null, so no SQLException reaches the caller.
 */
package com.cytalin.unificationapilibrary.user.db.dbservice;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.cytalin.instantmessage.base.ormlite.DaoService;
import com.cytalin.instantmessage.base.utils.LogUtils;
import com.cytalin.unificationapilibrary.user.db.entity.DbUser;

import java.sql.SQLException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.apache.commons.collections.map.LinkedMap;

/**
 * 用户Service
 */
public class DbUserService extends DaoService<DbUser> {
	private static DbUserService instance;

	/**
	 * The first call fixes the context and entity class; later calls return that same instance and
	 * ignore their arguments.
	 */
	public static DbUserService getInstance(Context context, Class<DbUser> entityClass) {
		if (instance == null) {
			instance = new DbUserService(context, entityClass);
		}
		return instance;
	}

	private DbUserService(Context context, Class<DbUser> entityClass) {
		super(context, entityClass);
	}

	/**
	 * 保存User
	 * 
	 * @param user
	 */
	public void insertUser(final DbUser user) {
		try {
			getDao().callBatchTasks(new Callable<Void>() {
				@Override
				public Void call() throws Exception {
					// createOrUpdate inserts when no row has this userId and updates that row
					// otherwise; a changed-line count of 0 is logged as a failure, and exceptions
					// from the batch are caught below and logged the same way.
					Dao.CreateOrUpdateStatus status = dao.createOrUpdate(user);
					int result = status.getNumLinesChanged();
					if (result > 0) {
						LogUtils.paintE(true, "changeLine=" + result, this);
					} else {
						LogUtils.paintE(LogUtils.DEBUG, "更新数据库失败", this);
					}
					return null;
				}
			});

		} catch (Exception e) {
			LogUtils.paintE(LogUtils.DEBUG, "更新数据库失败", this);
		}
	}

	/**
	 * 查询用户
	 * 
	 * @param userId
	 */
	public DbUser getUser(String userId) {
		// queryForSameId reads only the id field, so a bare DbUser holding just userId serves as
		// the key; the method returns null when the query throws.
		DbUser user = new DbUser();
		user.setUserId(userId);
		// 加载对应数据
		try {
			return dao.queryForSameId(user);
		} catch (SQLException e) {
			return null;
		}
	}

	public DbUser getUser(String userName, String userPassword) {
		// Both columns must match; with several matches only the first row of the returned list is
		// used, and null comes back for no match or on error.
		Map<String, Object> fileValues = new LinkedMap();
		fileValues.put("userName", userName);
		fileValues.put("userPassword", userPassword);
		List<DbUser> list = null;
		try {
			list = dao.queryForFieldValues(fileValues);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return list != null && list.size() > 0 ? list.get(0) : null;
	}

	/**
	 * 根据用户名密码删除用户
	 * 
	 */
	public void deleteUser(String userName, String userPassword) {
		Map<String, Object> fileValues = new LinkedMap();
		fileValues.put("userName", userName);
		fileValues.put("userPassword", userPassword);
		List<DbUser> list = null;
		try {
			list = dao.queryForFieldValues(fileValues);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		// Nothing is deleted when the query threw or found no row.
		if (list == null || list.size() <= 0) {
			return;
		}
		try {
			dao.delete(list);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 根据用户ID删除用户
	 * 
	 */
	public void deleteUser(String userId) {
		// delete(T) removes by id, so only userId needs to be set on this probe object.
		DbUser user = new DbUser();
		user.setUserId(userId);
		try {
			dao.delete(user);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 根据当前登录帐号获取帐号列表
	 * 
	 * @param currentLoginUserId
	 */
	public List<DbUser> getUserListByCurrentLoginUser(String currentLoginUserId) {
		// Returns every stored account whose currentLoginUserId equals the argument; null is
		// returned only when the query throws.
		Map<String, Object> fileValues = new LinkedMap();
		fileValues.put("currentLoginUserId", currentLoginUserId);
		try {
			return dao.queryForFieldValues(fileValues);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 根据当前登录帐号删除所有以该帐号登录过的帐号
	 * 
	 */
	public void deleteUserListByCurrentLoginUser(String currentLoginUserId) {
		Map<String, Object> fileValues = new LinkedMap();
		fileValues.put("currentLoginUserId", currentLoginUserId);
		List<DbUser> list = null;
		// Query and delete share one try block, so a failing query skips the delete.
		try {
			list = dao.queryForFieldValues(fileValues);
			dao.delete(list);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
}
