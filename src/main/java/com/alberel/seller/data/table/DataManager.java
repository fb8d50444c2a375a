/*
 * Opens the local greenDAO database and keeps one session for the current application object.
 * getInstance rebuilds it whenever MyApp.getInstance() returns a different application. deleteAll
 * empties the table and the session cache under the instance lock.
 */
package com.alberel.seller.data.table;

import android.app.Application;

import com.alberel.seller.app.MyApp;
import com.alberel.seller.data.dao.DaoMaster;
import com.alberel.seller.data.dao.DaoSession;

/**
 * The app's local database, opened once per application instance.
 */
public class DataManager {
    private static final String DB_NAME = "seller.db";
    private static DataManager instance;

    private final Application application;
    private final DaoSession daoSession;

    private DataManager(Application application) {
        this.application = application;
        DaoMaster.OpenHelper helper = new DaoMaster.DevOpenHelper(application, DB_NAME);
        // getWritableDb opens the file, creating it if needed, on the calling thread before the
        // constructor returns.
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public static synchronized DataManager getInstance() {
        // The instance is compared by reference with the current application. A new application
        // object gets a fresh database session instead of one tied to the old one.
        if (instance == null || instance.application != MyApp.getInstance()) {
            instance = new DataManager(MyApp.getInstance());
        }
        return instance;
    }

    /**
     * 清空本地表
     */
    public synchronized void deleteAll() {
        // Rows are deleted first and the session cache is then cleared, so no cached Test objects
        // outlive their rows.
        daoSession.getTestDao().deleteAll();
        daoSession.clear();
    }
}
