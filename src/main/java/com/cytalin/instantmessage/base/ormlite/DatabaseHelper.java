package com.cytalin.instantmessage.base.ormlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.cytalin.instantmessage.base.utils.LogUtils;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * The app's one ORMLite database, "<package>.db" (the file SettingActiviy uploads). Its tables are the @DatabaseTable entities named in
 * TABLE_CLASSES; a version change drops and recreates them.
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    /** Set from the config property database_version before the database is first opened. */
    public static int DATABASE_VERSION = 1;

    /** Entity classes with a table, by name so that this library does not depend on the modules. */
    static final String[] TABLE_CLASSES = {
            "com.cytalin.unificationapilibrary.user.db.entity.DbUser",
            "com.cytalin.unificationapilibrary.user.db.entity.DbIdentityEntity",
            "com.cytalin.unificationapilibrary.login.entity.CompanyEntity",
            "com.cytalin.unificationapilibrary.register.entity.NavigationEntity",
            "com.cytalin.unificationapilibrary.im.contact.entity.ImAccountEntity",
            "com.cytalin.unificationapilibrary.im.record.entity.ImRecord",
            "com.cytalin.unificationapilibrary.im.chat.entity.ImChatMessageEntity",
            "com.cytalin.unificationapilibrary.card.entity.CardExpandStatusEntity",
    };

    private static DatabaseHelper instance;

    private DatabaseHelper(Context context) {
        super(context, context.getPackageName() + ".db", null, DATABASE_VERSION);
    }

    public static synchronized DatabaseHelper getHelper(Context context) {
        if (instance == null) {
            instance = new DatabaseHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        for (String name : TABLE_CLASSES) {
            try {
                TableUtils.createTableIfNotExists(connectionSource, Class.forName(name));
            } catch (ClassNotFoundException e) {
                LogUtils.paintE(true, "no entity class " + name, this);
            } catch (SQLException e) {
                throw new RuntimeException("create table " + name, e);
            }
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        for (String name : TABLE_CLASSES) {
            try {
                TableUtils.dropTable(connectionSource, Class.forName(name), true);
            } catch (ClassNotFoundException e) {
                // not in this build
            } catch (SQLException e) {
                throw new RuntimeException("drop table " + name, e);
            }
        }
        onCreate(database, connectionSource);
    }
}
