/*
 * Maps ShopStores objects to and from rows of the SHOP_STORES SQLite table through greenDAO's
 * AbstractDao. Properties gives each of the 48 fields an ordinal, a Java type and a column name.
 * createTable declares the columns in that same order. bindValues writes an entity into a
 * statement at position ordinal + 1, and both readEntity methods read it back from cursor column
 * offset + ordinal. The Long guid in the _id column is the key: readKey, getKey and hasKey expose
 * it, and updateKeyAfterInsert stores the row id SQLite assigns. Adding, removing or moving a
 * column means editing Properties, createTable, both bindValues overloads and both readEntity
 * methods together, because none of them checks the others.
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
 * DAO for table "SHOP_STORES".
*/
public class ShopStoresDao extends AbstractDao<ShopStores, Long> {

    /**
     * Name of the table this DAO serves. createTable and dropTable write "SHOP_STORES" out as a
     * literal rather than reading this constant, so a rename has to touch all three places.
     */
    public static final String TABLENAME = "SHOP_STORES";

    /**
     * Properties of entity ShopStores.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property is built as (ordinal, Java type, field name, primary-key flag, column
         * name). The ordinal is the cursor column index relative to the offset given to
         * readEntity, and it is one less than the bind position in bindValues. Guid is the only
         * entry with the key flag set, and it maps to _id, which createTable declares INTEGER
         * PRIMARY KEY.
         */
        public final static Property Guid = new Property(0, Long.class, "guid", true, "_id");
        /**
         * Worked example of the ordinal rule: address has ordinal 1, so it is read from cursor
         * column offset + 1 and bound at statement position 2. Every later entry follows the same
         * rule, up to supplierImage at ordinal 47 and position 48.
         */
        public final static Property Address = new Property(1, String.class, "address", false, "ADDRESS");
        public final static Property Contact = new Property(2, String.class, "contact", false, "CONTACT");
        public final static Property CityCode = new Property(3, String.class, "cityCode", false, "CITY_CODE");
        public final static Property CityFullName = new Property(4, String.class, "cityFullName", false, "CITY_FULL_NAME");
        public final static Property DealCateTypeName = new Property(5, String.class, "dealCateTypeName", false, "DEAL_CATE_TYPE_NAME");
        public final static Property Remark = new Property(6, String.class, "remark", false, "REMARK");
        /**
         * This String id is stored in a column named storeId, not ID, so raw SQL must say storeId;
         * Properties.Id.columnName gives the correct name for query builders. It is not the table
         * key, which is the separate numeric guid.
         */
        public final static Property Id = new Property(7, String.class, "id", false, "storeId");
        public final static Property IsEffect = new Property(8, String.class, "isEffect", false, "IS_EFFECT");
        public final static Property IsShopCoalition = new Property(9, String.class, "isShopCoalition", false, "IS_SHOP_COALITION");
        /**
         * Longitude and latitude are declared TEXT, like the other String fields, so SQL
         * comparisons or ORDER BY on these columns follow text ordering rather than numeric
         * ordering.
         */
        public final static Property Longitude = new Property(10, String.class, "longitude", false, "LONGITUDE");
        public final static Property Latitude = new Property(11, String.class, "latitude", false, "LATITUDE");
        public final static Property MobilePhone = new Property(12, String.class, "mobilePhone", false, "MOBILE_PHONE");
        public final static Property PayStoreNum = new Property(13, String.class, "payStoreNum", false, "PAY_STORE_NUM");
        public final static Property StoreLogo = new Property(14, String.class, "storeLogo", false, "STORE_LOGO");
        public final static Property StoreName = new Property(15, String.class, "storeName", false, "STORE_NAME");
        public final static Property StoreUrl = new Property(16, String.class, "storeUrl", false, "STORE_URL");
        public final static Property Tel = new Property(17, String.class, "tel", false, "TEL");
        public final static Property IsMain = new Property(18, String.class, "isMain", false, "IS_MAIN");
        public final static Property Tags = new Property(19, String.class, "tags", false, "TAGS");
        /**
         * Opening and end hours are plain strings here; this DAO stores whatever text the entity
         * holds and enforces no format.
         */
        public final static Property OpenHours = new Property(20, String.class, "openHours", false, "OPEN_HOURS");
        public final static Property EndHours = new Property(21, String.class, "endHours", false, "END_HOURS");
        public final static Property UserId = new Property(22, String.class, "userId", false, "USER_ID");
        /**
         * Select is the first of the int-typed properties, which all map to INTEGER NOT NULL
         * columns. With no null state, bindValues binds them without a null branch and readEntity
         * reads them without an isNull check. SELECT is an SQL keyword, and it is accepted as a
         * column name only because createTable quotes every name.
         */
        public final static Property Select = new Property(23, int.class, "select", false, "SELECT");
        public final static Property AreaFullName = new Property(24, String.class, "areaFullName", false, "AREA_FULL_NAME");
        public final static Property AuditOpinion = new Property(25, String.class, "auditOpinion", false, "AUDIT_OPINION");
        /**
         * AuditState is another int field: ordinal 26, bind position 27, and a NOT NULL column,
         * the same as select.
         */
        public final static Property AuditState = new Property(26, int.class, "auditState", false, "AUDIT_STATE");
        public final static Property CancelPwd = new Property(27, String.class, "cancelPwd", false, "CANCEL_PWD");
        public final static Property CountyId = new Property(28, int.class, "countyId", false, "COUNTY_ID");
        public final static Property CreateTime = new Property(29, int.class, "createTime", false, "CREATE_TIME");
        public final static Property DealCateMatchRow = new Property(30, String.class, "dealCateMatchRow", false, "DEAL_CATE_MATCH_ROW");
        public final static Property DetailAddress = new Property(31, String.class, "detailAddress", false, "DETAIL_ADDRESS");
        public final static Property IsOpenPayChannel = new Property(32, int.class, "isOpenPayChannel", false, "IS_OPEN_PAY_CHANNEL");
        public final static Property IsShowInPeriphery = new Property(33, int.class, "isShowInPeriphery", false, "IS_SHOW_IN_PERIPHERY");
        public final static Property License = new Property(34, String.class, "license", false, "LICENSE");
        public final static Property LicensePhoto = new Property(35, String.class, "licensePhoto", false, "LICENSE_PHOTO");
        public final static Property MiniStoreDetailQr = new Property(36, String.class, "miniStoreDetailQr", false, "MINI_STORE_DETAIL_QR");
        public final static Property NewLandMercId = new Property(37, String.class, "newLandMercId", false, "NEW_LAND_MERC_ID");
        public final static Property NewLandMercKey = new Property(38, String.class, "newLandMercKey", false, "NEW_LAND_MERC_KEY");
        public final static Property NewLandPlatformCardNO = new Property(39, String.class, "newLandPlatformCardNO", false, "NEW_LAND_PLATFORM_CARD_NO");
        public final static Property ProvinceCode = new Property(40, int.class, "provinceCode", false, "PROVINCE_CODE");
        public final static Property Rating = new Property(41, int.class, "rating", false, "RATING");
        public final static Property RefStoreId = new Property(42, String.class, "refStoreId", false, "REF_STORE_ID");
        public final static Property SaledCount = new Property(43, int.class, "saledCount", false, "SALED_COUNT");
        public final static Property ShopId = new Property(44, String.class, "shopId", false, "SHOP_ID");
        public final static Property ShopInfoCompletion = new Property(45, int.class, "shopInfoCompletion", false, "SHOP_INFO_COMPLETION");
        public final static Property StoreImgs = new Property(46, String.class, "storeImgs", false, "STORE_IMGS");
        public final static Property SupplierImage = new Property(47, String.class, "supplierImage", false, "SUPPLIER_IMAGE");
    }


    /**
     * Passes only the DaoConfig to AbstractDao, with no DaoSession.
     */
    public ShopStoresDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the config together with the DaoSession that owns this DAO, and AbstractDao keeps
     * both.
     */
    public ShopStoresDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "SHOP_STORES"
        // (...), so a call on a database that already has the table does nothing. With false, a
        // second call fails because the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here matches the Properties ordinals given in the trailing comments. Every
        // name is double-quoted, so the keyword SELECT and the mixed-case storeId are taken
        // literally. Declaring _id INTEGER PRIMARY KEY makes it SQLite's row id, so an insert that
        // leaves it unbound receives a fresh id. All int properties are NOT NULL, while the String
        // columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"SHOP_STORES\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: guid
                "\"ADDRESS\" TEXT," + // 1: address
                "\"CONTACT\" TEXT," + // 2: contact
                "\"CITY_CODE\" TEXT," + // 3: cityCode
                "\"CITY_FULL_NAME\" TEXT," + // 4: cityFullName
                "\"DEAL_CATE_TYPE_NAME\" TEXT," + // 5: dealCateTypeName
                "\"REMARK\" TEXT," + // 6: remark
                "\"storeId\" TEXT," + // 7: id
                "\"IS_EFFECT\" TEXT," + // 8: isEffect
                "\"IS_SHOP_COALITION\" TEXT," + // 9: isShopCoalition
                "\"LONGITUDE\" TEXT," + // 10: longitude
                "\"LATITUDE\" TEXT," + // 11: latitude
                "\"MOBILE_PHONE\" TEXT," + // 12: mobilePhone
                "\"PAY_STORE_NUM\" TEXT," + // 13: payStoreNum
                "\"STORE_LOGO\" TEXT," + // 14: storeLogo
                "\"STORE_NAME\" TEXT," + // 15: storeName
                "\"STORE_URL\" TEXT," + // 16: storeUrl
                "\"TEL\" TEXT," + // 17: tel
                "\"IS_MAIN\" TEXT," + // 18: isMain
                "\"TAGS\" TEXT," + // 19: tags
                "\"OPEN_HOURS\" TEXT," + // 20: openHours
                "\"END_HOURS\" TEXT," + // 21: endHours
                "\"USER_ID\" TEXT," + // 22: userId
                "\"SELECT\" INTEGER NOT NULL ," + // 23: select
                "\"AREA_FULL_NAME\" TEXT," + // 24: areaFullName
                "\"AUDIT_OPINION\" TEXT," + // 25: auditOpinion
                "\"AUDIT_STATE\" INTEGER NOT NULL ," + // 26: auditState
                "\"CANCEL_PWD\" TEXT," + // 27: cancelPwd
                "\"COUNTY_ID\" INTEGER NOT NULL ," + // 28: countyId
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 29: createTime
                "\"DEAL_CATE_MATCH_ROW\" TEXT," + // 30: dealCateMatchRow
                "\"DETAIL_ADDRESS\" TEXT," + // 31: detailAddress
                "\"IS_OPEN_PAY_CHANNEL\" INTEGER NOT NULL ," + // 32: isOpenPayChannel
                "\"IS_SHOW_IN_PERIPHERY\" INTEGER NOT NULL ," + // 33: isShowInPeriphery
                "\"LICENSE\" TEXT," + // 34: license
                "\"LICENSE_PHOTO\" TEXT," + // 35: licensePhoto
                "\"MINI_STORE_DETAIL_QR\" TEXT," + // 36: miniStoreDetailQr
                "\"NEW_LAND_MERC_ID\" TEXT," + // 37: newLandMercId
                "\"NEW_LAND_MERC_KEY\" TEXT," + // 38: newLandMercKey
                "\"NEW_LAND_PLATFORM_CARD_NO\" TEXT," + // 39: newLandPlatformCardNO
                "\"PROVINCE_CODE\" INTEGER NOT NULL ," + // 40: provinceCode
                "\"RATING\" INTEGER NOT NULL ," + // 41: rating
                "\"REF_STORE_ID\" TEXT," + // 42: refStoreId
                "\"SALED_COUNT\" INTEGER NOT NULL ," + // 43: saledCount
                "\"SHOP_ID\" TEXT," + // 44: shopId
                "\"SHOP_INFO_COMPLETION\" INTEGER NOT NULL ," + // 45: shopInfoCompletion
                "\"STORE_IMGS\" TEXT," + // 46: storeImgs
                "\"SUPPLIER_IMAGE\" TEXT);"); // 47: supplierImage
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // The IF EXISTS form turns dropping a missing table into a no-op; without it SQLite
        // reports an error. Dropping discards every stored row, so a caller that drops the table
        // and then calls createTable starts from an empty table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SHOP_STORES\"";
        db.execSQL(sql);
    }

    /**
     * Fills a greenDAO DatabaseStatement with one entity's fields so it can be written as a row.
     * The property with ordinal n goes to position n + 1; for example, contact (ordinal 2) goes to
     * 3 and shopId (ordinal 44) goes to 45. The SQLiteStatement overload below binds exactly the
     * same positions and must stay in step with this one.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ShopStores entity) {
        // SQLite keeps a bound value until it is cleared, and one statement can be run for several
        // entities in turn. Without this call, a field that is null in this entity would be
        // written with the previous entity's value instead of NULL.
        stmt.clearBindings();
 
        // When guid is null, position 1 stays NULL, so on insert SQLite picks the row id and
        // updateKeyAfterInsert copies it back into the entity. When guid is set, it is written as
        // the explicit key.
        Long guid = entity.getGuid();
        if (guid != null) {
            stmt.bindLong(1, guid);
        }
 
        // Every nullable String follows this pattern. A null value leaves its position NULL after
        // clearBindings, and any other value, an empty string included, is bound as text.
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(2, address);
        }
 
        String contact = entity.getContact();
        if (contact != null) {
            stmt.bindString(3, contact);
        }
 
        String cityCode = entity.getCityCode();
        if (cityCode != null) {
            stmt.bindString(4, cityCode);
        }
 
        String cityFullName = entity.getCityFullName();
        if (cityFullName != null) {
            stmt.bindString(5, cityFullName);
        }
 
        String dealCateTypeName = entity.getDealCateTypeName();
        if (dealCateTypeName != null) {
            stmt.bindString(6, dealCateTypeName);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(7, remark);
        }
 
        // The String id goes to position 8, the storeId column, separately from the numeric guid
        // bound at position 1.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(8, id);
        }
 
        String isEffect = entity.getIsEffect();
        if (isEffect != null) {
            stmt.bindString(9, isEffect);
        }
 
        String isShopCoalition = entity.getIsShopCoalition();
        if (isShopCoalition != null) {
            stmt.bindString(10, isShopCoalition);
        }
 
        String longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindString(11, longitude);
        }
 
        String latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindString(12, latitude);
        }
 
        String mobilePhone = entity.getMobilePhone();
        if (mobilePhone != null) {
            stmt.bindString(13, mobilePhone);
        }
 
        String payStoreNum = entity.getPayStoreNum();
        if (payStoreNum != null) {
            stmt.bindString(14, payStoreNum);
        }
 
        String storeLogo = entity.getStoreLogo();
        if (storeLogo != null) {
            stmt.bindString(15, storeLogo);
        }
 
        String storeName = entity.getStoreName();
        if (storeName != null) {
            stmt.bindString(16, storeName);
        }
 
        String storeUrl = entity.getStoreUrl();
        if (storeUrl != null) {
            stmt.bindString(17, storeUrl);
        }
 
        String tel = entity.getTel();
        if (tel != null) {
            stmt.bindString(18, tel);
        }
 
        String isMain = entity.getIsMain();
        if (isMain != null) {
            stmt.bindString(19, isMain);
        }
 
        String tags = entity.getTags();
        if (tags != null) {
            stmt.bindString(20, tags);
        }
 
        String openHours = entity.getOpenHours();
        if (openHours != null) {
            stmt.bindString(21, openHours);
        }
 
        String endHours = entity.getEndHours();
        if (endHours != null) {
            stmt.bindString(22, endHours);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(23, userId);
        }
        // select is a primitive int, so it is bound on every call with no null branch, which keeps
        // the NOT NULL constraint on SELECT satisfied. Each int field further down is bound the
        // same way.
        stmt.bindLong(24, entity.getSelect());
 
        String areaFullName = entity.getAreaFullName();
        if (areaFullName != null) {
            stmt.bindString(25, areaFullName);
        }
 
        String auditOpinion = entity.getAuditOpinion();
        if (auditOpinion != null) {
            stmt.bindString(26, auditOpinion);
        }
        // auditState, ordinal 26, lands at position 27, directly after auditOpinion at 26.
        stmt.bindLong(27, entity.getAuditState());
 
        String cancelPwd = entity.getCancelPwd();
        if (cancelPwd != null) {
            stmt.bindString(28, cancelPwd);
        }
        // countyId and createTime are adjacent at positions 29 and 30 (ordinals 28 and 29);
        // readEntity takes them from offset + 28 and offset + 29.
        stmt.bindLong(29, entity.getCountyId());
        stmt.bindLong(30, entity.getCreateTime());
 
        String dealCateMatchRow = entity.getDealCateMatchRow();
        if (dealCateMatchRow != null) {
            stmt.bindString(31, dealCateMatchRow);
        }
 
        String detailAddress = entity.getDetailAddress();
        if (detailAddress != null) {
            stmt.bindString(32, detailAddress);
        }
        // Two int fields in a row, at positions 33 and 34 (ordinals 32 and 33); both are bound on
        // every call.
        stmt.bindLong(33, entity.getIsOpenPayChannel());
        stmt.bindLong(34, entity.getIsShowInPeriphery());
 
        String license = entity.getLicense();
        if (license != null) {
            stmt.bindString(35, license);
        }
 
        String licensePhoto = entity.getLicensePhoto();
        if (licensePhoto != null) {
            stmt.bindString(36, licensePhoto);
        }
 
        String miniStoreDetailQr = entity.getMiniStoreDetailQr();
        if (miniStoreDetailQr != null) {
            stmt.bindString(37, miniStoreDetailQr);
        }
 
        String newLandMercId = entity.getNewLandMercId();
        if (newLandMercId != null) {
            stmt.bindString(38, newLandMercId);
        }
 
        String newLandMercKey = entity.getNewLandMercKey();
        if (newLandMercKey != null) {
            stmt.bindString(39, newLandMercKey);
        }
 
        String newLandPlatformCardNO = entity.getNewLandPlatformCardNO();
        if (newLandPlatformCardNO != null) {
            stmt.bindString(40, newLandPlatformCardNO);
        }
        // provinceCode and rating are ints at positions 41 and 42, which readEntity reads back
        // from offset + 40 and offset + 41.
        stmt.bindLong(41, entity.getProvinceCode());
        stmt.bindLong(42, entity.getRating());
 
        String refStoreId = entity.getRefStoreId();
        if (refStoreId != null) {
            stmt.bindString(43, refStoreId);
        }
        stmt.bindLong(44, entity.getSaledCount());
 
        String shopId = entity.getShopId();
        if (shopId != null) {
            stmt.bindString(45, shopId);
        }
        stmt.bindLong(46, entity.getShopInfoCompletion());
 
        String storeImgs = entity.getStoreImgs();
        if (storeImgs != null) {
            stmt.bindString(47, storeImgs);
        }
 
        String supplierImage = entity.getSupplierImage();
        if (supplierImage != null) {
            // Position 48 holds the last column, SUPPLIER_IMAGE (ordinal 47), so together with
            // guid this method covers all 48 columns.
            stmt.bindString(48, supplierImage);
        }
    }

    /**
     * Same mapping as the DatabaseStatement overload above, applied to a raw Android
     * SQLiteStatement. greenDAO can write through either statement type, so a change made in one
     * body must be copied to the other, or the two paths will store different values for the same
     * entity.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ShopStores entity) {
        // Clears any values left from an earlier use of the same statement, for the same reason as
        // in the other overload.
        stmt.clearBindings();
 
        // A null guid again leaves position 1 NULL so that SQLite assigns the row id.
        Long guid = entity.getGuid();
        if (guid != null) {
            stmt.bindLong(1, guid);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(2, address);
        }
 
        String contact = entity.getContact();
        if (contact != null) {
            stmt.bindString(3, contact);
        }
 
        String cityCode = entity.getCityCode();
        if (cityCode != null) {
            stmt.bindString(4, cityCode);
        }
 
        String cityFullName = entity.getCityFullName();
        if (cityFullName != null) {
            stmt.bindString(5, cityFullName);
        }
 
        String dealCateTypeName = entity.getDealCateTypeName();
        if (dealCateTypeName != null) {
            stmt.bindString(6, dealCateTypeName);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(7, remark);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(8, id);
        }
 
        String isEffect = entity.getIsEffect();
        if (isEffect != null) {
            stmt.bindString(9, isEffect);
        }
 
        String isShopCoalition = entity.getIsShopCoalition();
        if (isShopCoalition != null) {
            stmt.bindString(10, isShopCoalition);
        }
 
        String longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindString(11, longitude);
        }
 
        String latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindString(12, latitude);
        }
 
        String mobilePhone = entity.getMobilePhone();
        if (mobilePhone != null) {
            stmt.bindString(13, mobilePhone);
        }
 
        String payStoreNum = entity.getPayStoreNum();
        if (payStoreNum != null) {
            stmt.bindString(14, payStoreNum);
        }
 
        String storeLogo = entity.getStoreLogo();
        if (storeLogo != null) {
            stmt.bindString(15, storeLogo);
        }
 
        String storeName = entity.getStoreName();
        if (storeName != null) {
            stmt.bindString(16, storeName);
        }
 
        String storeUrl = entity.getStoreUrl();
        if (storeUrl != null) {
            stmt.bindString(17, storeUrl);
        }
 
        String tel = entity.getTel();
        if (tel != null) {
            stmt.bindString(18, tel);
        }
 
        String isMain = entity.getIsMain();
        if (isMain != null) {
            stmt.bindString(19, isMain);
        }
 
        String tags = entity.getTags();
        if (tags != null) {
            stmt.bindString(20, tags);
        }
 
        String openHours = entity.getOpenHours();
        if (openHours != null) {
            stmt.bindString(21, openHours);
        }
 
        String endHours = entity.getEndHours();
        if (endHours != null) {
            stmt.bindString(22, endHours);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(23, userId);
        }
        // Unconditional bind of the int select at position 24, matching the step in the other
        // overload.
        stmt.bindLong(24, entity.getSelect());
 
        String areaFullName = entity.getAreaFullName();
        if (areaFullName != null) {
            stmt.bindString(25, areaFullName);
        }
 
        String auditOpinion = entity.getAuditOpinion();
        if (auditOpinion != null) {
            stmt.bindString(26, auditOpinion);
        }
        stmt.bindLong(27, entity.getAuditState());
 
        String cancelPwd = entity.getCancelPwd();
        if (cancelPwd != null) {
            stmt.bindString(28, cancelPwd);
        }
        stmt.bindLong(29, entity.getCountyId());
        stmt.bindLong(30, entity.getCreateTime());
 
        String dealCateMatchRow = entity.getDealCateMatchRow();
        if (dealCateMatchRow != null) {
            stmt.bindString(31, dealCateMatchRow);
        }
 
        String detailAddress = entity.getDetailAddress();
        if (detailAddress != null) {
            stmt.bindString(32, detailAddress);
        }
        stmt.bindLong(33, entity.getIsOpenPayChannel());
        stmt.bindLong(34, entity.getIsShowInPeriphery());
 
        String license = entity.getLicense();
        if (license != null) {
            stmt.bindString(35, license);
        }
 
        String licensePhoto = entity.getLicensePhoto();
        if (licensePhoto != null) {
            stmt.bindString(36, licensePhoto);
        }
 
        String miniStoreDetailQr = entity.getMiniStoreDetailQr();
        if (miniStoreDetailQr != null) {
            stmt.bindString(37, miniStoreDetailQr);
        }
 
        String newLandMercId = entity.getNewLandMercId();
        if (newLandMercId != null) {
            stmt.bindString(38, newLandMercId);
        }
 
        String newLandMercKey = entity.getNewLandMercKey();
        if (newLandMercKey != null) {
            stmt.bindString(39, newLandMercKey);
        }
 
        String newLandPlatformCardNO = entity.getNewLandPlatformCardNO();
        if (newLandPlatformCardNO != null) {
            stmt.bindString(40, newLandPlatformCardNO);
        }
        stmt.bindLong(41, entity.getProvinceCode());
        stmt.bindLong(42, entity.getRating());
 
        String refStoreId = entity.getRefStoreId();
        if (refStoreId != null) {
            stmt.bindString(43, refStoreId);
        }
        stmt.bindLong(44, entity.getSaledCount());
 
        String shopId = entity.getShopId();
        if (shopId != null) {
            stmt.bindString(45, shopId);
        }
        stmt.bindLong(46, entity.getShopInfoCompletion());
 
        String storeImgs = entity.getStoreImgs();
        if (storeImgs != null) {
            stmt.bindString(47, storeImgs);
        }
 
        // The final bind at position 48 mirrors the other overload, and both end on supplierImage.
        String supplierImage = entity.getSupplierImage();
        if (supplierImage != null) {
            stmt.bindString(48, supplierImage);
        }
    }

    /**
     * Returns the guid from the key column at offset + 0 and reads no other column, so the whole
     * entity does not need to be decoded.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The isNull check keeps a NULL _id as null instead of returning a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ShopStores readEntity(Cursor cursor, int offset) {
        // Builds a new entity from cursor columns offset through offset + 47 and passes them to
        // the ShopStores constructor in ordinal order. That argument order must match the
        // constructor's parameter order, because nothing checks names. offset is where this
        // table's columns begin in the cursor: with offset 0 guid is column 0, and with offset 10
        // address would come from column 11. For String fields and guid, NULL becomes null; int
        // fields are read directly because their columns are NOT NULL.
        ShopStores entity = new ShopStores( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // guid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // address
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // contact
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // cityCode
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // cityFullName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // dealCateTypeName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // remark
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // id
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // isEffect
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // isShopCoalition
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // longitude
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // latitude
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // mobilePhone
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // payStoreNum
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // storeLogo
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // storeName
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // storeUrl
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // tel
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // isMain
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // tags
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // openHours
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // endHours
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // userId
            cursor.getInt(offset + 23), // select
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // areaFullName
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // auditOpinion
            cursor.getInt(offset + 26), // auditState
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // cancelPwd
            cursor.getInt(offset + 28), // countyId
            cursor.getInt(offset + 29), // createTime
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // dealCateMatchRow
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // detailAddress
            cursor.getInt(offset + 32), // isOpenPayChannel
            cursor.getInt(offset + 33), // isShowInPeriphery
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // license
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // licensePhoto
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // miniStoreDetailQr
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // newLandMercId
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // newLandMercKey
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // newLandPlatformCardNO
            cursor.getInt(offset + 40), // provinceCode
            cursor.getInt(offset + 41), // rating
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // refStoreId
            cursor.getInt(offset + 43), // saledCount
            cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44), // shopId
            cursor.getInt(offset + 45), // shopInfoCompletion
            cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46), // storeImgs
            cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47) // supplierImage
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ShopStores entity, int offset) {
        // Overwrites all 48 fields of an existing entity, using the same column positions as the
        // readEntity that builds a new object, so the two methods must change together. A NULL
        // String column sets the field to null and replaces whatever value it held. guid is also
        // reset from offset + 0.
        entity.setGuid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAddress(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setContact(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCityCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCityFullName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDealCateTypeName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setRemark(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIsEffect(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setIsShopCoalition(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setLongitude(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setLatitude(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setMobilePhone(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setPayStoreNum(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setStoreLogo(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setStoreName(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setStoreUrl(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setTel(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setIsMain(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setTags(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setOpenHours(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setEndHours(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setUserId(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        // int fields take the column value with no null check; for example, select is read from
        // offset + 23, matching bind position 24.
        entity.setSelect(cursor.getInt(offset + 23));
        entity.setAreaFullName(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setAuditOpinion(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setAuditState(cursor.getInt(offset + 26));
        entity.setCancelPwd(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setCountyId(cursor.getInt(offset + 28));
        entity.setCreateTime(cursor.getInt(offset + 29));
        entity.setDealCateMatchRow(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setDetailAddress(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setIsOpenPayChannel(cursor.getInt(offset + 32));
        entity.setIsShowInPeriphery(cursor.getInt(offset + 33));
        entity.setLicense(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setLicensePhoto(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setMiniStoreDetailQr(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setNewLandMercId(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setNewLandMercKey(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setNewLandPlatformCardNO(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setProvinceCode(cursor.getInt(offset + 40));
        entity.setRating(cursor.getInt(offset + 41));
        entity.setRefStoreId(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setSaledCount(cursor.getInt(offset + 43));
        entity.setShopId(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
        entity.setShopInfoCompletion(cursor.getInt(offset + 45));
        entity.setStoreImgs(cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46));
        // The last field reads column offset + 47, so any cursor passed here needs at least offset
        // + 48 columns.
        entity.setSupplierImage(cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ShopStores entity, long rowId) {
        // Receives the row id that SQLite assigned on insert. Because _id is INTEGER PRIMARY KEY,
        // the row id and the key are the same value, so it is stored in guid and also returned as
        // the key. If guid was already set before the insert, rowId equals that value.
        entity.setGuid(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ShopStores entity) {
        // A null entity gives null instead of throwing, and an entity whose guid is unset also
        // gives null.
        if(entity != null) {
            return entity.getGuid();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(ShopStores entity) {
        // True once guid holds a value, whether the caller set it or updateKeyAfterInsert filled
        // it in after an insert.
        return entity.getGuid() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao run updates for ShopStores, which bind the new field
        // values through bindValues and use the guid key to choose the row.
        return true;
    }
    
}
