package com.zenmevex.passenger;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenmevex.passenger.common.Application;
import com.zenmevex.stub.StubServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the stand-in server for a test class (call from @BeforeClass, before Robolectric creates the app) and
 * points the app's setting at it; signs a seeded passenger in; waits for async work; prints a screen.
 */
public final class TestBackend {

    public static StubServer server;

    private TestBackend() {
    }

    public static StubServer start() {
        server = StubServer.start();
        online();
        System.setProperty("zenmevex.push", server.getPushAddress());
        return server;
    }

    public static void online() {
        System.setProperty("zenmevex.api", server.getBaseUrl());
    }

    /** Points the app at a loopback port that was just free, so its requests are refused. */
    public static void offline() {
        try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            System.setProperty("zenmevex.api", "http://127.0.0.1:" + free.getLocalPort());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void stop() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    public static void signIn(String mobile) {
        Application.getComponent().getAccountManager().saveToken(server.tokenOf(mobile));
    }

    /** Idles the main looper until the condition holds; fails after 10 s. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 10 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Each visible view's text, or its id name when it shows no text, one per line. */
    public static String screen(Activity activity) {
        StringBuilder out = new StringBuilder();
        dump(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void dump(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        } else if ((view.getId() >>> 24) == 0x7f) {
            out.append('#').append(view.getResources().getResourceEntryName(view.getId())).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), out);
            }
        }
    }
}
