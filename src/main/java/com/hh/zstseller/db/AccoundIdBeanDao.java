/*
 * Maps AccoundIdBean to the ACCOUND_ID_BEAN SQLite table for greenDAO, with a Long primary key.
 * Properties, createTable, both bindValues methods and readEntity all use the same seven-column
 * order, id first and userId last, so adding or moving a column means changing each of them
 * together. Writes go through bindValues and reads through readEntity, and after an insert
 * updateKeyAfterInsert copies the row id into the entity.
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
 * DAO for table "ACCOUND_ID_BEAN".
 */
public class AccoundIdBeanDao extends AbstractDao<AccoundIdBean, Long> {

    public static final String TABLENAME = "ACCOUND_ID_BEAN";

    /**
     * Properties of entity AccoundIdBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first number is the column index used as the cursor offset; bind positions are that
         * index plus one. "_id" as INTEGER PRIMARY KEY is SQLite's row id, so a null id lets the
         * database pick one.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AccountId = new Property(1, String.class, "accountId", false, "ACCOUNT_ID");
        public final static Property Username = new Property(2, String.class, "username", false, "USERNAME");
        public final static Property Paytype = new Property(3, int.class, "paytype", false, "PAYTYPE");
        public final static Property IsMain = new Property(4, int.class, "isMain", false, "IS_MAIN");
        public final static Property Timestamp = new Property(5, long.class, "timestamp", false, "TIMESTAMP");
        public final static Property UserId = new Property(6, String.class, "userId", false, "USER_ID");
    }


    public AccoundIdBeanDao(DaoConfig config) {
        super(config);
    }

    public AccoundIdBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement is harmless on a database that already has the
        // table.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"ACCOUND_ID_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ACCOUNT_ID\" TEXT," + // 1: accountId
                "\"USERNAME\" TEXT," + // 2: username
                "\"PAYTYPE\" INTEGER NOT NULL ," + // 3: paytype
                "\"IS_MAIN\" INTEGER NOT NULL ," + // 4: isMain
                "\"TIMESTAMP\" INTEGER NOT NULL ," + // 5: timestamp
                "\"USER_ID\" TEXT);"); // 6: userId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a missing table fails in SQLite.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ACCOUND_ID_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Two overloads with identical bodies, one for greenDAO's Database statement wrapper and one
     * for Android's SQLiteStatement; a change to one must be copied to the other.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, AccoundIdBean entity) {
        // Statements are compiled once and reused, so clearing first keeps a null field from
        // inheriting the previous entity's value; an unbound parameter binds as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // SQLite parameters are 1-based, so id at column index 0 binds at 1.
            stmt.bindLong(1, id);
        }

        String accountId = entity.getAccountId();
        if (accountId != null) {
            stmt.bindString(2, accountId);
        }

        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(3, username);
        }
        // Primitive fields are always bound, as 0 when never set, matching their NOT NULL columns.
        stmt.bindLong(4, entity.getPaytype());
        stmt.bindLong(5, entity.getIsMain());
        stmt.bindLong(6, entity.getTimestamp());

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(7, userId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AccoundIdBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String accountId = entity.getAccountId();
        if (accountId != null) {
            stmt.bindString(2, accountId);
        }

        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(3, username);
        }
        stmt.bindLong(4, entity.getPaytype());
        stmt.bindLong(5, entity.getIsMain());
        stmt.bindLong(6, entity.getTimestamp());

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(7, userId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor, so the same code works when
        // they follow other columns.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public AccoundIdBean readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor order; only the nullable columns are checked with
        // isNull, while NOT NULL ones are read directly.
        AccoundIdBean entity = new AccoundIdBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // accountId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // username
                cursor.getInt(offset + 3), // paytype
                cursor.getInt(offset + 4), // isMain
                cursor.getLong(offset + 5), // timestamp
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // userId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AccoundIdBean entity, int offset) {
        // Refills an existing entity instead of building a new one, in the same column order.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAccountId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUsername(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPaytype(cursor.getInt(offset + 3));
        entity.setIsMain(cursor.getInt(offset + 4));
        entity.setTimestamp(cursor.getLong(offset + 5));
        entity.setUserId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(AccoundIdBean entity, long rowId) {
        // Copies SQLite's new row id into the entity, so later updates and deletes of the same
        // object find its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AccoundIdBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AccoundIdBean entity) {
        // An entity whose id is still null counts as not yet stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Rows of this table may be updated in place.
        return true;
    }

}
