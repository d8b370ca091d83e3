/*
 * Stand-in for the passenger app's backend, which cannot be had here: the in-memory state behind StubServer
 * (accounts, orders, coupons, payments, billing, invoices, ads), seeded from seed.json.
 */
package com.zenmevex.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class Store {
    static final int ERR_UNKNOWN_MOBILE = 10001, ERR_TOKEN = 10002, ERR_BANNED = 10003, ERR_UNFINISHED = 20002,
            ERR_ORDER_ENDED = 20003, ERR_PARAM = 40001, ERR_FORBIDDEN = 40003, ERR_NOT_FOUND = 40004;
    static final int STATUS_WAITING = 1, STATUS_ENDED = 6, SUB_WAITING = 100, SUB_CANCELLED = 900;
    private static final int PAGE_SIZE = 10;
    private static final String WX_APP_ID = "wx5a1f0c3e9b7d2468", WX_PARTNER_ID = "1900000109",
            ALIPAY_APP_ID = "2021000000000001";

    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static final class Order {
        String uuid;
        int typeModule, status, subStatus;
        long createOn, replyTime;
        double totalFare;
        String couponUuid;
        double couponFare;
        String originCityUuid, originAddress, destAddress, contactName, contactMobile;
        boolean shareOpen;
        Map<String, String> driver;
        transient String owner;

        boolean unfinished() {
            return status >= STATUS_WAITING && status < STATUS_ENDED;
        }

        Map<String, Object> asMap() {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Field f : Order.class.getDeclaredFields()) {
                if (Modifier.isTransient(f.getModifiers()) || f.isSynthetic()) continue;
                try {
                    Object v = f.get(this);
                    m.put(f.getName(), v instanceof Map ? new LinkedHashMap<>((Map<?, ?>) v) : v);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
            return m;
        }
    }

    final Gson gson = new Gson();
    private final JsonObject seed;
    private final Map<String, JsonObject> passengers = new LinkedHashMap<>();
    private final Map<String, Map<String, String>> drivers = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> latestToken = new HashMap<>();
    private final Set<String> banned = new HashSet<>();
    private final Set<String> usedCoupons = new HashSet<>();
    private final List<Order> orders = new ArrayList<>();
    private final Map<String, Integer> clicks = new HashMap<>();
    private final Map<String, Map<String, Object>> prepays = new HashMap<>();
    private int prepaySeq;

    Store(InputStream in) {
        seed = gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        for (JsonElement e : seed.getAsJsonArray("passengers")) {
            JsonObject p = e.getAsJsonObject();
            passengers.put(str(p, "uuid"), p);
            if (str(p, "token") != null) issue(str(p, "uuid"), str(p, "token"));
        }
        for (JsonElement e : seed.getAsJsonArray("banned")) banned.add(byMobile(e.getAsString()));
        for (JsonElement e : seed.getAsJsonArray("usedCoupons")) usedCoupons.add(e.getAsString());
        for (JsonElement e : seed.getAsJsonArray("drivers")) {
            Map<String, String> d = gson.fromJson(e, new TypeToken<LinkedHashMap<String, String>>() { }.getType());
            drivers.put(d.get("uuid"), d);
        }
        for (JsonElement e : seed.getAsJsonArray("orders")) {
            Order o = gson.fromJson(e, Order.class);
            o.owner = str(e.getAsJsonObject(), "passengerUuid");
            o.driver = drivers.get(str(e.getAsJsonObject(), "driverUuid"));
            orders.add(o);
        }
    }

    // ---- accounts ----

    synchronized String login(String mobile) {
        if (mobile == null || mobile.trim().isEmpty()) throw new ApiError(ERR_PARAM, "请输入手机号");
        String uuid = byMobile(mobile.trim());
        if (uuid == null) throw new ApiError(ERR_UNKNOWN_MOBILE, "该手机号未注册");
        if (banned.contains(uuid)) throw new ApiError(ERR_BANNED, "账号已被封禁，请联系客服");
        String token = UUID.randomUUID().toString().replace("-", "");
        issue(uuid, token);
        return token;
    }

    synchronized void logout(String token) {
        String uuid = user(token);
        tokens.remove(token);
        if (token.equals(latestToken.get(uuid))) latestToken.remove(uuid);
    }

    synchronized JsonObject info(String token) {
        JsonObject p = passengers.get(user(token)).deepCopy();
        p.addProperty("token", token);
        return p;
    }

    /** The passenger behind a live token; {@link ApiError} 10002 otherwise. */
    synchronized String user(String token) {
        String uuid = token == null ? null : tokens.get(token);
        if (uuid == null) throw new ApiError(ERR_TOKEN, "登录已失效，请重新登录");
        return uuid;
    }

    synchronized String userOrNull(String token) {
        return token == null ? null : tokens.get(token);
    }

    synchronized String byMobile(String mobile) {
        for (JsonObject p : passengers.values()) if (mobile.equals(str(p, "mobile"))) return str(p, "uuid");
        return null;
    }

    synchronized String requireMobile(String mobile) {
        String uuid = mobile == null ? null : byMobile(mobile);
        if (uuid == null) throw new ApiError(ERR_UNKNOWN_MOBILE, "该手机号未注册");
        return uuid;
    }

    synchronized String tokenOf(String mobile) {
        String uuid = byMobile(mobile);
        return uuid == null ? null : latestToken.get(uuid);
    }

    synchronized String ban(String mobile) {
        String uuid = requireMobile(mobile);
        banned.add(uuid);
        tokens.values().removeIf(uuid::equals);
        latestToken.remove(uuid);
        return uuid;
    }

    private void issue(String uuid, String token) {
        tokens.put(token, uuid);
        latestToken.put(uuid, token);
    }

    // ---- orders ----

    synchronized Map<String, Object> currentOrder(String token) {
        Order o = current(user(token));
        if (o == null) return null;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("orderUuid", o.uuid);
        m.put("status", o.status);
        m.put("typeModule", o.typeModule);
        return m;
    }

    synchronized Order createOrder(String owner, JsonObject param, int status, int subStatus, boolean refuseUnfinished) {
        if (refuseUnfinished && current(owner) != null) {
            throw new ApiError(ERR_UNFINISHED, "您有未完成的订单，请先完成或取消该订单后再下单");
        }
        if (param == null) throw new ApiError(ERR_PARAM, "参数错误");
        double oLat = num(param, "originLat"), oLng = num(param, "originLng");
        double dLat = num(param, "destLat"), dLng = num(param, "destLng");
        if (Double.isNaN(oLat + oLng + dLat + dLng)) throw new ApiError(ERR_PARAM, "请选择出发地和目的地");
        JsonObject p = passengers.get(owner);
        Order o = new Order();
        o.uuid = UUID.randomUUID().toString();
        o.owner = owner;
        double type = num(param, "type");
        o.typeModule = Double.isNaN(type) ? 1 : (int) type;
        o.createOn = System.currentTimeMillis();
        o.totalFare = money(8 + 2.5 * km(oLat, oLng, dLat, dLng));
        o.originCityUuid = nearestCity(oLat, oLng);
        o.originAddress = str(param, "originAddress");
        o.destAddress = str(param, "destAddress");
        o.contactName = firstOf(str(param, "contactName"), str(param, "passengerName"), str(p, "nickname"));
        o.contactMobile = firstOf(str(param, "contactMobile"), str(param, "passengerMobile"), str(p, "mobile"));
        orders.add(o);
        changeStatus(o, status, subStatus, null);
        return o;
    }

    synchronized Order setStatus(String uuid, int status, int subStatus, String driverUuid) {
        Order o = find(uuid);
        changeStatus(o, status, subStatus, driverUuid);
        return o;
    }

    synchronized Order detail(String token, String uuid) {
        return owned(token, uuid);
    }

    synchronized void expire(String token, String uuid) {
        Order o = owned(token, uuid);
        o.status = STATUS_ENDED;
        o.subStatus = SUB_CANCELLED;
    }

    synchronized List<JsonObject> coupons(String token, String orderUuid) {
        String owner = orderUuid == null || orderUuid.isEmpty() ? user(token) : owned(token, orderUuid).owner;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : list(seed.getAsJsonObject("coupons").get(owner))) {
            if (!usedCoupons.contains(str(c, "uuid"))) out.add(c);
        }
        return out;
    }

    synchronized Map<String, Object> payWechat(String token, String orderUuid, String couponUuid) {
        Order o = owned(token, orderUuid);
        if (!o.unfinished()) throw new ApiError(ERR_ORDER_ENDED, "订单已结束，无需支付");
        double couponMoney = 0;
        String coupon = couponUuid == null || couponUuid.isEmpty() ? null : couponUuid;
        if (coupon != null) {
            JsonObject c = null;
            for (JsonObject x : coupons(token, orderUuid)) if (coupon.equals(str(x, "uuid"))) c = x;
            if (c == null) throw new ApiError(ERR_PARAM, "优惠券不可用");
            couponMoney = c.get("money").getAsDouble();
        }
        o.couponUuid = coupon;
        o.couponFare = couponMoney;
        return wechat("orderUuid", o.uuid, money(Math.max(0, o.totalFare - couponMoney)));
    }

    private Order current(String owner) {
        Order latest = null;
        for (Order o : orders) {
            if (o.owner.equals(owner) && o.unfinished() && (latest == null || o.createOn >= latest.createOn)) latest = o;
        }
        return latest;
    }

    private void changeStatus(Order o, int status, int subStatus, String driverUuid) {
        if (driverUuid != null && !driverUuid.isEmpty()) {
            if (!drivers.containsKey(driverUuid)) throw new ApiError(ERR_NOT_FOUND, "司机不存在");
            o.driver = drivers.get(driverUuid);
            o.replyTime = System.currentTimeMillis();
        } else if (o.driver == null && subStatus >= 200 && subStatus < SUB_CANCELLED) {
            o.driver = drivers.values().iterator().next();
            o.replyTime = System.currentTimeMillis();
        }
        o.status = status;
        o.subStatus = subStatus;
    }

    synchronized Order find(String uuid) {
        for (Order o : orders) if (o.uuid.equals(uuid)) return o;
        throw new ApiError(ERR_NOT_FOUND, "订单不存在");
    }

    private Order owned(String token, String uuid) {
        String owner = user(token);
        Order o = find(uuid);
        if (!o.owner.equals(owner)) throw new ApiError(ERR_FORBIDDEN, "无权操作该订单");
        return o;
    }

    private String nearestCity(double lat, double lng) {
        String best = null;
        double bestKm = Double.MAX_VALUE;
        for (JsonObject c : list(seed.get("cities"))) {
            double d = km(lat, lng, num(c, "lat"), num(c, "lng"));
            if (d < bestKm) {
                bestKm = d;
                best = str(c, "uuid");
            }
        }
        return best;
    }

    // ---- recharge, billing, invoices ----

    synchronized JsonArray rechargeAmounts(String token) {
        user(token);
        return seed.getAsJsonArray("rechargeAmounts");
    }

    synchronized String alipay(String token, String rechargeUuid) {
        user(token);
        double amount = rechargeMoney(rechargeUuid);
        String tradeNo = "RC" + System.currentTimeMillis() + (++prepaySeq);
        prepays.put(tradeNo, record("rechargeUuid", rechargeUuid, amount));
        String biz = String.format(Locale.ROOT, "{\"out_trade_no\":\"%s\",\"total_amount\":\"%.2f\",\"subject\":\"余额充值\","
                + "\"product_code\":\"QUICK_MSECURITY_PAY\"}", tradeNo, amount);
        String unsigned = "app_id=" + ALIPAY_APP_ID + "&biz_content=" + encode(biz)
                + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp="
                + encode(String.valueOf(System.currentTimeMillis() / 1000)) + "&version=1.0";
        return unsigned + "&sign=" + sha1(unsigned);
    }

    synchronized Map<String, Object> rechargeWechat(String token, String rechargeUuid) {
        user(token);
        return wechat("rechargeUuid", rechargeUuid, rechargeMoney(rechargeUuid));
    }

    synchronized List<JsonObject> billings(String token, int status, int page) {
        JsonObject all = seed.getAsJsonObject("billings").getAsJsonObject(user(token));
        if (status < 0 || status > 2) throw new ApiError(ERR_PARAM, "账单类型错误");
        List<JsonObject> out = new ArrayList<>();
        if (status != 2 && all != null) out.addAll(list(all.get("trips")));
        if (status != 1 && all != null) out.addAll(list(all.get("charges")));
        Collections.sort(out, (a, b) -> Long.compare(b.get("departTime").getAsLong(), a.get("departTime").getAsLong()));
        return page(out, page);
    }

    synchronized List<JsonObject> invoices(String token, int page) {
        List<JsonObject> out = list(seed.getAsJsonObject("invoices").get(user(token)));
        Collections.sort(out, (a, b) -> Long.compare(b.get("createOn").getAsLong(), a.get("createOn").getAsLong()));
        return page(out, page);
    }

    private double rechargeMoney(String rechargeUuid) {
        for (JsonObject r : list(seed.get("rechargeAmounts"))) {
            if (str(r, "passengerRechargeUuid").equals(rechargeUuid)) return r.get("money").getAsDouble();
        }
        throw new ApiError(ERR_PARAM, "充值金额不存在");
    }

    private Map<String, Object> wechat(String refKey, String ref, double amount) {
        String prepayId = String.format("wx%d%06d", System.currentTimeMillis() / 1000, ++prepaySeq);
        prepays.put(prepayId, record(refKey, ref, amount));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("appId", WX_APP_ID);
        m.put("partnerId", WX_PARTNER_ID);
        m.put("prepayId", prepayId);
        m.put("nonceStr", sha1(ref + prepayId + amount).substring(0, 32));
        m.put("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        m.put("packageValue", "Sign=WXPay");
        m.put("sign", sha1("appid=" + m.get("appId") + "&noncestr=" + m.get("nonceStr") + "&package=" + m.get("packageValue")
                + "&partnerid=" + m.get("partnerId") + "&prepayid=" + prepayId + "&timestamp=" + m.get("timeStamp")));
        return m;
    }

    private static Map<String, Object> record(String refKey, String ref, double amount) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(refKey, ref);
        m.put("amount", amount);
        return m;
    }

    synchronized Map<String, Object> prepay(String id) {
        Map<String, Object> m = prepays.get(id);
        return m == null ? null : new LinkedHashMap<>(m);
    }

    // ---- ads, config, version ----

    synchronized List<JsonObject> ads(String cityCode, int limit) {
        List<JsonObject> out = cityCode == null ? new ArrayList<>() : list(seed.getAsJsonObject("ads").get(cityCode));
        return limit > 0 && out.size() > limit ? out.subList(0, limit) : out;
    }

    synchronized void click(String adUuid) {
        for (Map.Entry<String, JsonElement> city : seed.getAsJsonObject("ads").entrySet()) {
            for (JsonObject ad : list(city.getValue())) {
                if (str(ad, "uuid").equals(adUuid)) {
                    clicks.put(adUuid, adClicks(adUuid) + 1);
                    return;
                }
            }
        }
        throw new ApiError(ERR_NOT_FOUND, "广告不存在");
    }

    synchronized int adClicks(String adUuid) {
        Integer n = clicks.get(adUuid);
        return n == null ? 0 : n;
    }

    synchronized Map<String, Object> invitation(String adCode) {
        JsonElement flag = adCode == null ? null : seed.getAsJsonObject("invitation").get(adCode);
        return Collections.<String, Object>singletonMap("result", flag != null && flag.getAsBoolean());
    }

    JsonObject config() {
        return seed.getAsJsonObject("config");
    }

    Map<String, Object> version(String current) {
        if (current == null || current.isEmpty()) throw new ApiError(ERR_PARAM, "缺少当前版本号");
        String latest = str(seed, "latestVersion");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("newer", compareVersions(latest, current) > 0);
        m.put("version", latest);
        return m;
    }

    String servicePhone() {
        return str(seed, "servicePhone");
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(part(x, i), part(y, i));
            if (d != 0) return d;
        }
        return 0;
    }

    // ---- helpers ----

    private static int part(String[] parts, int i) {
        String digits = i < parts.length ? parts[i].trim().replaceAll("\\D.*", "") : "";
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    private static List<JsonObject> page(List<JsonObject> all, int page) {
        if (page < 1) throw new ApiError(ERR_PARAM, "页码错误");
        int from = (page - 1) * PAGE_SIZE;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE_SIZE)));
    }

    private static List<JsonObject> list(JsonElement array) {
        List<JsonObject> out = new ArrayList<>();
        if (array == null || !array.isJsonArray()) return out;
        for (Iterator<JsonElement> it = array.getAsJsonArray().iterator(); it.hasNext(); ) out.add(it.next().getAsJsonObject());
        return out;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static double num(JsonObject o, String key) {
        String s = str(o, key);
        if (s == null || s.isEmpty()) return Double.NaN;
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            throw new ApiError(ERR_PARAM, "参数格式错误：" + key);
        }
    }

    private static String firstOf(String... values) {
        for (String v : values) if (v != null && !v.isEmpty()) return v;
        return null;
    }

    private static double money(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    static String sha1(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(s.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
