/*
 * Maps regionCodeBean objects to the REGION_CODE_BEAN table for greenDAO. The same column layout
 * appears four times: Properties ordinals 0 to 6, the CREATE TABLE column order, one-based bind
 * indexes 1 to 7, and cursor offsets +0 to +6. Adding or moving a field means changing all four
 * together. Null fields are left unbound and so stored as NULL, and NULL columns are read back as
 * null.
 */
package com.hh.zstseller.db.external;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "REGION_CODE_BEAN".
 */
public class regionCodeBeanDao extends AbstractDao<regionCodeBean, Long> {

    public static final String TABLENAME = "REGION_CODE_BEAN";

    /**
     * Properties of entity regionCodeBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 carries the primary-key flag, and the key lives in the "_id" column rather
         * than "ID".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property City_num = new Property(1, String.class, "city_num", false, "CITY_NUM");
        public final static Property City_name = new Property(2, String.class, "city_name", false, "CITY_NAME");
        public final static Property Pid = new Property(3, String.class, "pid", false, "PID");
        public final static Property Grade = new Property(4, String.class, "grade", false, "GRADE");
        public final static Property Area_code = new Property(5, String.class, "area_code", false, "AREA_CODE");
        public final static Property Areanum = new Property(6, String.class, "areanum", false, "AREANUM");
    }


    public regionCodeBeanDao(DaoConfig config) {
        super(config);
    }

    /**
     * This form links the DAO to its session, and DaoSession uses it.
     */
    public regionCodeBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this on an existing table does nothing instead of
        // failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // INTEGER PRIMARY KEY makes _id the SQLite row id, so an insert with no bound id gets the
        // next free key.
        db.execSQL("CREATE TABLE " + constraint + "\"REGION_CODE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CITY_NUM\" TEXT," + // 1: city_num
                "\"CITY_NAME\" TEXT," + // 2: city_name
                "\"PID\" TEXT," + // 3: pid
                "\"GRADE\" TEXT," + // 4: grade
                "\"AREA_CODE\" TEXT," + // 5: area_code
                "\"AREANUM\" TEXT);"); // 6: areanum
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REGION_CODE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, regionCodeBean entity) {
        // Statements are reused across entities, so bindings are cleared first. Otherwise a null
        // field would keep the previous row's value instead of becoming NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Bind positions are one-based, so column ordinal 0 binds at 1.
            stmt.bindLong(1, id);
        }

        String city_num = entity.getCity_num();
        if (city_num != null) {
            stmt.bindString(2, city_num);
        }

        String city_name = entity.getCity_name();
        if (city_name != null) {
            stmt.bindString(3, city_name);
        }

        String pid = entity.getPid();
        if (pid != null) {
            stmt.bindString(4, pid);
        }

        String grade = entity.getGrade();
        if (grade != null) {
            stmt.bindString(5, grade);
        }

        String area_code = entity.getArea_code();
        if (area_code != null) {
            stmt.bindString(6, area_code);
        }

        String areanum = entity.getAreanum();
        if (areanum != null) {
            stmt.bindString(7, areanum);
        }
    }

    /**
     * Same binding as the DatabaseStatement version. Both must change together so that rows bind
     * the same way whichever statement type is used.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, regionCodeBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String city_num = entity.getCity_num();
        if (city_num != null) {
            stmt.bindString(2, city_num);
        }

        String city_name = entity.getCity_name();
        if (city_name != null) {
            stmt.bindString(3, city_name);
        }

        String pid = entity.getPid();
        if (pid != null) {
            stmt.bindString(4, pid);
        }

        String grade = entity.getGrade();
        if (grade != null) {
            stmt.bindString(5, grade);
        }

        String area_code = entity.getArea_code();
        if (area_code != null) {
            stmt.bindString(6, area_code);
        }

        String areanum = entity.getAreanum();
        if (areanum != null) {
            stmt.bindString(7, areanum);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, which is not 0 when other
        // columns come first.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public regionCodeBean readEntity(Cursor cursor, int offset) {
        // isNull is checked before each getter because getLong may give 0 for a NULL column rather
        // than null.
        regionCodeBean entity = new regionCodeBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // city_num
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // city_name
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // pid
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // grade
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // area_code
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // areanum
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, regionCodeBean entity, int offset) {
        // Overwrites every field of an existing object, including setting fields to null where the
        // column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCity_num(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCity_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setGrade(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setArea_code(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAreanum(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(regionCodeBean entity, long rowId) {
        // Copies the row id SQLite assigned into the entity so later updates and deletes can find
        // the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(regionCodeBean entity) {
        // Returns null for a null entity instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(regionCodeBean entity) {
        // A null id means the entity has never been stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
