/*
 * Gives one database session over the TestDao table. It takes TestDao's config from the master's
 * map, gives the session its own identity scope and builds the DAO on it. It registers the DAO for
 * the Test entity.
 */
package com.alberel.seller.data.dao;

import com.alberel.seller.data.table.Test;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig testDaoConfig;

    private final TestDao testDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The config is cloned so each session gets its own identity scope. Without the clone,
        // sessions would share cached objects.
        testDaoConfig = daoConfigMap.get(TestDao.class).clone();
        testDaoConfig.initIdentityScope(type);

        testDao = new TestDao(testDaoConfig, this);

        // Maps the entity class to its DAO, so generic session calls on Test objects reach
        // testDao.
        registerDao(Test.class, testDao);
    }

    public void clear() {
        // Empties only the cached objects of this session. Rows in the table stay.
        testDaoConfig.clearIdentityScope();
    }

    public TestDao getTestDao() {
        return testDao;
    }
}
