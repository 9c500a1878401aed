/*
 * Translates between SystemMsg objects and rows of SYSTEM_MSG for greenDAO. DaoMaster creates and
 * drops the table through the static methods. Entities go into statements through bindValues, and
 * cursor rows come back as keys or entities through readKey and readEntity. Every position is
 * shared: the column at index n in createTable is Property ordinal n, statement parameter n + 1
 * and cursor column offset + n. A column added or moved has to change in all of these together.
 * Apart from _id, every column is nullable TEXT.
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
 * DAO for table "SYSTEM_MSG".
 */
public class SystemMsgDao extends AbstractDao<SystemMsg, Long> {

    public static final String TABLENAME = "SYSTEM_MSG";

    /**
     * Properties of entity SystemMsg.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Query builders take column names from these properties: a condition on UserId becomes a
         * test on USER_ID. The first argument is the column's position in the table.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MsgId = new Property(1, String.class, "msgId", false, "MSG_ID");
        public final static Property UserId = new Property(2, String.class, "userId", false, "USER_ID");
        public final static Property PushType = new Property(3, String.class, "pushType", false, "PUSH_TYPE");
        public final static Property ShopId = new Property(4, String.class, "shopId", false, "SHOP_ID");
        public final static Property Company = new Property(5, String.class, "company", false, "COMPANY");
        public final static Property CoverPhoto = new Property(6, String.class, "coverPhoto", false, "COVER_PHOTO");
        public final static Property CreateDate = new Property(7, String.class, "createDate", false, "CREATE_DATE");
        public final static Property CreateTime = new Property(8, String.class, "createTime", false, "CREATE_TIME");
        public final static Property MediaType = new Property(9, String.class, "mediaType", false, "MEDIA_TYPE");
        public final static Property Remark = new Property(10, String.class, "remark", false, "REMARK");
        public final static Property ShareIcoUrl = new Property(11, String.class, "shareIcoUrl", false, "SHARE_ICO_URL");
        public final static Property Title = new Property(12, String.class, "title", false, "TITLE");
        public final static Property Url = new Property(13, String.class, "url", false, "URL");
    }


    public SystemMsgDao(DaoConfig config) {
        super(config);
    }

    public SystemMsgDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the statement becomes CREATE TABLE IF NOT EXISTS, which does nothing
        // for an existing table.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // MSG_ID TEXT UNIQUE makes a plain insert fail with a constraint error when its msgId is
        // already stored. SQLite allows any number of rows with NULL MSG_ID, so messages without a
        // msgId never collide.
        db.execSQL("CREATE TABLE " + constraint + "\"SYSTEM_MSG\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"MSG_ID\" TEXT UNIQUE ," + // 1: msgId
                "\"USER_ID\" TEXT," + // 2: userId
                "\"PUSH_TYPE\" TEXT," + // 3: pushType
                "\"SHOP_ID\" TEXT," + // 4: shopId
                "\"COMPANY\" TEXT," + // 5: company
                "\"COVER_PHOTO\" TEXT," + // 6: coverPhoto
                "\"CREATE_DATE\" TEXT," + // 7: createDate
                "\"CREATE_TIME\" TEXT," + // 8: createTime
                "\"MEDIA_TYPE\" TEXT," + // 9: mediaType
                "\"REMARK\" TEXT," + // 10: remark
                "\"SHARE_ICO_URL\" TEXT," + // 11: shareIcoUrl
                "\"TITLE\" TEXT," + // 12: title
                "\"URL\" TEXT);"); // 13: url
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a table that is absent throws.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SYSTEM_MSG\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SystemMsg entity) {
        // Clears the previous entity's values first. Each field below is bound only when non-null,
        // so without this a null field would keep the value bound for the last entity.
        stmt.clearBindings();

        Long id = entity.getId();
        // An unbound id is NULL, which makes SQLite pick the next rowid on insert.
        // updateKeyAfterInsert then copies that rowid into the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // Under insert-or-replace, a msgId already in the table removes that row before this one
        // goes in. The whole row is replaced, so any column left unbound here ends up NULL.
        String msgId = entity.getMsgId();
        if (msgId != null) {
            stmt.bindString(2, msgId);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(3, userId);
        }

        String pushType = entity.getPushType();
        if (pushType != null) {
            stmt.bindString(4, pushType);
        }

        String shopId = entity.getShopId();
        if (shopId != null) {
            stmt.bindString(5, shopId);
        }

        String company = entity.getCompany();
        if (company != null) {
            stmt.bindString(6, company);
        }

        String coverPhoto = entity.getCoverPhoto();
        if (coverPhoto != null) {
            stmt.bindString(7, coverPhoto);
        }

        String createDate = entity.getCreateDate();
        if (createDate != null) {
            stmt.bindString(8, createDate);
        }

        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(9, createTime);
        }

        String mediaType = entity.getMediaType();
        // mediaType is stored as text and parsed to an int only in SystemMsg.getItemType.
        if (mediaType != null) {
            stmt.bindString(10, mediaType);
        }

        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(11, remark);
        }

        String shareIcoUrl = entity.getShareIcoUrl();
        if (shareIcoUrl != null) {
            stmt.bindString(12, shareIcoUrl);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(13, title);
        }

        String url = entity.getUrl();
        if (url != null) {
            // url is the last column, index 13, and is bound as parameter 14.
            stmt.bindString(14, url);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SystemMsg entity) {
        // Same binding as above, for the platform SQLiteStatement. The two versions must stay
        // identical.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String msgId = entity.getMsgId();
        if (msgId != null) {
            stmt.bindString(2, msgId);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(3, userId);
        }

        String pushType = entity.getPushType();
        if (pushType != null) {
            stmt.bindString(4, pushType);
        }

        String shopId = entity.getShopId();
        if (shopId != null) {
            stmt.bindString(5, shopId);
        }

        String company = entity.getCompany();
        if (company != null) {
            stmt.bindString(6, company);
        }

        String coverPhoto = entity.getCoverPhoto();
        if (coverPhoto != null) {
            stmt.bindString(7, coverPhoto);
        }

        String createDate = entity.getCreateDate();
        if (createDate != null) {
            stmt.bindString(8, createDate);
        }

        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(9, createTime);
        }

        String mediaType = entity.getMediaType();
        if (mediaType != null) {
            stmt.bindString(10, mediaType);
        }

        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(11, remark);
        }

        String shareIcoUrl = entity.getShareIcoUrl();
        if (shareIcoUrl != null) {
            stmt.bindString(12, shareIcoUrl);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(13, title);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(14, url);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset points at this entity's first column within the cursor row, so the same code can
        // read an entity that does not start at column 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SystemMsg readEntity(Cursor cursor, int offset) {
        // Each column is tested with isNull, so SQL NULL becomes Java null instead of whatever the
        // getter returns. The arguments follow the constructor's parameter order, which equals the
        // column order.
        SystemMsg entity = new SystemMsg( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // msgId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userId
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // pushType
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // shopId
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // company
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // coverPhoto
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // createDate
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // createTime
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // mediaType
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // remark
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // shareIcoUrl
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // title
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13) // url
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SystemMsg entity, int offset) {
        // Refills an existing object in place from the row. Every field is overwritten, with null
        // for NULL columns.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMsgId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPushType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setShopId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCompany(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCoverPhoto(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCreateDate(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCreateTime(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setMediaType(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setRemark(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setShareIcoUrl(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setTitle(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setUrl(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
    }

    @Override
    protected final Long updateKeyAfterInsert(SystemMsg entity, long rowId) {
        // rowId is the value SQLite gave the new row, e.g. 7. Storing it in the entity lets later
        // updates and deletes address that row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SystemMsg entity) {
        // A null entity gives a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SystemMsg entity) {
        // A null id means the object is not tied to any row yet, so there is nothing to update or
        // delete by key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
