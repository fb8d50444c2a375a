/* Part of the stand-in for the seller app's back-end servers (see StubServer.java). */
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** One seller account and everything it owns: store, shelf products, categories, payment binding, withdrawals. */
final class Seller {
    /** A catalogue product the seller has taken into the store. */
    static final class Own {
        String id, code, categoryId, recommand;
        double price;
        boolean onShelves;
        int forwardCount;
        long updated;
        /** Series products: variant code to the seller's own variant record. */
        final Map<String, OwnVar> vars = new LinkedHashMap<>();
    }

    static final class OwnVar {
        String id, code;
        double price;
        boolean onShelves;
    }

    static final class Category {
        String id, name;
    }

    static final class Shop {
        static final String[] INFO = {"bossPhone", "bossName", "bossQQ", "csrQQ", "csrWeixin", "introduction",
                "decorationStyle"};
        String id, name, img;
        /** Contact and description fields of the client's Store bean, by field name (see INFO). */
        final Map<String, String> info = new LinkedHashMap<>();
    }

    static final class Withdraw {
        String id, account, payee;
        double amount;
        int status;
        long time;
    }

    final String id, phone;
    String password, name;
    /** The third-party (WeChat) authorization the seller registered with, or null. */
    JsonObject auth;
    Shop shop;
    /** Buyers' orders of the store; given when the store is created. */
    List<Catalog.Order> orders = new ArrayList<>();
    final Map<String, Own> own = new LinkedHashMap<>();
    final Map<String, Category> categories = new LinkedHashMap<>();
    final List<Withdraw> withdrawals = new ArrayList<>();

    // payment binding and real-name review (see Api.review)
    String payType, payName, payAccount, idCardName, idCardNo;
    List<String> idImgs = new ArrayList<>();

    Seller(String id, String phone) {
        this.id = id;
        this.phone = phone;
    }

    Own ownByCode(String code) {
        for (Own o : own.values()) if (o.code.equals(code)) return o;
        return null;
    }

    /** The own product with this id, or owning a series variant with this id. */
    Own ownById(String id) {
        if (id == null) return null;
        Own o = own.get(id);
        if (o != null) return o;
        for (Own x : own.values()) for (OwnVar v : x.vars.values()) if (id.equals(v.id)) return x;
        return null;
    }
}
