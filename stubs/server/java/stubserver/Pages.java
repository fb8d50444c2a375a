/* Part of the stand-in for the seller app's back-end servers (see StubServer.java). */
package stubserver;

import java.util.Map;

/** The plain HTML pages behind store, product and special-page URLs. Caller holds the Api lock. */
final class Pages {
    private Pages() {
    }

    /** The page at /page/&lt;path&gt;, or null if it names nothing. */
    static String page(Api api, Api.Ctx c, String path) {
        String[] p = path.split("/");
        if (p.length != 2) return null;
        for (Seller s : api.accounts.values()) {
            Api.Ctx sc = new Api.Ctx(c.req, s, c.base);
            if (p[0].equals("store") && s.shop != null && s.shop.id.equals(p[1])) return store(api, sc, s);
            Seller.Own o = p[0].equals("product") ? s.own.get(p[1]) : null;
            if (o != null) {
                Catalog.Item it = api.cat.item(o.code);
                boolean shown = o.onShelves && !it.withdrawn;
                return product(api.product(sc, it, o, null), shown ? it.desc : "该商品已下架",
                        s.shop == null ? null : "<p><a href=\"" + c.abs("page/store/" + s.shop.id) + "\">"
                                + esc(s.shop.name) + "</a></p>");
            }
        }
        if (p[0].equals("item")) {
            Catalog.Item it = api.cat.item(p[1]);
            if (it == null) return null;
            return product(api.product(c, it, null, null), it.withdrawn ? "该商品已下架" : it.desc, null);
        }
        if (p[0].equals("special")) {
            Catalog.Special sp = api.cat.special(p[1]);
            if (sp == null) return null;
            StringBuilder b = new StringBuilder("<img src=\"" + c.abs(Api.imagePath(sp.image)) + "\" width=\"100%\">");
            for (String code : sp.codes) {
                Catalog.Item it = api.cat.item(code);
                if (it != null && !it.withdrawn) row(b, api.product(c, it, null, null));
            }
            return html(sp.title, b.toString());
        }
        return null;
    }

    private static String store(Api api, Api.Ctx c, Seller s) {
        Seller.Shop shop = s.shop;
        StringBuilder b = new StringBuilder();
        b.append("<img src=\"").append(c.abs(shop.img)).append("\" width=\"80\" height=\"80\">");
        String[][] lines = {{"introduction", ""}, {"bossName", "店长："}, {"bossPhone", "店长电话："},
                {"csrWeixin", "客服微信："}, {"csrQQ", "客服QQ："}};
        for (String[] l : lines) {
            if (shop.info.get(l[0]) != null) b.append("<p>").append(l[1]).append(esc(shop.info.get(l[0]))).append("</p>");
        }
        int n = 0;
        for (Seller.Own o : s.own.values()) {
            Catalog.Item it = api.cat.item(o.code);
            if (o.onShelves && !it.withdrawn) {
                row(b, api.product(c, it, o, null));
                n++;
            }
        }
        if (n == 0) b.append("<p>店铺暂无商品</p>");
        return html(shop.name, b.toString());
    }

    private static void row(StringBuilder b, Map<String, Object> p) {
        b.append("<div style=\"margin:8px 0\"><a href=\"").append(p.get("url")).append("\"><img src=\"")
                .append(p.get("imgUrl")).append("\" width=\"60\" height=\"60\"> ").append(esc((String) p.get("productName")))
                .append("</a> ¥").append(Api.money((Double) p.get("retailPrice"))).append("</div>");
    }

    private static String product(Map<String, Object> p, String desc, String footer) {
        String body = "<img src=\"" + p.get("masterImageUrl") + "\" width=\"100%\"><p>¥"
                + Api.money((Double) p.get("retailPrice")) + "</p><p>" + esc(desc) + "</p>"
                + (footer == null ? "" : footer);
        return html((String) p.get("productName"), body);
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" "
                + "content=\"width=device-width,initial-scale=1\"><title>" + esc(title) + "</title></head><body><h1>"
                + esc(title) + "</h1>" + body + "</body></html>";
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
