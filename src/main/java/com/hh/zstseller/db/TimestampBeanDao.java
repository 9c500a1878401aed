/*
 * Maps TimestampBean objects to the TIMESTAMP_BEAN SQLite table for greenDAO. Column positions are
 * fixed in three places that must agree: the Properties ordinals, the bind indexes (ordinal plus
 * one) and the cursor reads (ordinal plus offset). AbstractDao calls bindValues to fill statements
 * and readEntity to turn query rows into objects. It calls updateKeyAfterInsert to copy the new
 * row id onto the entity.
 */
package com.hh.zstseller.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class TimestampBeanDao extends AbstractDao<TimestampBean, Long> {

    public static final String TABLENAME = "TIMESTAMP_BEAN";

    /**
     * Properties of entity TimestampBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the key property, flagged by true, stored in the "_id" column; ordinals 1
         * and 2 follow as USER_ID and MEMBER_TIMESTAMP.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property MemberTimestamp = new Property(2, String.class, "memberTimestamp", false, "MEMBER_TIMESTAMP");
    }


    public TimestampBeanDao(DaoConfig config) {
        super(config);
    }

    public TimestampBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space in "IF NOT EXISTS " keeps the clause separate from the quoted table
        // name.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // MEMBER_TIMESTAMP is NOT NULL UNIQUE, so inserting a second row with an equal value fails
        // with a constraint error.
        db.execSQL("CREATE TABLE " + constraint + "\"TIMESTAMP_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USER_ID\" TEXT," + // 1: userId
                "\"MEMBER_TIMESTAMP\" TEXT NOT NULL UNIQUE );"); // 2: memberTimestamp
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TIMESTAMP_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TimestampBean entity) {
        // Statements are reused; clearing first makes a null id or userId stay NULL instead of
        // keeping the previous entity's value, and a NULL id lets SQLite assign the row id.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
        // Bound without a null check, so memberTimestamp must be non-null, matching the NOT NULL
        // column.
        stmt.bindString(3, entity.getMemberTimestamp());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TimestampBean entity) {
        // Same binding as the DatabaseStatement overload; the two must stay identical so either
        // statement type stores the same row.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
        stmt.bindString(3, entity.getMemberTimestamp());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public TimestampBean readEntity(Cursor cursor, int offset) {
        // The offset is where this entity's columns start in the row: offset 0 reads columns 0, 1
        // and 2, offset 3 reads 3, 4 and 5.
        TimestampBean entity = new TimestampBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
                cursor.getString(offset + 2) // memberTimestamp
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, TimestampBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMemberTimestamp(cursor.getString(offset + 2));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(TimestampBean entity, long rowId) {
        // Stores the SQLite row id on the entity, after which hasKey reports true for it.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(TimestampBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(TimestampBean entity) {
        return entity.getId() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
