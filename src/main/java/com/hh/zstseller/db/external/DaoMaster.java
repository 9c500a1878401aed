/*
 * Registers the single region DAO class and creates sessions that share its configuration. DBUtils
 * calls createAllTables and then newSession on the same database before inserting.
 */
package com.hh.zstseller.db.external;

import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1) for the region database that DBUtils opens.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * DBUtils only checks for version 0, so raising this number does not reload an existing
     * database.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        regionCodeBeanDao.createTable(db, ifNotExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(regionCodeBeanDao.class);
    }

    public DaoSession newSession() {
        // Session scope means each session caches the entities it loads, keyed by id.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

}
