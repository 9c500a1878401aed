/*
 * Builds one region DAO per session from the master's registered configuration and registers it,
 * so the session can find the DAO by entity class.
 */
package com.hh.zstseller.db.external;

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

    private final DaoConfig regionCodeBeanDaoConfig;

    private final regionCodeBeanDao regionCodeBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloned so this session's identity scope is its own rather than shared through the
        // master's map. The lookup relies on DaoMaster's constructor having registered the class.
        regionCodeBeanDaoConfig = daoConfigMap.get(regionCodeBeanDao.class).clone();
        regionCodeBeanDaoConfig.initIdentityScope(type);

        regionCodeBeanDao = new regionCodeBeanDao(regionCodeBeanDaoConfig, this);

        registerDao(regionCodeBean.class, regionCodeBeanDao);
    }

    public regionCodeBeanDao getRegionCodeBeanDao() {
        return regionCodeBeanDao;
    }

}
