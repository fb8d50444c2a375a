/*
 * Lazily created singleton that holds the seller's session data. The store is loaded from
 * SPManager under "SP_STORE_INFO" once, at construction, and then served from a field. User, login
 * account, login flags and the first-start flag are read from and written to SPManager on every
 * call. Categories live only in an in-memory map keyed by id. updateStore persists the store and
 * then notifies the single registered listener. logout deletes the store, user and login-flag
 * entries and drops the singleton. The saved login account, the ZT flag and the first-start flag
 * are left in place.
 */
package com.alberel.seller.manager.user;

import com.alberel.seller.data.common.Category;
import com.alberel.seller.data.common.Store;
import com.alberel.seller.data.common.User;
import com.alberel.seller.manager.sharedpreferences.SPManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserManager {
    private static UserManager instance;
    private Store store;
    private Map<String, Category> categoryMap;

    private UserManager() {
        // Read only here, so later changes to the preference entry made outside updateStore are
        // not seen until a new instance is built after logout.
        store = SPManager.getInstance().getBean("SP_STORE_INFO", new Store());
        categoryMap = new HashMap<>();
    }

    public static UserManager getInstance() {
        if (instance == null) {
            instance = new UserManager();
        }
        return instance;
    }

    public boolean isStoreCreated() {
        return getStore().isCreated();
    }

    public Store getStore() {
        // A null field yields a fresh, unsaved Store, so callers such as isStoreCreated and
        // getStoreId never get null from this method.
        return store != null ? store : new Store();
    }

    public String getStoreId() {
        return getStore().getId();
    }

    public void updateStore(Store store) {
        // The assignment inside the call updates the cached field and persists the same object in
        // one step. The listener then gets getStore(), which turns a null argument into a fresh
        // Store.
        SPManager.getInstance().putBean("SP_STORE_INFO", this.store = store);
        if (listener != null) {
            listener.onUpdateStore(getStore());
        }
    }

    public void logout() {
        SPManager.getInstance().remove("SP_STORE_INFO");
        SPManager.getInstance().remove("SP_USER_INFO");
        SPManager.getInstance().remove("SP_LOGINED");
        // Callers that still hold the old object keep its cached store and categories. The next
        // getInstance builds a new one that reloads the store from preferences and starts with an
        // empty category map.
        instance = null;
    }


    public User getUser() {
        // A missing entry is replaced by a new User that is not saved, so getUserId then reads
        // from that empty object.
        User user = SPManager.getInstance().getBean("SP_USER_INFO");
        return user == null ? new User() : user;
    }

    public void updateLoginUser(User user) {
        SPManager.getInstance().putBean("SP_USER_INFO", user);
    }

    public void updateLoginUserInfo(String loginAcct, User user) {
        updateLoginUser(user);
        updateLoginAccount(loginAcct);
    }

    public void updateLoginAccount(String loginAcct) {
        SPManager.getInstance().putString("SP_LOGIN_ACCOUNT", loginAcct);
    }

    public String getLoginAccount() {
        return SPManager.getInstance().getString("SP_LOGIN_ACCOUNT", "");
    }

    public void userLogin() {
        SPManager.getInstance().putBoolean("SP_LOGINED", true);
    }

    public boolean isLogined() {
        return SPManager.getInstance().getBoolean("SP_LOGINED");
    }

    public void setZTLogin(Boolean is_ZT_Login) {
        SPManager.getInstance().putBoolean("SP_ZT_LOGIN", is_ZT_Login);
    }

    public boolean isZTLogin() {
        return SPManager.getInstance().getBoolean("SP_ZT_LOGIN", false);
    }

    public boolean isFirstStart() {
        // Reads true until setFirstStarted writes false.
        return SPManager.getInstance().getBoolean("SP_FIRST_START", true);
    }

    // 保存首次启动状态
    public void setFirstStarted() {
        SPManager.getInstance().putBoolean("SP_FIRST_START", false);
    }

    public String getUserId() {
        return getUser().getId();
    }

    public List<Category> getCatList() {
        // Returns a new list on each call, so edits to it do not touch the map. Its order follows
        // the HashMap, not the order given to updateCatList.
        return new ArrayList<>(categoryMap.values());
    }

    public Category getCategory(String id) {
        // Returns null both for a null id and for an id that is not in the map.
        return id == null ? null : categoryMap.get(id);
    }

    public void updateCatList(List<Category> categoryList) {
        // Replaces the whole map. If two categories share an id, the later one wins, and a null
        // list throws NullPointerException after the map has already been cleared.
        categoryMap.clear();
        for (Category category : categoryList) {
            categoryMap.put(category.getId(), category);
        }
    }

    /**
     * Only one listener is kept: setting a new one replaces the old one, and null stops
     * notifications.
     */
    private IStoreChangeListener listener;

    public void setStoreChangeListener(IStoreChangeListener listener) {
        this.listener = listener;
    }

    public interface IStoreChangeListener {
        void onUpdateStore(Store store);
    }
}
