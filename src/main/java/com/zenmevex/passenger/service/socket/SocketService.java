/*
 * Runs one background thread that holds one TCP push connection at a time for the signed-in token.
 * runLoop fetches the token on each pass: with none it waits, otherwise listen connects,
 * authenticates and reads bytes until the service stops or the token changes, then the loop
 * reconnects. The running flag and the socket field are shared between that thread and onDestroy.
 */
package com.zenmevex.passenger.service.socket;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.zenmevex.passenger.common.Application;
import com.zenmevex.passenger.config.UrlConfig;
import com.zenmevex.passenger.event.ServerMessageEvent;

import org.greenrobot.eventbus.EventBus;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;

/**
 * Keeps the push connection while a passenger is signed in: sends "AUTH &lt;token&gt;", then posts each JSON line
 * {"code":..,"data":{..}} as a ServerMessageEvent (data as a SocketData). Reconnects after a failure or a new token.
 */
public class SocketService extends Service {

    private final Gson gson = new Gson();
    /**
     * Volatile because onDestroy and pause clear it while the worker checks it before each connect
     * and each byte read.
     */
    private volatile boolean running;
    /**
     * Published so onDestroy on the main thread can close it, which ends a blocking read with an
     * IOException.
     */
    private volatile Socket socket;
    private Thread worker;

    /**
     * Gson target for one line; data stays raw JSON until dispatch sees that it is an object.
     */
    private static class Message {
        int code;
        JsonElement data;
    }

    public static void start(Context context) {
        context.startService(new Intent(context, SocketService.class));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Repeated start requests while the worker is alive start nothing new; a dead or missing
        // worker is replaced and running is set again.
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
        // Cleared first so the worker leaves its loops instead of reconnecting once the socket is
        // closed.
        running = false;
        if (worker != null) {
            // Wakes the worker from Thread.sleep; a blocking socket read ignores interrupts, hence
            // the close below.
            worker.interrupt();
        }
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (IOException ignored) {
        }
        super.onDestroy();
    }

    private void runLoop() {
        while (running) {
            String token = currentToken();
            try {
                if (token == null) {
                    Thread.sleep(1000);
                } else {
                    listen(token);
                }
            } catch (IOException e) {
                // Connect failures, server end of stream and a closed socket all land here; wait
                // two seconds, then retry.
                pause();
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private void pause() {
        try {
            Thread.sleep(2000);
        } catch (InterruptedException e) {
            // An interrupt during the back-off stops the loop the same way onDestroy does.
            running = false;
        }
    }

    private void listen(String token) throws IOException {
        try (Socket connection = new Socket()) {
            socket = connection;
            connection.connect(new InetSocketAddress(UrlConfig.getPushHost(), UrlConfig.getPushPort()), 5000);
            // The one-second read timeout wakes the loop so it can recheck running and the token
            // even when the server is silent.
            connection.setSoTimeout(1000);
            connection.getOutputStream().write(("AUTH " + token + "\n").getBytes(StandardCharsets.UTF_8));
            InputStream in = new BufferedInputStream(connection.getInputStream());
            ByteArrayOutputStream line = new ByteArrayOutputStream();
            // Returns normally when the service stops or the stored token stops matching the one
            // sent in AUTH; runLoop then reconnects with the new token.
            while (running && token.equals(currentToken())) {
                int next;
                try {
                    next = in.read();
                } catch (SocketTimeoutException e) {
                    // Silence is not an error; a partial line stays buffered.
                    continue;
                }
                if (next < 0) {
                    throw new IOException("push connection closed");
                }
                // Bytes are decoded as UTF-8 only once a newline arrives, so multi-byte characters
                // split across reads stay intact.
                if (next == '\n') {
                    dispatch(new String(line.toByteArray(), StandardCharsets.UTF_8));
                    line.reset();
                } else {
                    line.write(next);
                }
            }
        }
    }

    private void dispatch(String line) {
        try {
            // A blank line parses to null, so the field access below throws; that and malformed
            // JSON end in the catch and the line is dropped.
            Message message = gson.fromJson(line, Message.class);
            SocketData data = message.data != null && message.data.isJsonObject() ? gson.fromJson(message.data, SocketData.class) : null;
            EventBus.getDefault().post(new ServerMessageEvent(message.code, data));
        } catch (RuntimeException e) {
            // not a message: skip the line
        }
    }

    private static String currentToken() {
        return Application.getComponent().getAccountManager().getToken();
    }
}
