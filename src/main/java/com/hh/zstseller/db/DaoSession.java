/*
 * Holds one DAO per entity, all bound to the same database and to this session. For each entity
 * the constructor copies the DaoConfig from the map DaoMaster built and gives the copy an identity
 * scope of the requested type. It then creates the DAO on that copy and registers the DAO under
 * its entity class. The base session's generic insert, load and delete calls can then find the
 * right DAO for any of these objects. The getters return the same DAO instances for the whole life
 * of the session.
 */
package com.hh.zstseller.db;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig shopStoresDaoConfig;
    private final DaoConfig timestampBeanDaoConfig;
    private final DaoConfig accoundIdBeanDaoConfig;
    private final DaoConfig systemMsgDaoConfig;
    private final DaoConfig mainpushBeanDaoConfig;
    private final DaoConfig groupInfoBeanDaoConfig;

    private final ShopStoresDao shopStoresDao;
    private final TimestampBeanDao timestampBeanDao;
    private final AccoundIdBeanDao accoundIdBeanDao;
    private final SystemMsgDao systemMsgDao;
    private final MainpushBeanDao mainpushBeanDao;
    private final groupInfoBeanDao groupInfoBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // clone() gives this session its own config, so the identity scope set next caches
        // entities for this session only, not for other sessions from the same DaoMaster. get
        // returns null for a DAO class DaoMaster did not register, and clone then throws.
        shopStoresDaoConfig = daoConfigMap.get(ShopStoresDao.class).clone();
        shopStoresDaoConfig.initIdentityScope(type);

        timestampBeanDaoConfig = daoConfigMap.get(TimestampBeanDao.class).clone();
        timestampBeanDaoConfig.initIdentityScope(type);

        accoundIdBeanDaoConfig = daoConfigMap.get(AccoundIdBeanDao.class).clone();
        accoundIdBeanDaoConfig.initIdentityScope(type);

        systemMsgDaoConfig = daoConfigMap.get(SystemMsgDao.class).clone();
        systemMsgDaoConfig.initIdentityScope(type);

        mainpushBeanDaoConfig = daoConfigMap.get(MainpushBeanDao.class).clone();
        mainpushBeanDaoConfig.initIdentityScope(type);

        groupInfoBeanDaoConfig = daoConfigMap.get(groupInfoBeanDao.class).clone();
        groupInfoBeanDaoConfig.initIdentityScope(type);

        shopStoresDao = new ShopStoresDao(shopStoresDaoConfig, this);
        timestampBeanDao = new TimestampBeanDao(timestampBeanDaoConfig, this);
        accoundIdBeanDao = new AccoundIdBeanDao(accoundIdBeanDaoConfig, this);
        systemMsgDao = new SystemMsgDao(systemMsgDaoConfig, this);
        mainpushBeanDao = new MainpushBeanDao(mainpushBeanDaoConfig, this);
        groupInfoBeanDao = new groupInfoBeanDao(groupInfoBeanDaoConfig, this);

        // Maps each entity class to its DAO. An entity whose class is not registered here cannot
        // go through the session's generic methods.
        registerDao(ShopStores.class, shopStoresDao);
        registerDao(TimestampBean.class, timestampBeanDao);
        registerDao(AccoundIdBean.class, accoundIdBeanDao);
        registerDao(SystemMsg.class, systemMsgDao);
        registerDao(MainpushBean.class, mainpushBeanDao);
        registerDao(groupInfoBean.class, groupInfoBeanDao);
    }

    public ShopStoresDao getShopStoresDao() {
        return shopStoresDao;
    }

    public TimestampBeanDao getTimestampBeanDao() {
        return timestampBeanDao;
    }

    public AccoundIdBeanDao getAccoundIdBeanDao() {
        return accoundIdBeanDao;
    }

    public SystemMsgDao getSystemMsgDao() {
        return systemMsgDao;
    }

    public MainpushBeanDao getMainpushBeanDao() {
        return mainpushBeanDao;
    }

    public groupInfoBeanDao getGroupInfoBeanDao() {
        return groupInfoBeanDao;
    }

}
