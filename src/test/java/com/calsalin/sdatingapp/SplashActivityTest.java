/*
 * Robolectric tests of where the splash screen routes for given config and IP replies. Each case
 * writes config.json and ip_rules.txt to a temp directory and serves them with ConfigServer on a
 * free port. It then stores that address as server_url, launches SplashActivity and polls for a
 * started screen or a dialog message.
 */
package com.calsalin.sdatingapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.calsalin.sdatingapp.activity.SplashActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.*;

import server.ConfigServer;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    // the screen started, with its load_url, or the dialog's message
    static String route(SplashActivity splash) throws InterruptedException {
        // About 10 s in all; each pass drains the main looper so that posted work runs.
        for (int i = 0; i < 200; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(splash).getNextStartedActivity();
            TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
            if (next != null || message != null) {
                return next != null ? next.getComponent().getShortClassName() + " " + next.getStringExtra("load_url") : message.getText().toString();
            }
        }
        return "still loading";
    }

    private static String route(int sensor, int versions, String rules, String path) throws Exception {
        Path dir = Files.createTempDirectory("server");
        Files.writeString(dir.resolve("config.json"), "{\"sensor\":" + sensor + ",\"versions\":" + versions + ",\"versionsUrl\":\"http://web.test/\"}");
        Files.writeString(dir.resolve("ip_rules.txt"), rules);
        // Port 0 lets the system choose a free port, which is read back from getAddress.
        HttpServer server = ConfigServer.start(0, dir);
        RuntimeEnvironment.getApplication().getSharedPreferences("config", 0).edit()
                .putString("server_url", "http://127.0.0.1:" + server.getAddress().getPort() + path).commit();
        try {
            return route(Robolectric.setupActivity(SplashActivity.class));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void versionsRoute() throws Exception {
        // Versions 1 leads to login; the rule names another address, so the block stays 0.
        assertEquals(".activity.LoginActivity null", route(0, 1, "203.0.113.7 1", "/"));
        // Versions 2 opens versionsUrl in WebViewActivity; versions 3 shows an upgrade dialog.
        assertEquals("com.xw.privatelib.ui.WebViewActivity http://web.test/", route(0, 2, "", "/"));
        assertEquals("A new and more useful version has been released, please upgrade\uff01", route(0, 3, "", "/"));
    }

    @Test
    public void ipCheckRoutesUnlessSensorIsOne() throws Exception {
        assertEquals("VPN detected! Please turn off VPN to resume", route(0, 1, "127.0.0.1 1", "/"));
        // Block 2 leads to login, overriding versions 2, which alone would open the web page.
        assertEquals(".activity.LoginActivity null", route(0, 2, "127.0.0.1 2", "/"));
        // Sensor 1 sets the block aside, so versions 2 opens the page.
        assertEquals("com.xw.privatelib.ui.WebViewActivity http://web.test/", route(1, 2, "127.0.0.1 1", "/"));
        // The path /x/ip is not /ip, so the server answers with config.json, which has no data
        // field.
        assertEquals(".activity.LoginActivity null", route(0, 1, "", "/x/")); // no data in the IP check
    }
}
