/*
 * Maps MainpushBean objects to rows of MAINPUSH_BEAN for greenDAO. DaoMaster creates and drops the
 * table through the static methods. On a write, an entity's values go into a reused statement. On
 * a read, a cursor row becomes a key or an entity, and a new row id flows back into the entity
 * after insert. Positions must agree everywhere: table column n is Property ordinal n, statement
 * parameter n + 1 and cursor column offset + n.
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
 * DAO for table "MAINPUSH_BEAN".
 */
public class MainpushBeanDao extends AbstractDao<MainpushBean, Long> {

    public static final String TABLENAME = "MAINPUSH_BEAN";

    /**
     * Properties of entity MainpushBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the ordinal, which is also the column's position in createTable
         * and readEntity (one higher in bindValues). The last argument is the column name used in
         * SQL.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property OrderType = new Property(1, int.class, "orderType", false, "ORDER_TYPE");
        public final static Property TypeRemark = new Property(2, String.class, "typeRemark", false, "TYPE_REMARK");
        public final static Property TransMoney = new Property(3, String.class, "transMoney", false, "TRANS_MONEY");
        public final static Property PayWayLogo = new Property(4, String.class, "payWayLogo", false, "PAY_WAY_LOGO");
        public final static Property CreateDateTime = new Property(5, String.class, "createDateTime", false, "CREATE_DATE_TIME");
        public final static Property CreateTime = new Property(6, long.class, "createTime", false, "CREATE_TIME");
    }


    public MainpushBeanDao(DaoConfig config) {
        super(config);
    }

    public MainpushBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is INTEGER PRIMARY KEY, which makes it the SQLite rowid, so an insert with it
        // unbound gets the next row id. ORDER_TYPE and CREATE_TIME are NOT NULL, matching their
        // primitive fields.
        db.execSQL("CREATE TABLE " + constraint + "\"MAINPUSH_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ORDER_TYPE\" INTEGER NOT NULL ," + // 1: orderType
                "\"TYPE_REMARK\" TEXT," + // 2: typeRemark
                "\"TRANS_MONEY\" TEXT," + // 3: transMoney
                "\"PAY_WAY_LOGO\" TEXT," + // 4: payWayLogo
                "\"CREATE_DATE_TIME\" TEXT," + // 5: createDateTime
                "\"CREATE_TIME\" INTEGER NOT NULL);"); // 6: createTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MAINPUSH_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MainpushBean entity) {
        // The statement is reused across entities, and a bound value stays until cleared. Clearing
        // first is what leaves a null field as NULL instead of the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, so an insert gets a fresh rowid. A set id targets
        // that row.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Primitive fields are bound with no null check. Parameters are one-based, so orderType
        // (column 1) goes to parameter 2.
        stmt.bindLong(2, entity.getOrderType());

        String typeRemark = entity.getTypeRemark();
        if (typeRemark != null) {
            stmt.bindString(3, typeRemark);
        }

        String transMoney = entity.getTransMoney();
        if (transMoney != null) {
            stmt.bindString(4, transMoney);
        }

        String payWayLogo = entity.getPayWayLogo();
        if (payWayLogo != null) {
            stmt.bindString(5, payWayLogo);
        }

        String createDateTime = entity.getCreateDateTime();
        if (createDateTime != null) {
            stmt.bindString(6, createDateTime);
        }
        stmt.bindLong(7, entity.getCreateTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MainpushBean entity) {
        // Same binding for the platform SQLiteStatement. Any change has to be made in both
        // versions.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getOrderType());

        String typeRemark = entity.getTypeRemark();
        if (typeRemark != null) {
            stmt.bindString(3, typeRemark);
        }

        String transMoney = entity.getTransMoney();
        if (transMoney != null) {
            stmt.bindString(4, transMoney);
        }

        String payWayLogo = entity.getPayWayLogo();
        if (payWayLogo != null) {
            stmt.bindString(5, payWayLogo);
        }

        String createDateTime = entity.getCreateDateTime();
        if (createDateTime != null) {
            stmt.bindString(6, createDateTime);
        }
        stmt.bindLong(7, entity.getCreateTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor row, so the key is at
        // offset + 0. A NULL id comes back as null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public MainpushBean readEntity(Cursor cursor, int offset) {
        // Nullable columns are tested with isNull so SQL NULL maps to Java null explicitly. The
        // NOT NULL columns are read directly.
        MainpushBean entity = new MainpushBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getInt(offset + 1), // orderType
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // typeRemark
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // transMoney
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // payWayLogo
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // createDateTime
                cursor.getLong(offset + 6) // createTime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MainpushBean entity, int offset) {
        // Overwrites every field of an existing instance from the row, so an object already held
        // can be reloaded in place.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOrderType(cursor.getInt(offset + 1));
        entity.setTypeRemark(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTransMoney(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPayWayLogo(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCreateDateTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCreateTime(cursor.getLong(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(MainpushBean entity, long rowId) {
        // Stores the rowid SQLite assigned, e.g. 42, back into the entity so later updates and
        // deletes can find its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MainpushBean entity) {
        // A null entity gives a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MainpushBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
