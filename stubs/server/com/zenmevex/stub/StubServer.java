/*
 * Stand-in for the passenger app's backend, which cannot be had here: an in-process HTTP server for the REST
 * contract plus a line-based push socket, both on free loopback ports, for tests and for the start command.
 */
package com.zenmevex.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {
    private static final String HOST = "127.0.0.1";
    private final Store store;
    private final HttpServer http;
    private final ServerSocket push;
    private final Map<String, List<Socket>> clients = new HashMap<>();
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stub-server");
        t.setDaemon(true);
        return t;
    });

    private StubServer() throws IOException {
        try (InputStream seed = StubServer.class.getResourceAsStream("seed.json")) {
            if (seed == null) throw new IOException("seed.json is not on the class path next to StubServer");
            store = new Store(seed);
        }
        InetAddress loopback = InetAddress.getByName(HOST);
        http = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        http.createContext("/", new Handlers(this, store));
        http.setExecutor(pool);
        push = new ServerSocket(0, 50, loopback);
        http.start();
        pool.execute(this::acceptPushClients);
    }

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
        Thread.currentThread().join();
    }

    public String getBaseUrl() {
        return "http://" + HOST + ":" + http.getAddress().getPort();
    }

    public String getPushAddress() {
        return HOST + ":" + push.getLocalPort();
    }

    public int getPushPort() {
        return push.getLocalPort();
    }

    public void stop() {
        http.stop(0);
        close(push);
        synchronized (clients) {
            for (List<Socket> sockets : clients.values()) for (Socket s : sockets) close(s);
            clients.clear();
        }
        pool.shutdownNow();
    }

    // ---- accessors mirroring the control endpoints ----

    /** Creates an order for the passenger (no unfinished-order check), with default Xiamen addresses; returns its uuid. */
    public String createOrder(String mobile, int typeModule, int status, int subStatus) {
        JsonObject body = new JsonObject();
        body.addProperty("mobile", mobile);
        body.addProperty("type", typeModule);
        body.addProperty("status", status);
        body.addProperty("subStatus", subStatus);
        return createOrder(body).uuid;
    }

    public void setOrderStatus(String orderUuid, int status, int subStatus) {
        store.setStatus(orderUuid, status, subStatus, null);
    }

    /** Bans the passenger, ends their tokens and pushes code 400 to their connected push clients. */
    public void ban(String mobile, String title, String content) {
        String passenger = store.ban(mobile);
        Map<String, Object> data = new LinkedHashMap<>();
        if (title != null && !title.isEmpty()) data.put("title", title);
        if (content != null && !content.isEmpty()) data.put("content", content);
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("code", 400);
        message.put("data", data);
        push(passenger, store.gson.toJson(message));
    }

    /** The passenger's latest live token, or null when logged out or banned. */
    public String tokenOf(String mobile) {
        return store.tokenOf(mobile);
    }

    public int adClicks(String adUuid) {
        return store.adClicks(adUuid);
    }

    /** A copy of the order as the app receives it (OrderEntity keys), or null for an unknown uuid. */
    public Map<String, Object> order(String orderUuid) {
        try {
            return store.find(orderUuid).asMap();
        } catch (Store.ApiError e) {
            return null;
        }
    }

    /** What a prepay id / Alipay trade number was issued for: {orderUuid|rechargeUuid, amount}, or null. */
    public Map<String, Object> prepay(String prepayId) {
        return store.prepay(prepayId);
    }

    public int pushClients(String mobile) {
        String passenger = store.byMobile(mobile);
        synchronized (clients) {
            List<Socket> sockets = clients.get(passenger);
            return sockets == null ? 0 : sockets.size();
        }
    }

    public String servicePhone() {
        return store.servicePhone();
    }

    Store.Order createOrder(JsonObject body) {
        String passenger = store.requireMobile(Store.str(body, "mobile"));
        JsonObject param = defaults();
        for (Map.Entry<String, JsonElement> e : body.entrySet()) param.add(e.getKey(), e.getValue());
        double status = Store.num(param, "status"), subStatus = Store.num(param, "subStatus");
        Store.Order o = store.createOrder(passenger, param, Double.isNaN(status) ? Store.STATUS_WAITING : (int) status,
                Double.isNaN(subStatus) ? Store.SUB_WAITING : (int) subStatus, false);
        String driver = Store.str(param, "driverUuid");
        return driver == null ? o : store.setStatus(o.uuid, o.status, o.subStatus, driver);
    }

    private static JsonObject defaults() {
        JsonObject p = new JsonObject();
        p.addProperty("type", 1);
        p.addProperty("originAddress", "厦门火车站");
        p.addProperty("originLat", 24.4686);
        p.addProperty("originLng", 118.1169);
        p.addProperty("destAddress", "厦门高崎国际机场");
        p.addProperty("destLat", 24.5440);
        p.addProperty("destLng", 118.1277);
        return p;
    }

    // ---- push ----

    private void acceptPushClients() {
        while (!push.isClosed()) {
            try {
                Socket socket = push.accept();
                pool.execute(() -> servePushClient(socket));
            } catch (IOException e) {
                return;
            }
        }
    }

    private void servePushClient(Socket socket) {
        String passenger = null;
        try {
            BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
            String first = in.readLine();
            passenger = first != null && first.startsWith("AUTH ") ? store.userOrNull(first.substring(5).trim()) : null;
            if (passenger == null) return;
            synchronized (clients) {
                List<Socket> sockets = clients.get(passenger);
                if (sockets == null) clients.put(passenger, sockets = new ArrayList<>());
                sockets.add(socket);
            }
            while (in.readLine() != null) {
                // the client may send keep-alive lines; only the end of the stream matters
            }
        } catch (IOException ignored) {
            // a dropped client is removed below
        } finally {
            forget(passenger, socket);
        }
    }

    private void push(String passenger, String line) {
        List<Socket> sockets;
        synchronized (clients) {
            sockets = clients.containsKey(passenger) ? new ArrayList<>(clients.get(passenger)) : new ArrayList<Socket>();
        }
        byte[] bytes = (line + "\n").getBytes(StandardCharsets.UTF_8);
        for (Socket s : sockets) {
            try {
                synchronized (s) {
                    OutputStream out = s.getOutputStream();
                    out.write(bytes);
                    out.flush();
                }
            } catch (IOException e) {
                forget(passenger, s);
            }
        }
    }

    private void forget(String passenger, Socket socket) {
        synchronized (clients) {
            List<Socket> sockets = passenger == null ? null : clients.get(passenger);
            if (sockets != null) sockets.remove(socket);
        }
        close(socket);
    }

    private static void close(Closeable c) {
        try {
            c.close();
        } catch (IOException ignored) {
            // closing is best effort
        }
    }
}
