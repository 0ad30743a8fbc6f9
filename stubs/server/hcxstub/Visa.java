// Stand-in for the app's server: visa products, orders, refunds, order materials and the payment (Alipay/WeChat) stand-ins.
package hcxstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.*;
import java.util.stream.Collectors;

import static hcxstub.StubServer.*;

class Visa {
    static final Map<String, JsonObject> orders = new LinkedHashMap<>();   // orderNumber -> order (with "userId")
    static final Map<Long, JsonObject> mats = new LinkedHashMap<>();       // order material id -> {id, orderId, orderNumber, materialsId, matUrl}
    static final long PAY_MINUTES = 30;

    static void reset() { orders.clear(); mats.clear(); }

    static void forget(String uid) {
        orders.values().removeIf(o -> str(o, "userId").equals(uid));
        mats.values().removeIf(m -> !orders.containsKey(str(m, "orderNumber")));
    }

    static void routes() {
        route("GET", "/api/res/procuctType/getProductTypeList", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject t : list("productTypes")) l.add(put(t.deepCopy(), "status", "0", "sort", str(t, "id"), "remark", "", "typeUrl", "rqfile/type/" + id(t) + ".png"));
            return data(l);
        });
        route("GET", "/api/res/procuct/getProductList", Visa::productList);
        route("GET", "/api/res/product/getProduceCountry", r -> {
            Set<Long> used = list("products").stream().map(p -> p.get("countryId").getAsLong()).collect(Collectors.toSet());
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : list("countries")) if (used.contains(id(c))) l.add(o("id", id(c), "name", str(c, "countryName")));
            return rows(l);
        });
        route("GET", "/api/res/product/getProduceType", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject t : list("productTypes")) l.add(o("id", id(t), "name", str(t, "typeName")));
            return rows(l);
        });
        route("GET", "/api/res/procuct/getProductDetails", r -> withProduct(r.l("productId", -1), p -> data(detail(p))));
        route("GET", "/api/res/procuct/getProduct", r -> withProduct(r.l("productId", -1), p -> data(detail(p))));
        route("GET", "/api/res/search/product", r -> page(rowsOf(search(r.s("searchValue"), true)), r, 10));
        route("GET", "/api/res/search/otherProduct", r -> page(rowsOf(search(r.s("searchValue"), false)), r, 10));
        route("GET", "/api/res/collectProduct", r -> data(Schools.collected(Schools.userParam(r), 4, r.l("productId", -1)) ? 1 : 0));
        route("POST", "/api/res/collect/putAndoffCollectP", r -> {
            if (r.user() == null) return needLogin();
            if (byId("products", r.l("productId", -1)) == null) return fail(500, "产品不存在");
            return Schools.toggle(r.uid(), 4, r.l("productId", -1), r.i("type", 0) == 0);
        });
        route("GET", "/api/res/collect/getCollectPrList", r -> r.user() == null ? needLogin() : rows(rowsOf(Schools.collectedOf(r.uid(), 4, "products"))));
        // orders
        route("POST", "/api/res/order/placeAnOrder", Visa::placeOrder);
        route("GET", "/api/res/order/getResAllOrder", Visa::orderList);
        route("GET", "/api/res/order/getOrderDetails", r -> withOrder(r, "orderNum", o -> data(orderView(o, true))));
        route("GET", "/api/res/order/getResOrderCount", r -> {
            if (r.user() == null) return needLogin();
            int[] n = new int[9];
            for (JsonObject o : mine(r)) n[o.get("orderStatus").getAsInt()]++;
            return data(o("pendingPaymentCount", n[0], "haveInHandCount", n[2], "completedCount", n[3], "refundCount", n[4] + n[5] + n[6] + n[7], "cancelCount", n[1]));
        });
        route("POST", "/api/res/order/cancelOrder", r -> withOrder(r, "orderNum", o -> {
            if (status(o) != 0) return fail(500, "当前订单不可取消");
            o.addProperty("orderStatus", 1);
            return ok("订单已取消");
        }));
        route("POST", "/api/res/order/delOrder", r -> withOrder(r, "orderNum", o -> {
            if (status(o) != 1 && status(o) != 3 && status(o) != 8) return fail(500, "当前订单不可删除");
            orders.remove(str(o, "orderNumber"));
            return ok("删除成功");
        }));
        route("GET", "/api/res/order/getRefunNode", r -> withOrder(r, "orderNum", o -> status(o) == 2 ? ok("可以申请退款") : fail(500, "当前订单状态不可申请退款")));
        route("PUT", "/api/res/order/applyRefund", r -> withOrder(r, "orderNumber", o -> {
            if (status(o) != 2) return fail(500, "当前订单状态不可申请退款");
            if (!r.has("refundType")) return fail(500, "请选择退款原因");
            if (!r.has("refundCause")) return fail(500, "退款描述不可为空");
            put(o, "orderStatus", 4, "refundType", r.i("refundType", 0), "refundCause", r.s("refundCause"), "refundTime", now());
            return ok("退款申请已提交");
        }));
        route("POST", "/api/res/order/cancelRefund", r -> withOrder(r, "orderNum", o -> {
            if (status(o) != 4) return fail(500, "当前退款不可撤销");
            put(o, "orderStatus", 2, "refundType", 0, "refundCause", "", "refundTime", "");
            return ok("已撤销退款申请");
        }));
        // order materials
        route("GET", "/api/res/order/getOrderMat", r -> withOrder(r, "orderNum", o -> data(materials(o))));
        route("POST", "/api/res/info/upFileByCustomer", r -> r.user() == null ? needLogin() : Account.upload(r));
        route("POST", "/api/res/order/addOrderMat", r -> withOrder(r, "orderNumber", o -> {
            if (status(o) != 2) return fail(500, "当前订单不可上传材料");
            long matId = r.l("materialsId", -1);
            if (mat(o, matId) == null) return fail(500, "材料项不存在");
            if (!r.has("matUrl")) return fail(500, "请先上传文件");
            long id = nextId();
            mats.put(id, StubServer.o("id", id, "orderMatId", id, "orderId", o.get("id"), "orderNumber", str(o, "orderNumber"), "materialsId", matId, "matUrl", r.s("matUrl"), "createTime", now()));
            return put(ok("上传成功"), "data", mats.get(id));
        }));
        route("PUT", "/api/res/order/updateOrderMat", r -> {
            JsonObject m = ownMat(r, r.l("id", -1));
            if (m == null) return r.user() == null ? needLogin() : fail(500, "材料不存在");
            if (!r.has("matUrl")) { m.addProperty("matUrl", ""); return ok("删除成功"); }   // the record stays, so a new file updates it
            m.addProperty("matUrl", r.s("matUrl"));
            return ok("修改成功");
        });
        route("GET", "/api/res/order/getResOrderMatDetails", r -> {
            JsonObject m = ownMat(r, r.l("orderMatId", -1));
            return m == null ? (r.user() == null ? needLogin() : fail(500, "材料不存在")) : data(m);
        });
        // payment stand-ins: an order stays unpaid until a test calls StubServer.markPaid
        route("POST", "/api/resPay/appWxPay", r -> withOrder(r, "orderNum", o -> {
            if (status(o) != 0) return fail(500, "订单已失效,请重新下单");
            String nonce = hex(8), prepay = "wx" + hex(12);
            long ts = System.currentTimeMillis() / 1000;
            // The sign here is random hex and the appid and partner ids are fixed strings, so
            // these fields carry no valid WeChat Pay signature; WeChat Pay requires a sign
            // computed over these very fields with the merchant key.
            return data(StubServer.o("orderNum", str(o, "orderNumber"), "appid", "wx-stub-app", "partnerid", "stub-mch", "mch_id", "stub-mch", "prepayid", prepay,
                    "package", "Sign=WXPay", "packageX", "Sign=WXPay", "noncestr", nonce, "timestamp", ts, "sign", hex(16)));
        }));
        route("POST", "/api/resAliPay/aliApppay", r -> withOrder(r, "orderNum", o -> {
            if (status(o) != 0) return fail(500, "订单已失效,请重新下单");
            // The sign at the end of this form is random hex and no sign_type is sent, whereas
            // Alipay requires an RSA signature computed over the other parameters, so the form
            // only passes the order number, amount and subject through.
            String form = "app_id=stub-alipay&method=alipay.trade.app.pay&charset=utf-8&biz_content=" + java.net.URLEncoder.encode(
                    StubServer.o("out_trade_no", str(o, "orderNumber"), "total_amount", o.get("orderSum").getAsString(), "subject", str(o, "productName")).toString(),
                    java.nio.charset.StandardCharsets.UTF_8) + "&timestamp=" + java.net.URLEncoder.encode(now(), java.nio.charset.StandardCharsets.UTF_8) + "&sign=" + hex(16);
            return data(StubServer.o("orderNum", str(o, "orderNumber"), "form", form));
        }));
        H state = r -> withOrder(r, "orderNum", o -> put(ok(paid.contains(str(o, "orderNumber")) ? "支付成功" : "未支付"), "data", paid.contains(str(o, "orderNumber")) ? 1 : 0));
        route("GET", "/api/resPay/wxPayExample", state);
        route("GET", "/api/resAliPay/aliPayExample", state);
    }

    static boolean markPaid(String orderNumber) {
        JsonObject o = orders.get(orderNumber);
        if (o == null || status(o) != 0) return false;
        paid.add(orderNumber);
        put(o, "orderStatus", 2, "payWay", 1, "payTime", now(), "flowNode", 1);
        return true;
    }

    // ---- products ----
    static Object withProduct(long id, java.util.function.Function<JsonObject, Object> f) {
        JsonObject p = byId("products", id);
        return p == null ? fail(500, "产品不存在") : f.apply(p);
    }

    static JsonObject row(JsonObject p) {
        JsonObject c = byId("countries", p.get("countryId").getAsLong()), t = byId("productTypes", p.get("productType").getAsLong());
        List<JsonObject> labels = new ArrayList<>();
        for (JsonElement e : p.getAsJsonArray("labels")) labels.add(o("productLable", e.getAsString()));
        return o("id", id(p), "productId", id(p), "productName", str(p, "productName"), "productPrice", p.get("productPrice"), "manualSold", p.get("manualSold"),
                "hotStatus", p.get("hotStatus"), "status", 1, "productType", p.get("productType"), "typeName", str(t, "typeName"), "countryId", id(c),
                "countryName", str(c, "countryName"), "logo", "rqfile/product/" + id(p) + ".png", "attr1", "rqfile/product/" + id(p) + ".png",
                "productUrl", "rqfile/product/" + id(p) + ".png", "productDesTel", "<p>" + str(p, "productName") + "，" + String.join("、", strings(p.getAsJsonArray("labels"))) + "。</p>",
                "lxProductLableList", labels);
    }

    static List<String> strings(JsonArray a) { List<String> l = new ArrayList<>(); for (JsonElement e : a) l.add(e.getAsString()); return l; }

    static List<JsonObject> rowsOf(List<JsonObject> ps) { return ps.stream().map(Visa::row).collect(Collectors.toList()); }

    static JsonObject detail(JsonObject p) {
        List<JsonObject> m = new ArrayList<>();
        for (JsonElement e : p.getAsJsonArray("mats")) {
            JsonArray a = e.getAsJsonArray();
            m.add(o("id", a.get(0), "lxProductMaterialsType", a.get(1), "buttonName", a.get(2), "matTitle", a.get(3), "materialsInfo", a.get(4),
                    "materialsName", a.get(2), "materialsUrl", "rqfile/materials/" + a.get(0).getAsString() + ".png"));
        }
        StringBuilder flow = new StringBuilder();
        for (String s : strings(p.getAsJsonArray("flow"))) flow.append("<p>").append(flow.length() == 0 ? "" : "→ ").append(s).append("</p>");
        return put(row(p), "attr7", p.get("attr7"), "attr8", p.get("attr8"), "daysInAdvance", p.get("daysInAdvance"),
                "productInfoTel", "<p>服务内容：" + str(p, "productName") + "</p>" + flow, "productMatTel", "<p>所需材料见下方清单。</p>", "lxProductMaterialsList", m);
    }

    static List<JsonObject> search(String q, boolean match) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject p : list("products")) {
            String text = str(p, "productName") + " " + str(byId("countries", p.get("countryId").getAsLong()), "countryName");
            if (contains(text, q) == match) l.add(p);
        }
        l.sort((a, b) -> Double.compare(num(b, "manualSold"), num(a, "manualSold")));
        return l;
    }

    /** VisaList sends productType/pageNum/pageSize; the newer list sends attr1 (countries) and attr2 (types) as CSV. */
    static Object productList(Req r) {
        Set<String> cs = csv(r.s("attr1")), ts = csv(r.s("attr2"));
        if (r.has("productType") && r.l("productType", 0) != 0) ts.add(r.s("productType"));
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject p : list("products")) {
            JsonObject c = byId("countries", p.get("countryId").getAsLong()), t = byId("productTypes", p.get("productType").getAsLong());
            if ((cs.isEmpty() || cs.contains(str(c, "id")) || cs.contains(str(c, "countryName")))
                    && (ts.isEmpty() || ts.contains(str(t, "id")) || ts.contains(str(t, "typeName")))) l.add(p);
        }
        int sort = r.i("sort", 0);
        if (sort == 2) l.sort((a, b) -> Double.compare(num(b, "manualSold"), num(a, "manualSold")));
        else if (sort == 1) l.sort(Comparator.comparingDouble(p -> num(p, "productPrice")));
        else if (sort == 3) l.sort((a, b) -> Double.compare(num(b, "productPrice"), num(a, "productPrice")));
        return r.has("pageNum") ? page(rowsOf(l), r, 10) : rows(rowsOf(l));
    }

    // ---- orders ----
    static int status(JsonObject o) {
        if (o.get("orderStatus").getAsInt() == 0 && System.currentTimeMillis() - o.get("placedAt").getAsLong() > PAY_MINUTES * 60_000) o.addProperty("orderStatus", 1);
        return o.get("orderStatus").getAsInt();
    }

    static List<JsonObject> mine(Req r) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : orders.values()) if (str(o, "userId").equals(r.uid())) { status(o); l.add(0, o); }
        return l;
    }

    static Object withOrder(Req r, String key, java.util.function.Function<JsonObject, Object> f) {
        if (r.user() == null) return needLogin();
        JsonObject o = orders.get(r.s(key));
        if (o == null || !str(o, "userId").equals(r.uid())) return fail(500, "订单不存在");
        status(o);
        return f.apply(o);
    }

    static Object placeOrder(Req r) {
        if (r.user() == null) return needLogin();
        JsonObject p = byId("products", r.l("productId", -1));
        if (p == null) return fail(500, "产品不存在");
        if (p.get("attr7").getAsInt() == 1 && !r.has("ETD")) return fail(500, "预计出行日期不可为空");
        if (p.get("attr8").getAsInt() == 1) {
            if (!r.has("linkman")) return fail(500, "联系人姓名不可为空");
            if (!Account.phoneOk(r.s("linkPhone"))) return fail(500, "手机号格式不正确");
        }
        String number = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(new Date()) + random("0123456789", 4);
        JsonObject o = o("id", nextId(), "orderNumber", number, "userId", r.uid(), "userCode", r.uid(), "productId", id(p), "productName", str(p, "productName"),
                "productPrice", p.get("productPrice"), "orderSum", p.get("productPrice"), "orderTime", now(), "placedAt", System.currentTimeMillis(), "orderStatus", 0,
                "source", r.s("source"), "attr5", r.s("attr5"), "linkId", r.s("linkId"), "linkman", r.s("linkman"), "linkPhone", r.s("linkPhone"),
                "linkEmail", r.s("linkEmail"), "linkAdd", r.s("linkAdd"), "ETD", r.s("ETD"), "documentsDeadline", r.s("documentsDeadline"),
                "flowNode", 0, "attr1", "1", "refundType", 0, "refundCause", "", "refuseCause", "", "refundTime", "", "payWay", 0, "payTime", "");
        JsonObject link = r.has("linkId") ? Account.contact(r, r.l("linkId", -1)) : null;
        o.addProperty("idNumber", link == null ? "" : str(link, "idNumber"));
        orders.put(number, o);
        return data(StubServer.o("orderNumber", number, "orderSum", o.get("orderSum"), "orderTime", str(o, "orderTime"), "productName", str(p, "productName")));
    }

    /** Tab query orderStatus: 0 to pay, 1 in progress, 2 refunds, 3 completed, 4 cancelled. */
    static final int[][] TABS = {{0}, {2}, {4, 5, 6, 7, 8}, {3}, {1}};

    static Object orderList(Req r) {
        if (r.user() == null) return needLogin();
        int tab = r.has("orderStatus") ? r.i("orderStatus", -1) : -1;
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : mine(r))
            if (tab < 0 || (tab < TABS.length && Arrays.stream(TABS[tab]).anyMatch(s -> s == status(o)))) l.add(orderView(o, false));
        return page(l, r, 10);
    }

    static JsonObject orderView(JsonObject o, boolean full) {
        JsonObject v = o.deepCopy();
        v.remove("placedAt");
        JsonObject p = byId("products", o.get("productId").getAsLong());
        v.add("lxProduct", p == null ? o("id", o.get("productId"), "status", 0) : detail(p));
        if (full && p != null) {
            List<JsonObject> flow = new ArrayList<>();
            List<String> names = strings(p.getAsJsonArray("flow"));
            for (int i = 0; i < names.size(); i++) flow.add(StubServer.o("id", i + 1, "subflowName", names.get(i), "status", i < o.get("flowNode").getAsInt() ? 1 : 0));
            v.add("lxVisaSubflowList", tree(flow));
        }
        return v;
    }

    static JsonObject mat(JsonObject order, long matId) {
        JsonObject p = byId("products", order.get("productId").getAsLong());
        if (p == null) return null;
        for (JsonElement m : detail(p).getAsJsonArray("lxProductMaterialsList")) if (id(m.getAsJsonObject()) == matId) return m.getAsJsonObject();
        return null;
    }

    static List<JsonObject> materials(JsonObject o) {
        JsonObject p = byId("products", o.get("productId").getAsLong());
        List<JsonObject> l = new ArrayList<>();
        if (p == null) return l;
        for (JsonElement e : detail(p).getAsJsonArray("lxProductMaterialsList")) {
            JsonObject m = e.getAsJsonObject(), up = null;
            for (JsonObject x : mats.values()) if (str(x, "orderNumber").equals(str(o, "orderNumber")) && x.get("materialsId").getAsLong() == id(m)) up = x;
            l.add(StubServer.o("matId", id(m), "orderMatId", up == null ? 0 : id(up), "materialsName", str(m, "buttonName"), "buttonName", str(m, "buttonName"),
                    "materialsInfo", str(m, "materialsInfo"), "materialsUrl", str(m, "materialsUrl"), "lxProductMaterialsType", str(m, "lxProductMaterialsType"),
                    "matUrl", up == null ? "" : str(up, "matUrl")));
        }
        return l;
    }

    static JsonObject ownMat(Req r, long id) {
        JsonObject m = mats.get(id);
        if (m == null || r.user() == null) return null;
        JsonObject o = orders.get(str(m, "orderNumber"));
        return o != null && str(o, "userId").equals(r.uid()) ? m : null;
    }
}
