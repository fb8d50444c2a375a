/* Part of the stand-in for the seller app's back-end servers (see StubServer.java). */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import stubserver.Catalog.Item;
import stubserver.Catalog.Var;
import stubserver.Seller.Category;
import stubserver.Seller.Own;
import stubserver.Seller.OwnVar;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The API calls of the stand-in server, on one in-memory state. Callers hold the lock of this object. A handler
 * returns the reply's data (sent with code S200), a {@link Reply} for S200 with a message and no data, or throws
 * {@link Fail} for an error code and message.
 */
final class Api {
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final String code;

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }

        Fail(String msg) {
            this("E001", msg);
        }
    }

    /** S200 with data null and the text in msg, for the client's String listeners. */
    static final class Reply {
        final String msg;

        Reply(String msg) {
            this.msg = msg;
        }
    }

    /** One call: its decoded request, the seller the token names (or null), and the base URL to hand out. */
    static final class Ctx {
        final JsonObject req;
        final Seller seller;
        final String base;

        Ctx(JsonObject req, Seller seller, String base) {
            this.req = req;
            this.seller = seller;
            this.base = base;
        }

        String abs(String path) {
            return path == null || path.startsWith("http://") || path.startsWith("https://") ? path : base + path;
        }
    }

    interface Handler {
        Object call(Ctx c);
    }

    static final String TOKEN_EXPIRED = "600", NO_PRODUCT = "S888";
    private static final int PAGE = 10;
    private static final long CODE_MS = 10 * 60_000L;

    final Catalog cat;
    final Map<String, Handler> biz = new HashMap<>(), sso = new HashMap<>();
    /** Biz routes that also work without a seller (read-only catalogue and home calls). */
    final Set<String> open = new HashSet<>();
    final Map<String, Seller> accounts = new LinkedHashMap<>(), sessions = new HashMap<>();
    final Map<String, String[]> codes = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private long seq = 100000;

    Api(Catalog cat) {
        this.cat = cat;
        sso.put("sendVerifyCode", this::sendVerifyCode);
        sso.put("register", this::register);
        sso.put("login", this::login);
        sso.put("innerLogin", this::innerLogin);
        sso.put("resetPassword", this::resetPassword);
        for (String m : sso.keySet()) {
            open("login/" + m, sso.get(m));
        }
        open("drpProduct/getTopLevelCategory", this::topCategories);
        open("drpProduct/getDistributorProducts", this::distributorProducts);
        open("drpProduct/getHotProducts", this::hotProducts);
        open("drpProduct/getProductDetail", this::productDetail);
        open("drpProduct/checkProductStatus", this::checkProductStatus);
        open("floor/showFirstPage", this::firstPage);
        open("floor/specialPage", this::specialPage);
        open("store/saleRank", this::saleRank);
        biz.put("drpProduct/getMyProducts", this::myProducts);
        biz.put("drpProduct/putOnShelves", c -> new Reply("成功上架" + shelve(c, null).size() + "件商品"));
        biz.put("drpProduct/forwardProduct", this::forwardProduct);
        biz.put("drpProduct/updateShelvesProduct", this::updateShelvesProduct);
        biz.put("drpProduct/updateShelvesProductList", this::updateShelvesProductList);
        biz.put("drpProduct/pullOffShelves", c -> setShelves(c, false));
        biz.put("drpProduct/backOnShelves", c -> setShelves(c, true));
        biz.put("drpProduct/deleteMyProducts", this::deleteMyProducts);
        biz.put("drpProduct/promoteProduct", c -> forward(c, 1));
        biz.put("drpProduct/cancelForward", c -> forward(c, -1));
        biz.put("drpProduct/getAvailableProducts", this::availableProducts);
        biz.put("drpProduct/forwardCodeImage", this::forwardCodeImage);
        biz.put("drpStoreCategory/getCategoryList", this::categoryList);
        biz.put("drpStoreCategory/createCategory", this::createCategory);
        biz.put("drpStoreCategory/updateCategory", this::updateCategory);
        biz.put("drpStoreCategory/deleteCategory", this::deleteCategory);
        biz.put("drpStoreCategory/getCategoryDetail", this::categoryDetail);
        biz.put("drpStoreCategory/addProducts2Category", c -> moveToCategory(c, true));
        biz.put("drpStoreCategory/removeProductsInCategory", c -> moveToCategory(c, false));
        biz.put("store/createStore", c -> saveStore(c, true));
        biz.put("store/updateStore", c -> saveStore(c, false));
        biz.put("store/getStoreSummary", this::storeSummary);
        biz.put("store/forwardStore", this::forwardStore);
        biz.put("storeBagOrder/getBagOrderList", this::orderList);
        biz.put("storeBagOrder/getBagOrderDetail", this::orderDetail);
        biz.put("storeBagOrder/getOrderBagSummary", this::orderSummary);
        biz.put("storeOrder/getOrderShipInfo", this::shipInfo);
        biz.put("storeBagOrder/getOrderBagShipInfo", this::traces);
        biz.put("drpStoreCapitalReport/getAssertSummary", this::assetSummary);
        biz.put("fDistributorIdentify/bindPayment", this::bindPayment);
        biz.put("fDistributorIdentify/getBindPayment", this::getBindPayment);
        biz.put("fDistributorIdentify/updatePaymentAccount", this::updatePaymentAccount);
        biz.put("drpFundExtract/getPaid", this::getPaid);
        biz.put("drpFundExtract/getWithdrawHistory", this::withdrawHistory);
        biz.put("drpFundExtract/getWithdrawDetail", this::withdrawDetail);
        biz.put("drpFwocSettleOrder/getPaymentList", this::paymentList);
    }

    private void open(String route, Handler h) {
        biz.put(route, h);
        open.add(route);
    }

    String nextId() {
        return String.valueOf(++seq);
    }

    // ------------------------------------------------------------------ helpers

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] != null) map.put((String) kv[i], kv[i + 1]);
        }
        return map;
    }

    static String str(JsonObject o, String... keys) {
        for (String k : keys) {
            JsonElement e = o.get(k);
            if (e != null && e.isJsonPrimitive()) return e.getAsString();
        }
        return null;
    }

    static String need(JsonObject o, String key, String msg) {
        String s = str(o, key);
        if (s == null || s.trim().isEmpty()) throw new Fail(msg);
        return s.trim();
    }

    static int num(JsonObject o, int def, String... keys) {
        String s = str(o, keys);
        try {
            return s == null || s.isEmpty() ? def : (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** A list of strings; JSON nulls stay null, a single string becomes a one-element list. */
    static List<String> strs(JsonObject o, String key) {
        List<String> out = new ArrayList<>();
        JsonElement e = o.get(key);
        if (e instanceof JsonArray) {
            for (JsonElement x : (JsonArray) e) out.add(x.isJsonNull() ? null : x.getAsString());
        } else if (e instanceof JsonPrimitive) {
            out.add(e.getAsString());
        }
        return out;
    }

    static String money(double d) {
        return String.format(Locale.ROOT, "%.2f", d);
    }

    static double r2(double d) {
        return Math.round(d * 100) / 100.0;
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    static String fmt(long t, String pattern) {
        return new SimpleDateFormat(pattern, Locale.ROOT).format(new Date(t));
    }

    private static <T> List<T> page(List<T> all, int pageNumber, int size) {
        int from = Math.min(all.size(), (Math.max(pageNumber, 1) - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static boolean more(List<?> all, int pageNumber, int size) {
        return Math.max(pageNumber, 1) * size < all.size();
    }

    private Item visible(String code) {
        Item it = cat.item(code);
        return it == null || it.withdrawn ? null : it;
    }

    private Own own(Ctx c, String id) {
        Own o = c.seller.ownById(id);
        if (o == null) throw new Fail("商品不存在：" + id);
        return o;
    }

    private Category category(Ctx c, String id) {
        Category k = c.seller.categories.get(id);
        if (k == null) throw new Fail("分类不存在");
        return k;
    }

    // ------------------------------------------------------------------ products

    /** A product as the client's Product bean, merged with the seller's own record when there is one. */
    Map<String, Object> product(Ctx c, Item it, Own o, String word) {
        Map<String, Object> p = m("id", o == null ? null : o.id, "name", highlight(it.name, word),
                "productName", it.name, "code", it.code, "productCode", it.code,
                "url", c.abs(o != null ? "page/product/" + o.id : "page/item/" + it.code));
        String img = c.abs("img/p/" + it.code + ".png");
        p.put("imgUrl", img);
        p.put("masterImageUrl", img);
        Category k = o == null || o.categoryId == null ? null : c.seller.categories.get(o.categoryId);
        if (k != null) {
            p.put("categoryId", k.id);
            p.put("categoryName", k.name);
        }
        p.put("forwardCount", o == null ? 0 : o.forwardCount);
        p.put("soldCount", it.soldCount);
        p.put("inventoryCount", it.inventoryCount);
        p.put("isOnShelves", o != null && o.onShelves ? 1 : 0);
        p.put("productType", it.productType);
        p.put("isChange", 0);
        p.put("isOnShelvesYun", 1);
        if (o != null && o.recommand != null) p.put("recommand", o.recommand);
        double rMin = Double.MAX_VALUE, rMax = -1, dMin = Double.MAX_VALUE, dMax = -1, range = Double.MAX_VALUE;
        double pMin = Double.MAX_VALUE, pMax = -Double.MAX_VALUE;
        if (it.isSeries()) {
            List<Map<String, Object>> vs = new ArrayList<>();
            for (Var v : it.series) {
                OwnVar ov = o == null ? null : o.vars.get(v.code);
                double price = ov != null ? ov.price : v.retailPrice, profit = r2(price - v.distributorPrice);
                vs.add(m("id", ov == null ? null : ov.id, "code", v.code, "propName1", v.propName1,
                        "propValue1", v.propValue1, "propName2", v.propName2 == null ? "" : v.propName2,
                        "propValue2", v.propValue2,
                        "rangeMinPrice", v.rangeMinPrice, "rangeMaxPrice", v.rangeMaxPrice,
                        "isOnShelves", ov != null && ov.onShelves && o.onShelves ? 1 : 0,
                        "distributorPrice", v.distributorPrice, "retailPrice", price, "profit", profit,
                        "isChange", 0, "isOnShelvesYun", 1));
                rMin = Math.min(rMin, price);
                rMax = Math.max(rMax, price);
                dMin = Math.min(dMin, v.distributorPrice);
                dMax = Math.max(dMax, v.distributorPrice);
                pMin = Math.min(pMin, profit);
                pMax = Math.max(pMax, profit);
                range = Math.min(range, v.rangeMinPrice);
            }
            p.put("seriesProduct", vs);
        } else {
            rMin = rMax = o != null ? o.price : it.retailPrice;
            dMin = dMax = it.distributorPrice;
            pMin = pMax = r2(rMin - dMin);
            range = it.rangeMinPrice;
        }
        p.put("retailPrice", rMin);
        p.put("retailMinPrice", rMin);
        p.put("retailMaxPrice", rMax);
        p.put("distributorPrice", dMin);
        p.put("distributorMinPrice", dMin);
        p.put("distributorMaxPrice", dMax);
        p.put("rangeMinPrice", range);
        p.put("profit", pMin);
        p.put("minProfit", pMin);
        p.put("maxProfit", pMax);
        return p;
    }

    private static String highlight(String name, String word) {
        if (blank(word) || !name.contains(word.trim())) return name;
        return name.replace(word.trim(), "<em>" + word.trim() + "</em>");
    }

    private Map<String, Object> product(Ctx c, Own o) {
        return product(c, cat.item(o.code), o, null);
    }

    private Own mine(Ctx c, Item it) {
        return c.seller == null ? null : c.seller.ownByCode(it.code);
    }

    /** Sort key of a product row for the client's orderByFiled values. */
    private double sortKey(Ctx c, Item it, Own o, String field) {
        Map<String, Object> p = product(c, it, o, null);
        switch (field == null ? "" : field) {
            case "grossPrice":
            case "profit": return (Double) p.get("profit");
            case "costPrice": return (Double) p.get("distributorPrice");
            case "retailPrice": return (Double) p.get("retailPrice");
            case "updateTm": return o == null ? 0 : o.updated;
            default: return it.soldCount;
        }
    }

    private boolean matches(Item it, String word) {
        return blank(word) || it.name.contains(word.trim()) || it.code.equalsIgnoreCase(word.trim());
    }

    private Object listReply(Ctx c, List<Item> items, boolean hot) {
        final String field = str(c.req, "orderByFiled");
        final boolean asc = "asc".equalsIgnoreCase(str(c.req, "orderByAscDesc"));
        final Map<Item, Double> keys = new HashMap<>();
        for (Item it : items) keys.put(it, sortKey(c, it, mine(c, it), hot ? "saleCount" : field));
        Comparator<Item> cmp = Comparator.comparing(keys::get);
        items.sort(asc && !hot ? cmp : cmp.reversed());
        int pn = num(c.req, 1, "pageNumber");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Item it : page(items, pn, PAGE)) rows.add(product(c, it, mine(c, it), str(c.req, "searchWord")));
        boolean more = more(items, pn, PAGE);
        return m("data", rows, "list", rows, "hasMore", more, "loadDataEnd", !more,
                "pageNumber", Math.max(pn, 1), "total", items.size());
    }

    Object topCategories(Ctx c) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Catalog.TopCategory t : cat.topCategories) out.add(m("id", t.id, "categoryName", t.categoryName));
        return out;
    }

    Object distributorProducts(Ctx c) {
        String first = str(c.req, "firstCategoryId"), word = str(c.req, "searchWord");
        boolean all = blank(first) || first.equals("-1") || first.equals("0");
        List<Item> items = new ArrayList<>();
        for (Item it : cat.products) {
            if (!it.withdrawn && (all || first.equals(String.valueOf(it.firstCategoryId))) && matches(it, word)) {
                items.add(it);
            }
        }
        return listReply(c, items, false);
    }

    Object hotProducts(Ctx c) {
        List<Item> items = new ArrayList<>();
        for (Item it : cat.products) if (!it.withdrawn) items.add(it);
        return listReply(c, items, true);
    }

    Object myProducts(Ctx c) {
        int type = num(c.req, 0, "type");
        String word = str(c.req, "searchWord"), field = str(c.req, "orderByFiled");
        final boolean asc = "asc".equalsIgnoreCase(str(c.req, "orderByAscDesc"));
        final Map<Own, Double> keys = new HashMap<>();
        List<Own> owns = new ArrayList<>();
        for (Own o : c.seller.own.values()) {
            Item it = cat.item(o.code);
            if ((type == 1 && !o.onShelves) || (type == 2 && o.onShelves) || !matches(it, word)) continue;
            owns.add(o);
            keys.put(o, sortKey(c, it, o, field));
        }
        Comparator<Own> cmp = Comparator.comparing(keys::get);
        owns.sort(asc ? cmp : cmp.reversed());
        int pn = num(c.req, 1, "pageNumber");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Own o : page(owns, pn, PAGE)) rows.add(product(c, cat.item(o.code), o, word));
        return m("data", rows, "hasMore", more(owns, pn, PAGE), "pageNumber", Math.max(pn, 1), "total", owns.size());
    }

    Object productDetail(Ctx c) {
        String id = str(c.req, "id"), code = str(c.req, "code");
        Own o = c.seller == null || blank(id) ? null : c.seller.ownById(id);
        Item it = o != null ? cat.item(o.code) : cat.item(code);
        if (it == null || it.withdrawn) throw new Fail(NO_PRODUCT, "该商品已下架或不存在");
        if (o == null) o = mine(c, it);
        List<String> imgs = new ArrayList<>(), details = new ArrayList<>();
        for (int i = 1; i <= Math.max(1, it.gallery); i++) imgs.add(c.abs("img/p/" + it.code + "-g" + i + ".png"));
        for (int i = 1; i <= it.graphic; i++) details.add(c.abs("img/p/" + it.code + "-d" + i + ".png"));
        return m("desc", it.desc, "aboutAlbeRel", "正品保障 · 厂家直供 · 七天无理由退换",
                "product", product(c, it, o, null), "imgList", imgs, "graphicDetailList", details);
    }

    Object checkProductStatus(Ctx c) {
        Item it = visible(str(c.req, "code"));
        if (it == null) throw new Fail(NO_PRODUCT, "该商品已下架或不存在");
        Own o = mine(c, it);
        return m("productCode", it.code, "id", o == null ? null : o.id, "isOnShelves", o != null && o.onShelves ? 1 : 0);
    }

    private Double price(String s, double min) {
        if (blank(s)) return null;
        double d;
        try {
            d = Double.parseDouble(s.trim().replace("¥", ""));
        } catch (NumberFormatException e) {
            throw new Fail("价格格式不正确：" + s);
        }
        if (d + 1e-9 < min) throw new Fail("售价不能低于最低售价¥" + money(min));
        return r2(d);
    }

    /** putOnShelves / forwardProduct: take the listed codes into the store, on shelves. Checks all, then applies. */
    private List<Own> shelve(Ctx c, String recommand) {
        List<String> codes = strs(c.req, "codes"), prices = strs(c.req, "retailPrices");
        String catId = str(c.req, "categoryId");
        if (codes.isEmpty()) throw new Fail("请选择商品");
        if (!blank(catId)) category(c, catId);
        for (int pass = 0; pass < 2; pass++) {
            Map<String, Own> done = new LinkedHashMap<>();
            for (int i = 0; i < codes.size(); i++) {
                Item it = visible(codes.get(i));
                if (it == null) throw new Fail("商品已下架：" + codes.get(i));
                Var v = it.var(codes.get(i));
                Double p = price(i < prices.size() ? prices.get(i) : null,
                        v != null ? v.rangeMinPrice : it.isSeries() ? 0 : it.rangeMinPrice);
                if (pass == 0) continue;
                Own o = c.seller.ownByCode(it.code);
                if (o == null) {
                    o = new Own();
                    o.id = nextId();
                    o.code = it.code;
                    o.price = it.rangeMinPrice;
                    for (Var x : it.series) {
                        OwnVar ov = new OwnVar();
                        ov.id = nextId();
                        ov.code = x.code;
                        ov.price = x.rangeMinPrice;
                        o.vars.put(x.code, ov);
                    }
                    c.seller.own.put(o.id, o);
                }
                for (OwnVar ov : o.vars.values()) {
                    if (v == null || v.code.equals(ov.code)) {
                        ov.onShelves = true;
                        if (p != null) ov.price = Math.max(p, it.var(ov.code).rangeMinPrice);
                    }
                }
                if (p != null && !it.isSeries()) o.price = p;
                o.onShelves = true;
                if (!blank(catId)) o.categoryId = catId;
                if (recommand != null) o.recommand = recommand;
                o.updated = System.currentTimeMillis();
                done.put(o.id, o);
            }
            if (pass == 1) return new ArrayList<>(done.values());
        }
        throw new IllegalStateException();
    }

    Object forwardProduct(Ctx c) {
        List<Own> owns = shelve(c, str(c.req, "recommand") == null ? "" : str(c.req, "recommand"));
        return product(c, owns.get(0));
    }

    Object updateShelvesProduct(Ctx c) {
        List<String> ids = strs(c.req, "ids"), prices = strs(c.req, "retailPrices");
        String catId = str(c.req, "categoryId");
        if (ids.isEmpty()) throw new Fail("请选择商品");
        if (!blank(catId)) category(c, catId);
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; i < ids.size(); i++) {
                Own o = own(c, ids.get(i));
                Item it = cat.item(o.code);
                OwnVar ov = null;
                for (OwnVar x : o.vars.values()) if (x.id.equals(ids.get(i))) ov = x;
                Double p = price(i < prices.size() ? prices.get(i) : null,
                        ov != null ? it.var(ov.code).rangeMinPrice : it.isSeries() ? 0 : it.rangeMinPrice);
                if (pass == 0) continue;
                for (OwnVar x : o.vars.values()) {
                    if (ov == null || x == ov) {
                        x.onShelves = true;
                        if (p != null) x.price = Math.max(p, it.var(x.code).rangeMinPrice);
                    }
                }
                if (p != null && ov == null) o.price = p;
                if (!blank(catId)) o.categoryId = catId;
                o.onShelves = true;
                o.updated = System.currentTimeMillis();
            }
        }
        return new Reply("修改成功");
    }

    Object updateShelvesProductList(Ctx c) {
        String catId = str(c.req, "categoryId");
        if (!blank(catId)) category(c, catId);
        List<Own> owns = new ArrayList<>();
        for (String id : strs(c.req, "ids")) owns.add(own(c, id));
        for (Own o : owns) o.categoryId = blank(catId) ? null : catId;
        return new Reply("修改分类成功");
    }

    Object setShelves(Ctx c, boolean on) {
        List<Own> owns = new ArrayList<>();
        for (String id : strs(c.req, "ids")) owns.add(own(c, id));
        if (owns.isEmpty()) throw new Fail("请选择商品");
        for (Own o : owns) {
            if (on && visible(o.code) == null) throw new Fail("商品已被运营下架，无法上架");
        }
        for (Own o : owns) {
            o.onShelves = on;
            o.updated = System.currentTimeMillis();
        }
        return new Reply(on ? "上架成功" : "下架成功");
    }

    Object deleteMyProducts(Ctx c) {
        List<Own> owns = new ArrayList<>();
        for (String id : strs(c.req, "ids")) owns.add(own(c, id));
        if (owns.isEmpty()) throw new Fail("请选择商品");
        for (Own o : owns) c.seller.own.remove(o.id);
        return new Reply("删除成功");
    }

    Object forward(Ctx c, int delta) {
        Own o = own(c, str(c.req, "id"));
        o.forwardCount = Math.max(0, o.forwardCount + delta);
        if (delta > 0) o.onShelves = visible(o.code) != null || o.onShelves;
        return new Reply(delta > 0 ? "推广成功" : "取消推广成功");
    }

    Object availableProducts(Ctx c) {
        String catId = str(c.req, "categoryId");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Own o : c.seller.own.values()) {
            if (catId == null || !catId.equals(o.categoryId)) out.add(product(c, o));
        }
        return out;
    }

    Object forwardCodeImage(Ctx c) {
        String id = str(c.req, "id");
        Own o = blank(id) ? null : c.seller.ownById(id);
        if (o != null) return c.abs("qr/product/" + o.id + ".png");
        if (visible(id) != null) return c.abs("qr/item/" + cat.item(id).code + ".png");
        throw new Fail("商品不存在");
    }

    // ------------------------------------------------------------------ categories

    private int countIn(Seller s, String catId) {
        int n = 0;
        for (Own o : s.own.values()) if (catId.equals(o.categoryId)) n++;
        return n;
    }

    Object categoryList(Ctx c) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Category k : c.seller.categories.values()) {
            out.add(m("id", k.id, "name", k.name, "productionsCount", String.valueOf(countIn(c.seller, k.id))));
        }
        return out;
    }

    private String categoryName(Ctx c, String exceptId) {
        String name = need(c.req, "name", "分类名称不能为空");
        if (name.length() > 10) throw new Fail("分类名称不能超过10个字");
        for (Category k : c.seller.categories.values()) {
            if (k.name.equals(name) && !k.id.equals(exceptId)) throw new Fail("分类名称已存在");
        }
        return name;
    }

    Object createCategory(Ctx c) {
        Category k = new Category();
        k.name = categoryName(c, null);
        k.id = nextId();
        c.seller.categories.put(k.id, k);
        return k.id;
    }

    Object updateCategory(Ctx c) {
        Category k = category(c, str(c.req, "id"));
        k.name = categoryName(c, k.id);
        return new Reply("修改成功");
    }

    Object deleteCategory(Ctx c) {
        Category k = category(c, str(c.req, "id"));
        c.seller.categories.remove(k.id);
        for (Own o : c.seller.own.values()) if (k.id.equals(o.categoryId)) o.categoryId = null;
        return new Reply("删除成功");
    }

    Object categoryDetail(Ctx c) {
        Category k = category(c, str(c.req, "categoryId", "id"));
        List<Map<String, Object>> products = new ArrayList<>();
        for (Own o : c.seller.own.values()) if (k.id.equals(o.categoryId)) products.add(product(c, o));
        return m("id", k.id, "name", k.name, "productionsCount", String.valueOf(products.size()), "products", products);
    }

    Object moveToCategory(Ctx c, boolean add) {
        Category k = category(c, str(c.req, "categoryId"));
        List<Own> owns = new ArrayList<>();
        for (String id : strs(c.req, "ids")) owns.add(own(c, id));
        if (owns.isEmpty()) throw new Fail("请选择商品");
        for (Own o : owns) {
            if (add) o.categoryId = k.id;
            else if (k.id.equals(o.categoryId)) o.categoryId = null;
        }
        return new Reply(add ? "添加成功" : "移除成功");
    }

    // ------------------------------------------------------------------ store

    /** An image given as an http URL (kept), or Base64 (stored as an upload); returns a path or URL, or null. */
    String image(String value) {
        if (blank(value)) return null;
        String v = value.trim();
        if (v.startsWith("http://") || v.startsWith("https://")) return v;
        if (v.startsWith("data:") && v.contains(",")) v = v.substring(v.indexOf(',') + 1);
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(v.replace('-', '+').replace('_', '/'));
        } catch (IllegalArgumentException e) {
            throw new Fail("图片数据无法解析");
        }
        String type = Pics.typeOf(bytes);
        if (type == null) throw new Fail("图片格式不支持");
        String name = nextId() + "." + type.substring(6);
        uploads.put(name, bytes);
        return "img/u/" + name;
    }

    Map<String, Object> storeJson(Ctx c, Seller.Shop s) {
        Map<String, Object> out = m("id", s.id, "name", s.name, "url", c.abs("page/store/" + s.id),
                "qrCodeImg", c.abs("qr/store/" + s.id + ".png"), "img", c.abs(s.img));
        out.putAll(s.info);
        return out;
    }

    /** createStore and updateStore: one store per seller, so each is an upsert. */
    Object saveStore(Ctx c, boolean create) {
        JsonElement e = c.req.get("store");
        JsonObject in = e instanceof JsonObject ? (JsonObject) e : c.req;
        Seller.Shop s = c.seller.shop;
        String name = str(in, "name");
        if ((s == null || name != null) && blank(name)) throw new Fail("店铺名称不能为空");
        String img = image(str(in, "img", "imgData", "imgBase64"));
        boolean fresh = s == null;
        if (fresh) {
            s = new Seller.Shop();
            s.id = nextId();
        }
        if (name != null) s.name = name.trim();
        if (img != null) s.img = img;
        if (s.img == null) s.img = "img/store/" + s.id + ".png";
        for (String k : Seller.Shop.INFO) {
            if (str(in, k) != null) s.info.put(k, str(in, k));
        }
        if (fresh) {
            c.seller.shop = s;
            c.seller.orders = new ArrayList<>(cat.orders);
        }
        Map<String, Object> full = storeJson(c, s);
        return m("id", s.id, "url", full.get("url"), "qrCodeImg", full.get("qrCodeImg"), "img", full.get("img"));
    }

    private Seller.Shop shop(Ctx c) {
        if (c.seller.shop == null) throw new Fail("请先创建店铺");
        return c.seller.shop;
    }

    Object storeSummary(Ctx c) {
        int paid = 0;
        double today = 0;
        String day = fmt(System.currentTimeMillis(), "yyyyMMdd");
        for (Catalog.Order o : c.seller.orders) {
            if (o.status < 1) continue;
            paid++;
            if (fmt(cat.paid(o), "yyyyMMdd").equals(day)) today += cat.goodsAmount(o) + o.postCost;
        }
        Map<String, Object> sum = m("store", c.seller.shop == null ? null : storeJson(c, c.seller.shop),
                "paymentCount", paid, "totalOrder", c.seller.orders.size(), "todayPayment", r2(today));
        Map<String, Object> out = new LinkedHashMap<>(sum);
        out.put("summary", sum);
        return out;
    }

    Object forwardStore(Ctx c) {
        return c.abs("qr/store/" + shop(c).id + ".png");
    }

    private int soldBy(Seller s) {
        int n = 0;
        for (Catalog.Order o : s.orders) if (o.status >= 1) n += cat.count(o);
        return n;
    }

    Object saleRank(Ctx c) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Catalog.RankStore r : cat.rankStores) {
            out.add(m("id", r.id, "storeImage", c.abs("img/store/" + r.id + ".png"), "name", r.name,
                    "countSale", r.countSale));
        }
        for (Seller s : accounts.values()) {
            if (s.shop != null) {
                out.add(m("id", s.shop.id, "storeImage", c.abs(s.shop.img), "name", s.shop.name, "countSale", soldBy(s)));
            }
        }
        out.sort((a, b) -> (Integer) b.get("countSale") - (Integer) a.get("countSale"));
        return out;
    }

    // ------------------------------------------------------------------ orders

    private Catalog.Order order(Ctx c, String id) {
        for (Catalog.Order o : c.seller.orders) if (o.id.equals(id)) return o;
        throw new Fail("订单不存在");
    }

    private String itemImg(Ctx c, Catalog.OrderItem oi) {
        return c.abs("img/p/" + oi.code + ".png");
    }

    Object orderList(Ctx c) {
        int status = num(c.req, -1, "status");
        int pn = num(c.req, 1, "pageNumber", "currentPage", "requestPage", "page");
        int size = num(c.req, 20, "pageSize");
        size = size <= 0 ? 20 : size;
        List<Catalog.Order> all = new ArrayList<>();
        for (Catalog.Order o : c.seller.orders) if (status < 0 || o.status == status) all.add(o);
        all.sort(Comparator.comparingLong(o -> o.minutesAgo));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Catalog.Order o : page(all, pn, size)) {
            List<Map<String, Object>> items = new ArrayList<>();
            for (Catalog.OrderItem oi : o.items) {
                String prop = cat.propValue(oi);
                items.add(m("name", cat.item(oi.code).name, "price", money(cat.price(oi)), "type",
                        prop.isEmpty() ? "默认" : prop, "count", oi.count, "propValue", prop, "imgUrl", itemImg(c, oi)));
            }
            rows.add(m("id", o.id, "time", cat.created(o), "status", Catalog.statusName(o.status),
                    "statusName", Catalog.statusName(o.status), "storeName", c.seller.shop.name, "productInfo", items,
                    "totalAmount", money(cat.goodsAmount(o) + o.postCost), "postCost", money(o.postCost),
                    "profit", money(cat.profit(o)), "showLookLogistics", o.status >= 2 && !o.parcels.isEmpty(),
                    "totalCount", cat.count(o)));
        }
        int pages = (all.size() + size - 1) / size;
        return m("list", rows, "pageNumber", Math.max(pn, 1), "currentPage", Math.max(pn, 1), "pageSize", size,
                "total", all.size(), "totalPage", pages, "hasMore", more(all, pn, size));
    }

    Object orderDetail(Ctx c) {
        Catalog.Order o = order(c, str(c.req, "id", "orderId"));
        List<Map<String, Object>> items = new ArrayList<>();
        for (Catalog.OrderItem oi : o.items) {
            items.add(m("name", cat.item(oi.code).name, "price", money(cat.price(oi)), "count", oi.count,
                    "propValue", cat.propValue(oi), "imgUrl", itemImg(c, oi), "storeName", c.seller.shop.name));
        }
        Catalog.Parcel p = o.parcels.isEmpty() ? null : o.parcels.get(0);
        Catalog.Trace last = p == null || p.traces.isEmpty() ? null : p.traces.get(p.traces.size() - 1);
        return m("id", o.id, "status", o.status, "statusName", Catalog.statusName(o.status),
                "goodsAmountPrice", money(cat.goodsAmount(o)), "shipPrice", money(o.postCost),
                "totalAmount", money(cat.goodsAmount(o) + o.postCost), "profit", money(cat.profit(o)),
                "createTime", cat.created(o), "shipMethod", "快递", "payMethod", o.status >= 1 ? "微信支付" : "",
                "paid", o.status >= 1, "paymentTime", o.status >= 1 ? cat.paid(o) : null,
                "expressName", p == null ? "" : p.expressName, "trackingNo", p == null ? "" : p.shipNo,
                "expressInfo", last == null ? "" : last.desc, "receiver", o.receiver, "list", items);
    }

    Object orderSummary(Ctx c) {
        int[] n = new int[4];
        for (Catalog.Order o : c.seller.orders) if (o.status >= 0 && o.status < 4) n[o.status]++;
        return m("unPayCount", n[0], "unSendCount", n[1], "shipedCount", n[2], "doneCount", n[3]);
    }

    Object shipInfo(Ctx c) {
        Catalog.Order o = order(c, str(c.req, "id"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Catalog.Parcel p : o.parcels) out.add(m("shipNo", p.shipNo, "expressName", p.expressName, "orderId", o.id));
        return out;
    }

    Object traces(Ctx c) {
        String no = str(c.req, "id", "shipNo", "billCode");
        for (Catalog.Order o : c.seller.orders) {
            for (Catalog.Parcel p : o.parcels) {
                if (!p.shipNo.equals(no)) continue;
                Catalog.OrderItem oi = o.items.get(Math.min(p.itemIndex, o.items.size() - 1));
                List<Map<String, Object>> list = new ArrayList<>();
                for (Catalog.Trace t : p.traces) {
                    list.add(0, m("desc", t.desc, "scanDate", fmt(cat.ago(t.minutesAgo), "yyyy-MM-dd HH:mm:ss")));
                }
                return m("productSalesName", cat.item(oi.code).name, "scanType", o.status == 3 ? "已签收" : "运输中",
                        "shipType", p.expressName, "billCode", p.shipNo, "masterUrl", itemImg(c, oi), "list", list);
            }
        }
        throw new Fail("未查询到物流信息");
    }

    // ------------------------------------------------------------------ assets

    /** The real-name review, decided from the submitted ID number: 3 not submitted, 0 approved (a well-formed number), 2 rejected. */
    private static int review(Seller s) {
        if (s.idCardNo == null) return 3;
        return s.idCardNo.matches("\\d{15}|\\d{17}[\\dXx]") ? 0 : 2;
    }

    /** Profit of the store's orders: [0] settled (orders done), [1] pending (paid, not done). */
    private double[] earnings(Seller s) {
        double[] e = new double[2];
        for (Catalog.Order o : s.orders) {
            if (o.status == 3) e[0] += cat.profit(o);
            else if (o.status >= 1) e[1] += cat.profit(o);
        }
        return e;
    }

    private double available(Seller s) {
        double out = 0;
        for (Seller.Withdraw w : s.withdrawals) if (w.status != 1 && w.status != 4) out += w.amount;
        return r2(earnings(s)[0] - out);
    }

    Object assetSummary(Ctx c) {
        Seller s = c.seller;
        double[] e = earnings(s);
        double withdrawing = 0;
        for (Seller.Withdraw w : s.withdrawals) if (w.status == 2 || w.status == 3) withdrawing += w.amount;
        String[] texts = {"提现", "审核中", "认证失败，重新认证", "实名认证"};
        double avail = available(s);
        int status = review(s);
        return m("reviewStatus", status, "review", texts[status], "account", s.payAccount,
                "available", avail, "availableString", money(avail), "profit", money(e[0] + e[1]),
                "pending", money(e[1]), "withDrawing", money(withdrawing));
    }

    Object bindPayment(Ctx c) {
        Seller s = c.seller;
        String name = need(c.req, "name", "请输入支付宝姓名"), account = need(c.req, "account", "请输入支付宝账号");
        String idName = need(c.req, "idCardname", "请输入身份证姓名"), idNo = need(c.req, "idCardNo", "请输入身份证号");
        List<String> imgs = strs(c.req, "imgList");
        if (imgs.size() < 2 || blank(imgs.get(0)) || blank(imgs.get(1))) throw new Fail("请上传身份证正反面照片");
        List<String> stored = new ArrayList<>();
        for (String i : imgs) stored.add(image(i));
        s.payType = str(c.req, "type") == null ? "ALIPAY" : str(c.req, "type");
        s.payName = name;
        s.payAccount = account;
        s.idCardName = idName;
        s.idCardNo = idNo;
        s.idImgs = stored;
        return new Reply("提交成功，请等待审核");
    }

    Object getBindPayment(Ctx c) {
        Seller s = c.seller;
        if (s.payAccount == null) throw new Fail("尚未绑定支付账户");
        List<String> imgs = new ArrayList<>();
        for (String i : s.idImgs) imgs.add(c.abs(i));
        return m("type", s.payType, "name", s.payName, "account", s.payAccount, "idCardname", s.idCardName,
                "idCardNo", s.idCardNo, "imgList", imgs);
    }

    Object updatePaymentAccount(Ctx c) {
        Seller s = c.seller;
        if (s.payAccount == null) throw new Fail("尚未绑定支付账户");
        s.payName = need(c.req, "name", "请输入支付宝姓名");
        s.payAccount = need(c.req, "account", "请输入支付宝账号");
        return new Reply("修改成功");
    }

    Object getPaid(Ctx c) {
        Seller s = c.seller;
        if (review(s) != 0) throw new Fail("实名认证通过后才能提现");
        String a = need(c.req, "amount", "请输入提现金额");
        double amount;
        try {
            amount = r2(Double.parseDouble(a));
        } catch (NumberFormatException e) {
            throw new Fail("提现金额格式不正确");
        }
        if (amount <= 0) throw new Fail("提现金额必须大于0");
        if (amount > available(s) + 1e-9) throw new Fail("可提现金额不足");
        Seller.Withdraw w = new Seller.Withdraw();
        w.id = nextId();
        w.amount = amount;
        w.account = blank(str(c.req, "account")) ? s.payAccount : str(c.req, "account");
        w.payee = s.payName;
        w.status = 0;
        w.time = System.currentTimeMillis();
        s.withdrawals.add(0, w);
        return m("id", w.id, "amount", w.amount, "account", w.account, "time", w.time, "status", w.status);
    }

    Object withdrawHistory(Ctx c) {
        String year = str(c.req, "year"), month = str(c.req, "month");
        List<Map<String, Object>> out = new ArrayList<>();
        Calendar cal = Calendar.getInstance();
        for (Seller.Withdraw w : c.seller.withdrawals) {
            cal.setTimeInMillis(w.time);
            if (!blank(year) && !year.equals(String.valueOf(cal.get(Calendar.YEAR)))) continue;
            if (!blank(month) && num(c.req, 0, "month") != cal.get(Calendar.MONTH) + 1) continue;
            out.add(m("id", w.id, "amount", w.amount, "status", w.status, "payee", w.payee, "account", w.account,
                    "time", fmt(w.time, "yyyy-MM-dd HH:mm:ss")));
        }
        return m("list", out, "page", 1);
    }

    Object withdrawDetail(Ctx c) {
        String id = str(c.req, "id");
        for (Seller.Withdraw w : c.seller.withdrawals) {
            if (w.id.equals(id)) {
                return m("id", w.id, "account", w.account, "amount", w.amount, "status", w.status, "payee", w.payee,
                        "time", w.time, "reason", w.status == 1 || w.status == 4 ? "账户信息有误" : "");
            }
        }
        throw new Fail("提现记录不存在");
    }

    Object paymentList(Ctx c) {
        boolean settled = num(c.req, 0, "status") == 0;
        List<Catalog.Order> orders = new ArrayList<>(c.seller.orders);
        orders.sort(Comparator.comparingLong(o -> o.minutesAgo));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Catalog.Order o : orders) {
            if (o.status < 1 || (o.status == 3) != settled) continue;
            String name = cat.item(o.items.get(0).code).name + (o.items.size() > 1 ? "等" + o.items.size() + "件商品" : "");
            out.add(m("time", cat.paid(o), "desc", settled ? "订单收益（已结算）" : "订单收益（待结算）",
                    "productName", name, "profit", "+" + money(cat.profit(o)), "profitStatus", settled,
                    "orderNum", o.id));
        }
        return m("list", out);
    }

    // ------------------------------------------------------------------ home

    Object firstPage(Ctx c) {
        List<Catalog.Floor> floors = new ArrayList<>(cat.floors);
        floors.sort(Comparator.comparingInt(f -> f.floorPosition));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Catalog.Floor f : floors) {
            List<Map<String, Object>> data = new ArrayList<>();
            for (JsonObject d : f.floorData) {
                Map<String, Object> x = new LinkedHashMap<>();
                for (Map.Entry<String, JsonElement> e : d.entrySet()) {
                    JsonPrimitive v = e.getValue().getAsJsonPrimitive();
                    x.put(e.getKey(), v.isNumber() ? (Object) v.getAsInt() : v.getAsString());
                }
                Item it = visible((String) x.get("productCode"));
                if (it != null) {
                    Own o = mine(c, it);
                    Map<String, Object> p = product(c, it, o, null);
                    x.put("productName", it.name);
                    x.put("price", money((Double) p.get("retailPrice")));
                    x.put("profit", money((Double) p.get("profit")));
                    if (o != null) x.put("productId", o.id);
                    if (!x.containsKey("uploadImage")) x.put("uploadImage", "p/" + it.code);
                }
                if (x.containsKey("uploadImage")) x.put("uploadImage", c.abs(imagePath((String) x.get("uploadImage"))));
                if (x.containsKey("linkUrl")) x.put("linkUrl", c.abs((String) x.get("linkUrl")));
                for (String k : new String[]{"mainTitle", "subTitle", "iconName", "linkUrl", "specialId"}) {
                    if (!x.containsKey(k)) x.put(k, "");
                }
                data.add(x);
            }
            list.add(m("floorType", f.floorType, "itemType", f.floorType, "floorPosition", f.floorPosition,
                    "floorData", data));
        }
        return m("list", list);
    }

    /** Data-file image names ("floor/banner1") become generated-image paths ("img/floor/banner1.png"). */
    static String imagePath(String name) {
        return name.startsWith("http") || name.startsWith("img/") ? name : "img/" + name + ".png";
    }

    Object specialPage(Ctx c) {
        Catalog.Special s = cat.special(str(c.req, "specialId"));
        if (s == null) throw new Fail("专题不存在");
        List<Map<String, Object>> list = new ArrayList<>();
        for (String code : s.codes) {
            Item it = visible(code);
            if (it != null) list.add(product(c, it, mine(c, it), null));
        }
        return m("specialId", s.id, "title", s.title, "image", c.abs(imagePath(s.image)), "list", list);
    }

    // ------------------------------------------------------------------ accounts (SSO gateway)

    private static String phone(JsonObject req) {
        String p = str(req, "phone", "account", "mobile");
        if (p == null || !p.trim().matches("1\\d{10}")) throw new Fail("请输入正确的手机号");
        return p.trim();
    }

    private void checkCode(String phone, String code) {
        String[] c = codes.get(phone);
        if (c == null || System.currentTimeMillis() > Long.parseLong(c[1])) throw new Fail("验证码已过期，请重新获取");
        if (!c[0].equals(code == null ? "" : code.trim())) throw new Fail("验证码错误");
        codes.remove(phone);
    }

    private static String password(JsonObject req) {
        String p = str(req, "password", "pwd");
        if (p == null || p.length() < 6 || p.length() > 20) throw new Fail("密码长度应为6-20位");
        return p;
    }

    /** A new token for the seller, and the login reply: token, user, and the store if the seller has one. */
    private Map<String, Object> session(Ctx c, Seller s) {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder t = new StringBuilder();
        for (byte x : b) t.append(String.format("%02x", x));
        sessions.put(t.toString(), s);
        Map<String, Object> user = m("id", s.id, "name", s.name, "phone", s.phone,
                "storeId", s.shop == null ? null : s.shop.id);
        return m("token", t.toString(), "user", user, "store", s.shop == null ? null : storeJson(c, s.shop));
    }

    Object sendVerifyCode(Ctx c) {
        String phone = phone(c.req);
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis() + CODE_MS)});
        System.out.println("verify code for " + phone + ": " + code);
        return new Reply("验证码已发送");
    }

    Object register(Ctx c) {
        String phone = phone(c.req);
        if (accounts.containsKey(phone)) throw new Fail("该手机号已注册");
        String pwd = password(c.req);
        checkCode(phone, str(c.req, "verifyCode", "code"));
        Seller s = new Seller(nextId(), phone);
        s.password = pwd;
        s.name = phone.substring(0, 3) + "****" + phone.substring(7);
        JsonElement auth = c.req.get("authEntity");
        s.auth = auth != null && auth.isJsonObject() ? auth.getAsJsonObject() : null;
        System.out.println("registered " + phone + ", third-party authorization: " + (s.auth == null ? "none" : s.auth));
        accounts.put(phone, s);
        return session(c, s);
    }

    Object login(Ctx c) {
        String account = str(c.req, "account", "phone", "userName", "loginName");
        Seller s = account == null ? null : accounts.get(account.trim());
        if (s == null || s.password == null) throw new Fail("该账号未注册");
        if (!s.password.equals(str(c.req, "password", "pwd"))) throw new Fail("密码错误");
        return session(c, s);
    }

    Object innerLogin(Ctx c) {
        String appid = str(c.req, "appid", "appId"), token = str(c.req, "accessToken", "token");
        if (blank(appid) || blank(token)) throw new Fail("登录授权无效");
        Seller s = accounts.get(appid.trim());
        if (s == null) {
            s = new Seller(nextId(), appid.trim());
            s.name = appid.trim();
            accounts.put(appid.trim(), s);
        }
        return session(c, s);
    }

    Object resetPassword(Ctx c) {
        String phone = phone(c.req);
        Seller s = accounts.get(phone);
        if (s == null) throw new Fail("该账号未注册");
        String pwd = password(c.req);
        checkCode(phone, str(c.req, "verifyCode", "code"));
        s.password = pwd;
        return new Reply("密码重置成功");
    }
}
