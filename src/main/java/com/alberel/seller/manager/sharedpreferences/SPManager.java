/*
 * Wraps one private SharedPreferences file. It stores strings and booleans directly and objects as
 * Base64 text of their Java serialization. Every read and write goes through getSp, which needs
 * the static context that init sets. Writes use apply, so they reach memory at once and reach the
 * disk later. A bean that fails to serialize or deserialize is logged rather than thrown.
 */
package com.alberel.seller.manager.sharedpreferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.brivitro.base.utils.Base64Util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * The app's SharedPreferences. Beans are stored Java-serialized as Base64 text, so they must be
 * Serializable. init(Context) must run first (the app does it at start).
 */
public class SPManager {
    private static final String SP_NAME = "seller_sp";
    /**
     * Created when the class loads, so getInstance never returns null. Only the context may still
     * be unset.
     */
    private static SPManager instance = new SPManager();
    private static Context context;

    private SPManager() {
    }

    public static void init(Context ctx) {
        // Keeps the application context, so the manager does not hold on to an activity passed in.
        context = ctx.getApplicationContext();
    }

    public static SPManager getInstance() {
        return instance;
    }

    private SharedPreferences getSp() {
        // Throws NullPointerException until init has set context.
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return getSp().getString(key, defValue);
    }

    /**
     * A null value removes the key.
     */
    public void putString(String key, String value) {
        getSp().edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return getSp().getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        getSp().edit().putBoolean(key, value).apply();
    }

    /**
     * Null when nothing is stored or the stored bean cannot be read back.
     */
    public <T> T getBean(String key) {
        return getBean(key, null);
    }

    @SuppressWarnings("unchecked")
    public <T> T getBean(String key, T defValue) {
        String text = getSp().getString(key, null);
        if (text == null) {
            return defValue;
        }
        try {
            // Decodes with Base64.NO_WRAP and reads back one object from the stored bytes.
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)));
            T bean = (T) in.readObject();
            in.close();
            return bean;
        } catch (Exception e) {
            e.printStackTrace();
            return defValue;
        }
    }

    /**
     * A null bean removes the key.
     */
    public void putBean(String key, Object bean) {
        if (bean == null) {
            remove(key);
            return;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(bean);
            out.close();
            // The object is stored as a string, so getString on this key returns the encoded text,
            // not the object.
            getSp().edit().putString(key, Base64Util.encode(bytes.toByteArray())).apply();
        } catch (Exception e) {
            // When the write fails, for example because the bean is not Serializable, the previous
            // value under the key is left in place.
            e.printStackTrace();
        }
    }

    public void remove(String key) {
        getSp().edit().remove(key).apply();
    }
}
