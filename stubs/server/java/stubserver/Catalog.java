/* Part of the stand-in for the seller app's back-end servers (see StubServer.java). */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.Reader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The seed data read from data.json: the supplier's catalogue, the home floors and special pages, and the
 * buyers' orders that every newly created store is given. Nothing here changes after loading.
 */
final class Catalog {
    static final class Var {
        String code, propName1, propValue1, propName2, propValue2;
        double distributorPrice, rangeMinPrice, rangeMaxPrice, retailPrice;
    }

    static final class Item {
        String code, name, desc;
        int firstCategoryId, soldCount, inventoryCount, productType, gallery, graphic;
        double distributorPrice, rangeMinPrice, retailPrice;
        boolean withdrawn;
        List<Var> series = new ArrayList<>();

        boolean isSeries() {
            return productType == 2 || productType == 3;
        }

        Var var(String vcode) {
            for (Var v : series) if (v.code.equals(vcode)) return v;
            return null;
        }
    }

    static final class TopCategory {
        int id;
        String categoryName;
    }

    static final class Floor {
        int floorType, floorPosition;
        List<JsonObject> floorData = new ArrayList<>();
    }

    static final class Special {
        String id, title, image;
        List<String> codes = new ArrayList<>();
    }

    static final class OrderItem {
        String code, variant;
        int count;
    }

    static final class Trace {
        String desc;
        long minutesAgo;
    }

    static final class Parcel {
        String shipNo, expressName;
        int itemIndex;
        List<Trace> traces = new ArrayList<>();
    }

    static final class Order {
        String id;
        int status, payMinutes;
        long minutesAgo;
        double postCost;
        Map<String, String> receiver;
        List<OrderItem> items = new ArrayList<>();
        List<Parcel> parcels = new ArrayList<>();
    }

    static final class RankStore {
        String id, name;
        int countSale;
    }

    JsonObject version;
    List<TopCategory> topCategories = new ArrayList<>();
    List<Item> products = new ArrayList<>();
    List<Floor> floors = new ArrayList<>();
    List<Special> specials = new ArrayList<>();
    List<Order> orders = new ArrayList<>();
    List<RankStore> rankStores = new ArrayList<>();

    private transient Map<String, Item> byCode;
    /** Time the relative "minutesAgo" figures of the data file count back from. */
    transient long t0;

    static Catalog load(Reader r) {
        Catalog c = new Gson().fromJson(r, Catalog.class);
        c.t0 = System.currentTimeMillis();
        c.byCode = new LinkedHashMap<>();
        for (Item it : c.products) {
            c.byCode.put(it.code, it);
            for (Var v : it.series) c.byCode.put(v.code, it);
        }
        return c;
    }

    /** The product whose code or one of whose series codes is the given code. */
    Item item(String code) {
        return code == null ? null : byCode.get(code);
    }

    Special special(String id) {
        for (Special s : specials) if (s.id.equals(id)) return s;
        return null;
    }

    long ago(long minutes) {
        return t0 - minutes * 60_000L;
    }

    // ---- figures of an order, computed from the catalogue ----

    double price(OrderItem oi) {
        Item it = item(oi.code);
        Var v = oi.variant == null ? null : it.var(oi.variant);
        return v != null ? v.retailPrice : it.retailPrice;
    }

    double cost(OrderItem oi) {
        Item it = item(oi.code);
        Var v = oi.variant == null ? null : it.var(oi.variant);
        return v != null ? v.distributorPrice : it.distributorPrice;
    }

    String propValue(OrderItem oi) {
        Var v = oi.variant == null ? null : item(oi.code).var(oi.variant);
        if (v == null) return "";
        return v.propName2 == null ? v.propValue1 : v.propValue1 + " " + v.propValue2;
    }

    double goodsAmount(Order o) {
        double s = 0;
        for (OrderItem oi : o.items) s += price(oi) * oi.count;
        return s;
    }

    double profit(Order o) {
        double s = 0;
        for (OrderItem oi : o.items) s += (price(oi) - cost(oi)) * oi.count;
        return s;
    }

    int count(Order o) {
        int n = 0;
        for (OrderItem oi : o.items) n += oi.count;
        return n;
    }

    long created(Order o) {
        return ago(o.minutesAgo);
    }

    long paid(Order o) {
        return created(o) + o.payMinutes * 60_000L;
    }

    static String statusName(int status) {
        switch (status) {
            case 0: return "待付款";
            case 1: return "待发货";
            case 2: return "已发货";
            case 3: return "已完成";
            default: return "未知";
        }
    }
}
