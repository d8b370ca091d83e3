package com.zenmevex.passenger.service.socket;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.zenmevex.passenger.common.Application;
import com.zenmevex.passenger.config.UrlConfig;
import com.zenmevex.passenger.event.ServerMessageEvent;
import com.zenmevex.passenger.repository.account.AccountService;

import org.greenrobot.eventbus.EventBus;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;

/**
 * Keeps the push connection while a passenger is signed in. A background thread connects to
 * UrlConfig's push address, sends "AUTH &lt;token&gt;", then posts a ServerMessageEvent for every JSON
 * line {"code":..,"data":{..}} it reads (data as a SocketData). It reconnects after a failure and
 * when the token changes.
 */
public class SocketService extends Service {

    private static final int READ_TIMEOUT_MS = 1000;
    private static final int RETRY_DELAY_MS = 2000;

    private final Gson gson = new Gson();
    private volatile boolean running;
    private volatile Socket socket;
    private Thread worker;

    public static void start(Context context) {
        context.startService(new Intent(context, SocketService.class));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (worker == null || !worker.isAlive()) {
            running = true;
            worker = new Thread(this::runLoop, "push-socket");
            worker.setDaemon(true);
            worker.start();
        }
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        running = false;
        closeSocket();
        if (worker != null) {
            worker.interrupt();
            worker = null;
        }
        super.onDestroy();
    }

    private void runLoop() {
        while (running) {
            String token = currentToken();
            if (token == null) {
                pause(READ_TIMEOUT_MS);
                continue;
            }
            try {
                listen(token);
            } catch (IOException e) {
                closeSocket();
                pause(RETRY_DELAY_MS);
            }
        }
    }

    private void listen(String token) throws IOException {
        Socket connection = new Socket();
        socket = connection;
        try {
            connection.connect(new InetSocketAddress(UrlConfig.getPushHost(), UrlConfig.getPushPort()), 5000);
            connection.setSoTimeout(READ_TIMEOUT_MS);
            OutputStream out = connection.getOutputStream();
            out.write(("AUTH " + token + "\n").getBytes(StandardCharsets.UTF_8));
            out.flush();
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream pending = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            while (running && token.equals(currentToken())) {
                int count;
                try {
                    count = in.read(buffer);
                } catch (SocketTimeoutException e) {
                    continue;
                }
                if (count < 0) {
                    throw new IOException("push connection closed");
                }
                for (int i = 0; i < count; i++) {
                    if (buffer[i] == '\n') {
                        dispatch(new String(pending.toByteArray(), StandardCharsets.UTF_8));
                        pending.reset();
                    } else {
                        pending.write(buffer[i]);
                    }
                }
            }
        } finally {
            closeSocket();
        }
    }

    private void dispatch(String line) {
        if (line.trim().isEmpty()) {
            return;
        }
        try {
            JsonObject message = new JsonParser().parse(line).getAsJsonObject();
            int code = message.has("code") ? message.get("code").getAsInt() : 0;
            JsonElement data = message.get("data");
            SocketData payload = data != null && data.isJsonObject() ? gson.fromJson(data, SocketData.class) : null;
            EventBus.getDefault().post(new ServerMessageEvent(code, payload));
        } catch (JsonParseException | IllegalStateException | UnsupportedOperationException e) {
            // not a message: skip the line
        }
    }

    private String currentToken() {
        if (Application.getComponent() == null) {
            return null;
        }
        AccountService account = Application.getComponent().getAccountManager();
        return account.getToken();
    }

    private void closeSocket() {
        Socket current = socket;
        socket = null;
        if (current != null) {
            try {
                current.close();
            } catch (IOException ignored) {
                // already closed
            }
        }
    }

    private void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            running = false;
        }
    }
}
