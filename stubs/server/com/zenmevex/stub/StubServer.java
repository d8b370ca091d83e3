/* Stand-in for the passenger app's backend, which cannot be had here: the REST contract and a line-based push socket
 * on loopback, with in-memory state seeded from seed.json. */
package com.zenmevex.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Scanner;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {
    /**
     * Error codes for the envelope: ERR_PARAM for a missing, malformed or unmatched parameter,
     * ERR_NOT_FOUND when an order, driver or ad uuid matches nothing.
     */
    static final int ERR_PARAM = 40001, ERR_NOT_FOUND = 40004;
    /**
     * An order is unfinished while 1 <= status < 6; setStatus assigns a driver once subStatus
     * reaches 200, unless it is SUB_CANCELLED or above.
     */
    static final int STATUS_WAITING = 1, STATUS_ENDED = 6, SUB_WAITING = 100, SUB_CANCELLED = 900;
    private static final String HOST = "127.0.0.1";

    /**
     * Thrown by route helpers and turned by handle into an envelope carrying its code and message;
     * any other RuntimeException becomes code 500.
     */
    static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** An order with OrderEntity's keys, and its passenger. */
    static final class Order extends LinkedHashMap<String, Object> {
        /**
         * Passenger uuid, not mobile; owned() and current() compare against it.
         */
        String owner;

        /**
         * Casts status to int, so it must hold an Integer; createOrder and setStatus store ints,
         * and setOrderFields callers must do the same.
         */
        boolean unfinished() {
            return (int) get("status") >= STATUS_WAITING && (int) get("status") < STATUS_ENDED;
        }
    }

    /**
     * serializeNulls keeps "data": null and null order fields in responses; with HTML escaping
     * off, characters such as '=' and '<' reach the client unescaped.
     */
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final JsonObject seed;
    private final HttpServer http;
    private final ServerSocket push;
    /**
     * Push socket to passenger uuid, for authenticated sockets only; concurrent because push
     * threads add and remove entries without holding the server lock.
     */
    private final Map<Socket, String> clients = new ConcurrentHashMap<>();
    /**
     * tokens maps each issued token to its passenger, and one passenger may hold several;
     * latestToken keeps only the newest token per passenger, which tokenOf reports.
     */
    private final Map<String, String> tokens = new HashMap<>(), latestToken = new HashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<String, Integer> clicks = new HashMap<>();
    /**
     * Keyed "METHOD path"; concurrent because send updates it outside the server lock.
     */
    private final Map<String, Integer> served = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Object>> prepays = new HashMap<>();
    /**
     * One counter shared by Alipay trade numbers and WeChat prepay ids, so ids stay unique even
     * when two are made in the same second.
     */
    private int prepaySeq;
    /**
     * Daemon threads, so the server never keeps the JVM alive; the pool runs HTTP exchanges, the
     * accept loop and one reader per push client.
     */
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stub-server");
        t.setDaemon(true);
        return t;
    });

    private StubServer() throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("seed.json")) {
            if (in == null) throw new IOException("seed.json is not on the class path next to StubServer");
            // rows turns tabular arrays into objects before anything reads the seed, so every
            // later lookup sees keyed objects.
            seed = (JsonObject) rows(gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class));
        }
        for (JsonObject p : list(seed.get("passengers"))) {
            // Seeded passengers with a token start out logged in, so that token works without
            // calling /passenger/login.
            if (str(p, "token") != null) issue(str(p, "uuid"), str(p, "token"));
        }
        InetAddress loopback = InetAddress.getByName(HOST);
        // Port 0 lets the system choose a free port; getBaseUrl and getPushAddress report the
        // ports actually bound.
        http = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        push = new ServerSocket(0, 50, loopback);
        http.start();
        // Runs on a pool thread and blocks in accept until stop closes the push socket.
        pool.execute(this::acceptPushClients);
    }

    /**
     * Wraps the IOException from a missing seed.json or a failed bind.
     */
    public static StubServer start() {
        try {
            return new StubServer();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        StubServer server = start();
        System.out.println("api_base_url=" + server.getBaseUrl());
        System.out.println("push_address=" + server.getPushAddress());
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        // Joining its own thread blocks main forever; only the shutdown hook's stop ends the
        // server.
        Thread.currentThread().join();
    }

    public String getBaseUrl() {
        return "http://" + HOST + ":" + http.getAddress().getPort();
    }

    public String getPushAddress() {
        return HOST + ":" + push.getLocalPort();
    }

    /**
     * Closing push makes accept throw and ends the accept loop; closing each client socket ends
     * its reader's readLine loop.
     */
    public void stop() {
        http.stop(0);
        close(push);
        for (Socket s : clients.keySet()) close(s);
        pool.shutdownNow();
    }

    /** No unfinished-order check; default Xiamen addresses. Returns the order's uuid. */
    public synchronized String createOrder(String mobile, int typeModule, int status, int subStatus) {
        // Passing through Gson makes the ints JSON numbers, which num() reads back as text; the
        // seed's orderDefaults must supply the coordinates, or createOrder throws ERR_PARAM.
        Map<String, Object> body = map("mobile", mobile, "type", typeModule, "status", status, "subStatus", subStatus);
        return (String) createOrder(gson.toJsonTree(body).getAsJsonObject()).get("uuid");
    }

    public synchronized void setOrderStatus(String orderUuid, int status, int subStatus) {
        // No driver uuid is given, so a driver is picked only when none is set and subStatus is in
        // [200, 900).
        setStatus(orderUuid, status, subStatus, null);
    }

    /** Ends the passenger's tokens and pushes code 400 to their push clients. */
    public synchronized void ban(String mobile, String title, String content) {
        String passenger = requireMobile(mobile);
        // Later logins for this mobile fail with 10003; banning twice adds the mobile again, which
        // contains() does not mind.
        seed.getAsJsonArray("banned").add(mobile);
        // Each of the passenger's tokens now fails with 10002, and userOrNull rejects it for new
        // push connections; sockets already connected stay open and receive the line below.
        tokens.values().removeIf(passenger::equals);
        latestToken.remove(passenger);
        Map<String, Object> data = new LinkedHashMap<>();
        if (!empty(title)) data.put("title", title);
        if (!empty(content)) data.put("content", content);
        byte[] line = (gson.toJson(map("code", 400, "data", data)) + "\n").getBytes(StandardCharsets.UTF_8);
        // clients is a ConcurrentHashMap, so forget() may remove the failing socket during
        // forEach; locking on the socket keeps two writes to it from interleaving.
        clients.forEach((s, p) -> {
            if (p.equals(passenger)) try {
                synchronized (s) {
                    s.getOutputStream().write(line);
                }
            } catch (IOException e) {
                forget(s);
            }
        });
    }

    /** Null when logged out or banned. */
    public synchronized String tokenOf(String mobile) {
        // An unknown mobile gives null as well, because byMobile returns null and
        // HashMap.get(null) finds nothing.
        return latestToken.get(byMobile(mobile));
    }

    public synchronized int adClicks(String adUuid) {
        // Zero for an ad that was never clicked.
        return clicks.getOrDefault(adUuid, 0);
    }

    /** A copy of the order with OrderEntity keys, or null. */
    public synchronized Map<String, Object> order(String orderUuid) {
        Map<String, Object> m = orders.containsKey(orderUuid) ? new LinkedHashMap<>(orders.get(orderUuid)) : null;
        // The stored driver is a seed JsonObject; Gson turns it into a nested map whose numbers
        // come out as Double.
        if (m != null) m.computeIfPresent("driver", (k, d) -> gson.fromJson((JsonObject) d, LinkedHashMap.class));
        return m;
    }

    /** Sets stored fields of an order as the operator side would (reply time, share flag, coupon, create time, contact). */
    public synchronized void setOrderFields(String orderUuid, Object... keyValues) {
        // Arguments go in key, value pairs, stored unconverted; totalFare must stay a Double and
        // status an Integer for payWechat and unfinished().
        for (int i = 0; i < keyValues.length; i += 2) {
            orders.get(orderUuid).put((String) keyValues[i], keyValues[i + 1]);
        }
    }

    public synchronized List<String> prepayIds() {
        // HashMap keys, so the ids come in no particular order.
        return new ArrayList<>(prepays.keySet());
    }

    /** {orderUuid or rechargeUuid, amount} behind a prepay id or Alipay trade number, or null. */
    public synchronized Map<String, Object> prepay(String prepayId) {
        Map<String, Object> m = prepays.get(prepayId);
        return m == null ? null : new LinkedHashMap<>(m);
    }

    public int pushClients(String mobile) {
        // Counts authenticated push sockets; an unknown mobile gives 0 because a ConcurrentHashMap
        // holds no null values.
        return Collections.frequency(clients.values(), byMobile(mobile));
    }

    /** How many requests to the route ("GET /order/current") have been answered in full. */
    public int served(String route) {
        // Counted in send after the body is written, so agreement pages and error envelopes count
        // too; the key has no query string.
        return served.getOrDefault(route, 0);
    }


    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        // Agreement pages skip the JSON envelope and are served as HTML.
        if (path.startsWith("/h5/agreement/")) {
            send(ex, "text/html", agreementPage(path.substring("/h5/agreement/".length()), ex.getRequestURI().getRawQuery()));
            return;
        }
        Map<String, Object> envelope;
        try {
            Map<String, String> q = parse(ex.getRequestURI().getRawQuery());
            // The "\A" delimiter reads the whole body as one token; an empty body has none and
            // becomes "".
            Scanner in = new Scanner(ex.getRequestBody(), "UTF-8").useDelimiter("\\A");
            String body = in.hasNext() ? in.next() : "", type = ex.getRequestHeaders().getFirst("Content-Type");
            // && binds before ||: a body is JSON if the header says so or if it starts with '{'. A
            // JSON body is passed raw to route; a form body is merged into q, and its keys
            // override query keys.
            boolean json = type != null && type.toLowerCase().contains("json") || body.trim().startsWith("{");
            if (!json) q.putAll(parse(body));
            Object data = route(ex.getRequestMethod() + " " + ex.getRequestURI().getPath(), q, json ? body : null,
                    ex.getRequestHeaders().getFirst("token"));
            envelope = map("code", 0, "msg", "", "data", data);
        } catch (RuntimeException e) {
            boolean api = e instanceof ApiError;
            if (!api) e.printStackTrace();
            envelope = map("code", api ? ((ApiError) e).code : 500, "msg", api ? e.getMessage() : "服务器内部错误",
                    "data", null);
        }
        send(ex, "application/json", gson.toJson(envelope));
    }

    private void send(HttpExchange ex, String type, String body) throws IOException {
        byte[] out = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + ";charset=UTF-8");
        // The exact length is sent, so the response has a fixed Content-Length rather than chunked
        // encoding.
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
        served.merge(ex.getRequestMethod() + " " + ex.getRequestURI().getPath(), 1, Integer::sum);
    }

    /** The H5 agreement pages (about, help, privacy, wallet rule): a plain page naming the one asked for. */
    private static String agreementPage(String name, String rawQuery) {
        // Name and optional page parameter, trimmed and with &, < and > escaped;
        // "/h5/agreement/help?page=faq" gives the title "help faq".
        String title = (name + " " + parse(rawQuery).getOrDefault("page", "")).trim().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1></body></html>";
    }

    /**
     * Synchronized, like the public control methods, so every request and control call runs one at
     * a time against the shared maps.
     */
    private synchronized Object route(String route, Map<String, String> q, String json, String token) throws IOException {
        switch (route) {
            case "POST /passenger/login": return login(q.get("mobile"));
            // user(token) runs first and throws 10002 for an unknown token, so a second logout
            // with the same token fails; latestToken loses the token only if it is still the
            // newest.
            case "POST /passenger/logout": latestToken.remove(user(token), token); tokens.remove(token); return "ok";
            case "GET /passenger/info": return info(token);
            case "GET /config": return seed.get("config");
            case "GET /version": return version(q.get("current"));
            // A limit of 0, the default, means no cap.
            case "GET /ad/fixed": return ads(q.get("cityCode"), integer(q, "limit", 0));
            case "POST /ad/click": click(q.get("uuid")); return "ok";
            case "GET /invitation": return invitation(q.get("adCode"));
            case "GET /order/current": return currentOrder(token);
            case "POST /order/create": return createOrder(user(token), json(json), false);
            case "GET /order/detail": return owned(token, q.get("orderUuid"));
            case "POST /order/expire": expire(token, q.get("orderUuid")); return "ok";
            case "GET /order/coupons": return coupons(token, q.get("orderUuid"));
            case "POST /order/pay/wechat": return payWechat(token, q.get("orderUuid"), q.get("couponUuid"));
            // Called only to require a logged-in passenger.
            case "GET /recharge/amounts": user(token); return seed.get("rechargeAmounts");
            case "POST /recharge/alipay": return alipay(token, q.get("rechargeUuid"));
            case "POST /recharge/wechat":
                return wechat("rechargeUuid", q.get("rechargeUuid"), rechargeMoney(token, q.get("rechargeUuid")));
            case "GET /billing": return billings(token, integer(q, "status", 0), integer(q, "page", 1));
            case "GET /invoice/history":
                return page(integer(q, "page", 1), "createOn", list(seed.getAsJsonObject("invoices").get(user(token))));
            // A fallback of -1 makes status and subStatus required parameters.
            case "POST /control/order/status":
                return setStatus(q.get("orderUuid"), integer(q, "status", -1), integer(q, "subStatus", -1),
                        q.get("driverUuid"));
            case "POST /control/order/create": return createOrder(json(json));
            case "POST /control/ban": ban(q.get("mobile"), q.get("title"), q.get("content")); return "ok";
            default: throw new ApiError(404, "接口不存在：" + route);
        }
    }

    private static int integer(Map<String, String> q, String key, int fallback) {
        String v = q.get(key);
        // A negative fallback marks the key as required: integer(q, "page", 1) gives 1 for a
        // missing or empty page, while "abc" gives ERR_PARAM.
        if (empty(v) && fallback >= 0) return fallback;
        if (empty(v)) throw new ApiError(ERR_PARAM, "缺少参数：" + key);
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            throw new ApiError(ERR_PARAM, "参数格式错误：" + key);
        }
    }

    private JsonObject json(String body) {
        try {
            // A form request passes null, and a body of "null" parses to null; both fail
            // requireNonNull. That failure, and a non-object body, turn into ERR_PARAM.
            return Objects.requireNonNull(gson.fromJson(body, JsonObject.class));
        } catch (RuntimeException e) {
            throw new ApiError(ERR_PARAM, "请求体须为 JSON");
        }
    }

    private static Map<String, String> parse(String encoded) {
        Map<String, String> out = new HashMap<>();
        if (encoded != null) for (String pair : encoded.split("&")) {
            // Splits at the first '=' only, so "a=b=c" maps a to "b=c"; a bare key maps to "",
            // empty pairs as in "a=1&&b=2" are skipped, and a repeated key keeps its last value.
            String[] kv = pair.split("=", 2);
            if (!pair.isEmpty()) try {
                out.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length < 2 ? "" : URLDecoder.decode(kv[1], "UTF-8"));
            } catch (IOException | IllegalArgumentException e) {
                // A malformed percent escape such as "%zz" makes URLDecoder throw
                // IllegalArgumentException, which ends up as ERR_PARAM.
                throw new ApiError(ERR_PARAM, "参数编码错误");
            }
        }
        return out;
    }

    private String login(String mobile) {
        if (mobile == null || mobile.trim().isEmpty()) throw new ApiError(ERR_PARAM, "请输入手机号");
        // An unknown mobile gives 10001; the ban check comes second, so a banned mobile gives
        // 10003.
        String uuid = requireMobile(mobile.trim());
        if (seed.getAsJsonArray("banned").contains(new JsonPrimitive(mobile.trim()))) {
            throw new ApiError(10003, "账号已被封禁，请联系客服");
        }
        // Each login adds a fresh 32-hex-character token without revoking older ones, so earlier
        // tokens keep working.
        return issue(uuid, UUID.randomUUID().toString().replace("-", ""));
    }

    private JsonObject info(String token) {
        // Tokens map only to seeded passenger uuids, so the lookup finds a passenger; deepCopy
        // keeps the added token out of the seed.
        JsonObject p = byKey(seed.get("passengers"), "uuid", user(token)).deepCopy();
        p.addProperty("token", token);
        return p;
    }

    private String user(String token) {
        // A missing token and an unknown token alike give 10002.
        return need(userOrNull(token), 10002, "登录已失效，请重新登录");
    }

    /**
     * Synchronized on its own because push reader threads call it outside route.
     */
    private synchronized String userOrNull(String token) {
        return token == null ? null : tokens.get(token);
    }

    private String byMobile(String mobile) {
        JsonObject p = byKey(seed.get("passengers"), "mobile", mobile);
        return p == null ? null : str(p, "uuid");
    }

    private String requireMobile(String mobile) {
        return need(byMobile(mobile), 10001, "该手机号未注册");
    }

    private String issue(String uuid, String token) {
        tokens.put(token, uuid);
        latestToken.put(uuid, token);
        return token;
    }

    private Map<String, Object> currentOrder(String token) {
        Order o = current(user(token));
        // Null data means no unfinished order; otherwise it is the newest unfinished one.
        return o == null ? null
                : map("orderUuid", o.get("uuid"), "status", o.get("status"), "typeModule", o.get("typeModule"));
    }

    private Order createOrder(JsonObject body) {
        String passenger = requireMobile(str(body, "mobile"));
        JsonObject param = seed.getAsJsonObject("orderDefaults").deepCopy();
        // Keys in the body replace same-named keys from orderDefaults, so a control caller may
        // override addresses, coordinates, status or driverUuid.
        body.entrySet().forEach(e -> param.add(e.getKey(), e.getValue()));
        return createOrder(passenger, param, true);
    }

    /** The control side sets status, subStatus, driverUuid and skips the unfinished-order check. */
    private Order createOrder(String owner, JsonObject param, boolean control) {
        // The app path always starts at 1/100 and is refused with 20002 while an unfinished order
        // exists; the control path takes status and subStatus from the body, defaulting to the
        // same values.
        int status = control ? or(num(param, "status"), STATUS_WAITING) : STATUS_WAITING;
        int subStatus = control ? or(num(param, "subStatus"), SUB_WAITING) : SUB_WAITING;
        if (!control && current(owner) != null) {
            throw new ApiError(20002, "您有未完成的订单，请先完成或取消该订单后再下单");
        }
        double oLat = num(param, "originLat"), oLng = num(param, "originLng");
        double dLat = num(param, "destLat"), dLng = num(param, "destLng");
        // NaN spreads through the sum, so one missing coordinate is enough to reject the order.
        if (Double.isNaN(oLat + oLng + dLat + dLng)) throw new ApiError(ERR_PARAM, "请选择出发地和目的地");
        // The origin city is the seeded city closest to the origin by great-circle distance.
        JsonObject p = byKey(seed.get("passengers"), "uuid", owner), city = Collections.min(list(seed.get("cities")),
                Comparator.comparingDouble(c -> km(oLat, oLng, num(c, "lat"), num(c, "lng"))));
        String uuid = UUID.randomUUID().toString();
        Order o = new Order();
        o.owner = owner;
        // Fare is 8 plus 2.5 per km, rounded to 0.1: 4.23 km gives 8 + 10.575 = 18.575, and
        // round(185.75) = 186 gives 18.6. replyTime stays 0 until setStatus assigns a driver.
        o.putAll(map("uuid", uuid, "typeModule", or(num(param, "type"), 1), "status", status, "subStatus", subStatus,
                "createOn", System.currentTimeMillis(), "replyTime", 0L,
                "totalFare", Math.round((8 + 2.5 * km(oLat, oLng, dLat, dLng)) * 10) / 10.0, // to 0.1 yuan, as the app shows fares
                "couponUuid", null, "couponFare", 0.0,
                "originCityUuid", str(city, "uuid"),
                "originAddress", str(param, "originAddress"), "destAddress", str(param, "destAddress"),
                "contactName", firstOf(str(param, "contactName"), str(param, "passengerName"), str(p, "nickname")),
                "contactMobile", firstOf(str(param, "contactMobile"), str(param, "passengerMobile"), str(p, "mobile")),
                "remark", str(param, "remark"), "photoPath", str(param, "photoPath"), "shareOpen", false, "driver", null));
        orders.put(uuid, o);
        // Storing the order first lets setStatus find it; control callers may name a driver here.
        return setStatus(uuid, status, subStatus, control ? str(param, "driverUuid") : null);
    }

    /** A named driver, or else the first one from subStatus 200 on, takes the order. */
    private Order setStatus(String uuid, int status, int subStatus, String driverUuid) {
        Order o = find(uuid);
        // && binds before ||: a named driver always replaces the current one, while the first
        // seeded driver is used only when none is set and 200 <= subStatus < 900. An unknown
        // driver throws before status changes, so the order stays as it was.
        if (!empty(driverUuid) || o.get("driver") == null && subStatus >= 200 && subStatus < SUB_CANCELLED) {
            o.put("driver", empty(driverUuid) ? list(seed.get("drivers")).get(0)
                    : need(byKey(seed.get("drivers"), "uuid", driverUuid), ERR_NOT_FOUND, "司机不存在"));
            o.put("replyTime", System.currentTimeMillis());
        }
        o.put("status", status);
        o.put("subStatus", subStatus);
        return o;
    }

    private void expire(String token, String uuid) {
        // Works on orders already ended too, and sets them to 6/900 again.
        Order o = owned(token, uuid);
        o.put("status", STATUS_ENDED);
        o.put("subStatus", SUB_CANCELLED);
    }

    private JsonArray coupons(String token, String orderUuid) {
        JsonArray out = new JsonArray();
        // With an order given, owned() also requires the passenger to own it; coupons in the
        // seed's usedCoupons are left out.
        String owner = empty(orderUuid) ? user(token) : owned(token, orderUuid).owner;
        for (JsonObject c : list(seed.getAsJsonObject("coupons").get(owner))) {
            if (!seed.getAsJsonArray("usedCoupons").contains(c.get("uuid"))) out.add(c);
        }
        return out;
    }

    private Map<String, Object> payWechat(String token, String orderUuid, String couponUuid) {
        Order o = owned(token, orderUuid);
        if (!o.unfinished()) throw new ApiError(20003, "订单已结束，无需支付");
        // The coupon must be among the passenger's unused ones, or the call fails with ERR_PARAM.
        // It is written onto the order before any payment, and paying without a coupon clears it.
        JsonObject c = empty(couponUuid) ? null
                : need(byKey(coupons(token, orderUuid), "uuid", couponUuid), ERR_PARAM, "优惠券不可用");
        o.put("couponUuid", c == null ? null : couponUuid);
        o.put("couponFare", c == null ? 0.0 : c.get("money").getAsDouble());
        // Floored at zero and rounded to cents: a fare of 18.6 with a 20-yuan coupon is due 0.0.
        double due = Math.max(0, (double) o.get("totalFare") - (double) o.get("couponFare"));
        return wechat("orderUuid", orderUuid, money(due));
    }

    private Order current(String owner) {
        Order latest = null;
        // Walks orders in insertion order and keeps the last match, so the newest unfinished order
        // wins.
        for (Order o : orders.values()) if (o.owner.equals(owner) && o.unfinished()) latest = o;
        return latest;
    }

    private Order find(String uuid) {
        return need(orders.get(uuid), ERR_NOT_FOUND, "订单不存在");
    }

    /**
     * Checks run in order: login (10002), then existence (40004), then ownership (40003).
     */
    private Order owned(String token, String uuid) {
        String owner = user(token);
        Order o = find(uuid);
        if (!o.owner.equals(owner)) throw new ApiError(40003, "无权操作该订单");
        return o;
    }

    private String alipay(String token, String rechargeUuid) throws IOException {
        double amount = rechargeMoney(token, rechargeUuid);
        String tradeNo = "RC" + System.currentTimeMillis() + (++prepaySeq);
        prepays.put(tradeNo, map("rechargeUuid", rechargeUuid, "amount", amount));
        // Locale.ROOT keeps the decimal point a '.', so 50 gives "50.00" in any default locale.
        String biz = String.format(Locale.ROOT, "{\"out_trade_no\":\"%s\",\"total_amount\":\"%.2f\","
                + "\"subject\":\"余额充值\",\"product_code\":\"QUICK_MSECURITY_PAY\"}", tradeNo, amount);
        String unsigned = "app_id=2021000000000001&biz_content=" + URLEncoder.encode(biz, "UTF-8")
                + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp="
                + System.currentTimeMillis() / 1000 + "&version=1.0";
        // The signature is the SHA-1 hex of the unsigned string, whose parameters appear in
        // alphabetical key order.
        return unsigned + "&sign=" + sha1(unsigned);
    }

    private List<JsonObject> billings(String token, int status, int page) {
        JsonObject all = seed.getAsJsonObject("billings").getAsJsonObject(user(token));
        if (status < 0 || status > 2) throw new ApiError(ERR_PARAM, "账单类型错误");
        // status 0 gives trips and charges, 1 trips only, 2 charges only; a passenger with no
        // billing entry gets an empty page.
        List<JsonObject> out = list(all == null || status == 2 ? null : all.get("trips"));
        if (all != null && status != 1) out.addAll(list(all.get("charges")));
        return page(page, "departTime", out);
    }

    private double rechargeMoney(String token, String rechargeUuid) {
        user(token);
        // Looks the amount up by passengerRechargeUuid; an unknown uuid gives ERR_PARAM.
        JsonObject r = byKey(seed.get("rechargeAmounts"), "passengerRechargeUuid", rechargeUuid);
        return need(r, ERR_PARAM, "充值金额不存在").get("money").getAsDouble();
    }

    private Map<String, Object> wechat(String refKey, String ref, double amount) {
        // Seconds plus the shared counter padded to six digits: counter 7 gives
        // "wx<seconds>000007".
        String prepayId = String.format("wx%d%06d", System.currentTimeMillis() / 1000, ++prepaySeq);
        prepays.put(prepayId, map(refKey, ref, "amount", amount));
        // The first 32 of SHA-1's 40 hex digits.
        String nonce = sha1(ref + prepayId + amount).substring(0, 32);
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        // The sign covers the same fields, with lowercase keys in alphabetical order.
        return map("appId", "wx5a1f0c3e9b7d2468", "partnerId", "1900000109", "prepayId", prepayId, "nonceStr", nonce,
                "timeStamp", time, "packageValue", "Sign=WXPay", "sign", sha1("appid=wx5a1f0c3e9b7d2468&noncestr=" + nonce
                        + "&package=Sign=WXPay&partnerid=1900000109&prepayid=" + prepayId + "&timestamp=" + time));
    }

    private List<JsonObject> ads(String cityCode, int limit) {
        List<JsonObject> out = list(seed.getAsJsonObject("ads").get(cityCode));
        // An unknown city gives an empty list, and a limit of 0 or less returns every ad.
        return limit > 0 && out.size() > limit ? out.subList(0, limit) : out;
    }

    private void click(String adUuid) {
        // The ad must exist under some city, or the call fails with ERR_NOT_FOUND before anything
        // is counted.
        if (seed.getAsJsonObject("ads").entrySet().stream().allMatch(c -> byKey(c.getValue(), "uuid", adUuid) == null)) {
            throw new ApiError(ERR_NOT_FOUND, "广告不存在");
        }
        clicks.merge(adUuid, 1, Integer::sum);
    }

    private Map<String, Object> invitation(String adCode) {
        JsonElement flag = seed.getAsJsonObject("invitation").get(adCode);
        // False unless the seed holds a true flag for this adCode.
        return map("result", flag != null && flag.getAsBoolean());
    }

    private Map<String, Object> version(String current) {
        if (empty(current)) throw new ApiError(ERR_PARAM, "缺少当前版本号");
        String latest = str(seed, "latestVersion");
        String[] x = latest.split("\\."), y = current.split("\\.");
        int d = 0;
        // Compares dotted parts as numbers, with a missing part counting as 0: latest "2.10.0"
        // against current "2.9" stops at 10 > 9, so newer is true, and "1.0" against "1" gives
        // false.
        for (int i = 0; d == 0 && i < Math.max(x.length, y.length); i++) d = Integer.compare(part(x, i), part(y, i));
        return map("newer", d > 0, "version", latest);
    }

    private static int part(String[] parts, int i) {
        // Drops everything from the first non-digit, and the leading "0" turns an empty result
        // into 0: "3-beta" reads as 3, "rc" as 0.
        return i < parts.length ? Integer.parseInt("0" + parts[i].trim().replaceAll("\\D.*", "")) : 0;
    }

    private static List<JsonObject> page(int page, String timeKey, List<JsonObject> all) {
        if (page < 1) throw new ApiError(ERR_PARAM, "页码错误");
        // Sorts the given list in place, newest first by timeKey; callers pass fresh lists from
        // list().
        all.sort((a, b) -> Long.compare(b.get(timeKey).getAsLong(), a.get(timeKey).getAsLong()));
        // Ten items per page: page 3 of 25 items gives items 20 to 24, and a page past the end
        // gives an empty list.
        int from = Math.min(all.size(), (page - 1) * 10);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + 10)));
    }

    private void acceptPushClients() {
        while (!push.isClosed()) {
            try {
                Socket socket = push.accept();
                pool.execute(() -> servePushClient(socket));
            } catch (IOException e) {
                // stop closes the push socket, which makes accept throw and ends this loop.
                return;
            }
        }
    }

    private void servePushClient(Socket socket) {
        try {
            BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
            String first = in.readLine();
            // The first line must be "AUTH <token>" naming a live token; otherwise the socket is
            // closed at once through the finally block.
            String passenger = first != null && first.startsWith("AUTH ") ? userOrNull(first.substring(5).trim()) : null;
            if (passenger != null) clients.put(socket, passenger);
            // Authenticated clients are held until end of stream or an error; lines they send are
            // read and ignored.
            while (passenger != null && in.readLine() != null) {
                // keep-alive lines need no answer
            }
        } catch (IOException ignored) {
            // a dropped client is forgotten below
        } finally {
            forget(socket);
        }
    }

    private void forget(Socket socket) {
        clients.remove(socket);
        close(socket);
    }

    private static void close(Closeable c) {
        try {
            c.close();
        } catch (IOException ignored) {
            // closing is best effort
        }
    }

    private static JsonElement rows(JsonElement e) {
        // Nested objects are converted first; cells of a table and objects inside plain arrays are
        // not visited.
        if (e.isJsonObject()) e.getAsJsonObject().entrySet().forEach(x -> x.setValue(rows(x.getValue())));
        if (!e.isJsonArray() || e.getAsJsonArray().size() == 0 || !e.getAsJsonArray().get(0).isJsonArray()) return e;
        // The first row gives the keys and each later row one object: [["uuid","name"],["a","b"]]
        // becomes [{"uuid":"a","name":"b"}].
        JsonArray table = e.getAsJsonArray(), keys = table.get(0).getAsJsonArray(), out = new JsonArray();
        for (int i = 1; i < table.size(); i++) {
            JsonObject o = new JsonObject();
            JsonArray cells = table.get(i).getAsJsonArray();
            for (int k = 0; k < cells.size(); k++) o.add(keys.get(k).getAsString(), cells.get(k));
            out.add(o);
        }
        return out;
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        // Keys sit at even indexes; LinkedHashMap keeps their order in the JSON output, and null
        // values are kept.
        for (int i = 0; i < keysAndValues.length; i += 2) m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }

    private static int or(double number, int fallback) {
        // NaN means absent and takes the fallback; any other value is truncated toward zero.
        return Double.isNaN(number) ? fallback : (int) number;
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static <T> T need(T value, int code, String msg) {
        if (value == null) throw new ApiError(code, msg);
        return value;
    }

    private static List<JsonObject> list(JsonElement array) {
        List<JsonObject> out = new ArrayList<>();
        // Null gives an empty mutable list; anything other than an array of objects throws
        // IllegalStateException.
        if (array != null) for (JsonElement e : array.getAsJsonArray()) out.add(e.getAsJsonObject());
        return out;
    }

    private static JsonObject byKey(JsonElement array, String key, String value) {
        // Returns the first match; a null value never matches.
        for (JsonObject o : list(array)) if (str(o, key).equals(value)) return o;
        return null;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        // A missing key or JSON null gives null; numbers come back as their text.
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static double num(JsonObject o, String key) {
        String s = str(o, key);
        // Missing or empty gives NaN so callers can test for absence; text that is not a number
        // gives ERR_PARAM.
        if (empty(s)) return Double.NaN;
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            throw new ApiError(ERR_PARAM, "参数格式错误：" + key);
        }
    }

    private static String firstOf(String... values) {
        for (String v : values) if (!empty(v)) return v;
        return null;
    }

    private static double money(double v) {
        // Rounds to cents: 3.456 gives round(345.6) = 346, so 3.46.
        return Math.round(v * 100) / 100.0;
    }

    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        // Haversine great-circle distance on a sphere of radius 6371 km; one degree of latitude
        // comes to about 111.2 km.
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static String sha1(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(s.getBytes(StandardCharsets.UTF_8));
            // %040x zero-pads the unsigned digest to 40 lowercase hex digits.
            return String.format("%040x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
