/*
 * Maps groupInfoBean objects to the GROUP_INFO_BEAN table for greenDAO, keeping the column order,
 * Properties ordinals, bind indexes and cursor offsets aligned. The two string fields may be NULL.
 * The message switch is a NOT NULL integer, written as 1 or 0 and read back as a boolean.
 */
package com.hh.zstseller.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "GROUP_INFO_BEAN".
 */
public class groupInfoBeanDao extends AbstractDao<groupInfoBean, Long> {

    public static final String TABLENAME = "GROUP_INFO_BEAN";

    /**
     * Properties of entity groupInfoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Groupid = new Property(1, String.class, "groupid", false, "GROUPID");
        public final static Property Userid = new Property(2, String.class, "userid", false, "USERID");
        /**
         * Declared with the primitive boolean type because the entity field cannot be null.
         */
        public final static Property Msgswitch = new Property(3, boolean.class, "msgswitch", false, "MSGSWITCH");
    }

    public groupInfoBeanDao(DaoConfig config) {
        super(config);
    }

    public groupInfoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // NOT NULL matches bindValues, which always binds the switch while leaving null strings
        // unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"GROUP_INFO_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"GROUPID\" TEXT," + // 1: groupid
                "\"USERID\" TEXT," + // 2: userid
                "\"MSGSWITCH\" INTEGER NOT NULL);"); // 3: msgswitch
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GROUP_INFO_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, groupInfoBean entity) {
        // Cleared first because the statement is reused, so an unbound null string cannot carry
        // over another row's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String groupid = entity.getGroupid();
        if (groupid != null) {
            stmt.bindString(2, groupid);
        }

        String userid = entity.getUserid();
        if (userid != null) {
            stmt.bindString(3, userid);
        }
        // Always bound: true becomes 1 and false becomes 0, so the NOT NULL column is always
        // satisfied.
        stmt.bindLong(4, entity.getMsgswitch() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, groupInfoBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String groupid = entity.getGroupid();
        if (groupid != null) {
            stmt.bindString(2, groupid);
        }

        String userid = entity.getUserid();
        if (userid != null) {
            stmt.bindString(3, userid);
        }
        // Kept identical to the DatabaseStatement variant so both statement types store the switch
        // the same way.
        stmt.bindLong(4, entity.getMsgswitch() ? 1L : 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key at the entity's offset; a NULL column gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public groupInfoBean readEntity(Cursor cursor, int offset) {
        // Any nonzero stored value reads as true, so 1 or 2 both give true and only 0 gives false.
        // No isNull check is needed because the column is NOT NULL.
        groupInfoBean entity = new groupInfoBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // groupid
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userid
                cursor.getShort(offset + 3) != 0 // msgswitch
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, groupInfoBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGroupid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // Same nonzero-is-true rule as the constructor-based read.
        entity.setMsgswitch(cursor.getShort(offset + 3) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(groupInfoBean entity, long rowId) {
        // Stores the SQLite-assigned row id back into the entity so it can be updated or deleted
        // later.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(groupInfoBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(groupInfoBean entity) {
        // A null id marks an entity that has not been inserted yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
