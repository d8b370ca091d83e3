/*
 * Stand-in for the passenger app's backend, which cannot be had here: the HTTP routes of the REST contract
 * (envelope {"code","msg","data"}) and the control routes a run uses to play the driver/operator side.
 */
package com.zenmevex.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

final class Handlers implements HttpHandler {
    private static final int ERR_NO_ROUTE = 404, ERR_SERVER = 500;
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final StubServer server;
    private final Store store;

    Handlers(StubServer server, Store store) {
        this.server = server;
        this.store = store;
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        Map<String, Object> envelope = new LinkedHashMap<>();
        try {
            Map<String, String> params = parse(ex.getRequestURI().getRawQuery());
            String body = read(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            boolean json = type != null && type.toLowerCase().contains("json") || body.trim().startsWith("{");
            if (!json) params.putAll(parse(body));
            Request r = new Request(params, json ? body : null, ex.getRequestHeaders().getFirst("token"));
            Object data = route(ex.getRequestMethod() + " " + ex.getRequestURI().getPath(), r);
            envelope.put("code", 0);
            envelope.put("msg", "");
            envelope.put("data", data);
        } catch (Store.ApiError e) {
            envelope.put("code", e.code);
            envelope.put("msg", e.getMessage());
            envelope.put("data", null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            envelope.put("code", ERR_SERVER);
            envelope.put("msg", "服务器内部错误");
            envelope.put("data", null);
        }
        byte[] out = gson.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Object route(String route, Request r) {
        switch (route) {
            case "POST /passenger/login": return store.login(r.get("mobile"));
            case "POST /passenger/logout": store.logout(r.token); return "ok";
            case "GET /passenger/info": return store.info(r.token);
            case "GET /config": return store.config();
            case "GET /version": return store.version(r.get("current"));
            case "GET /ad/fixed": return store.ads(r.get("cityCode"), r.integer("limit", 0));
            case "POST /ad/click": store.click(r.get("uuid")); return "ok";
            case "GET /invitation": return store.invitation(r.get("adCode"));
            case "GET /order/current": return store.currentOrder(r.token);
            case "POST /order/create":
                return store.createOrder(store.user(r.token), r.json(), Store.STATUS_WAITING, Store.SUB_WAITING, true);
            case "GET /order/detail": return store.detail(r.token, r.get("orderUuid"));
            case "POST /order/expire": store.expire(r.token, r.get("orderUuid")); return "ok";
            case "GET /order/coupons": return store.coupons(r.token, r.get("orderUuid"));
            case "POST /order/pay/wechat": return store.payWechat(r.token, r.get("orderUuid"), r.get("couponUuid"));
            case "GET /recharge/amounts": return store.rechargeAmounts(r.token);
            case "POST /recharge/alipay": return store.alipay(r.token, r.get("rechargeUuid"));
            case "POST /recharge/wechat": return store.rechargeWechat(r.token, r.get("rechargeUuid"));
            case "GET /billing": return store.billings(r.token, r.integer("status", 0), r.integer("page", 1));
            case "GET /invoice/history": return store.invoices(r.token, r.integer("page", 1));
            case "POST /control/order/status":
                return store.setStatus(r.get("orderUuid"), r.integer("status", -1), r.integer("subStatus", -1), r.get("driverUuid"));
            case "POST /control/order/create": return server.createOrder(r.json());
            case "POST /control/ban": server.ban(r.get("mobile"), r.get("title"), r.get("content")); return "ok";
            default: throw new Store.ApiError(ERR_NO_ROUTE, "接口不存在：" + route);
        }
    }

    private final class Request {
        final Map<String, String> params;
        final String body, token;

        Request(Map<String, String> params, String body, String token) {
            this.params = params;
            this.body = body;
            this.token = token;
        }

        String get(String key) {
            return params.get(key);
        }

        int integer(String key, int fallback) {
            String v = params.get(key);
            if (v == null || v.isEmpty()) {
                if (fallback >= 0) return fallback;
                throw new Store.ApiError(Store.ERR_PARAM, "缺少参数：" + key);
            }
            try {
                return Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                throw new Store.ApiError(Store.ERR_PARAM, "参数格式错误：" + key);
            }
        }

        JsonObject json() {
            try {
                JsonObject o = body == null || body.isEmpty() ? null : gson.fromJson(body, JsonObject.class);
                if (o == null) throw new Store.ApiError(Store.ERR_PARAM, "请求体须为 JSON");
                return o;
            } catch (JsonSyntaxException | IllegalStateException e) {
                throw new Store.ApiError(Store.ERR_PARAM, "请求体须为 JSON");
            }
        }
    }

    private static Map<String, String> parse(String encoded) {
        Map<String, String> out = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) return out;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            if (pair.isEmpty()) continue;
            out.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
        return out;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            throw new Store.ApiError(Store.ERR_PARAM, "参数编码错误");
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
