package com.solmezo.emoticons;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.os.Looper;

import com.solmezo.emoticons.service.DownLoadService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import server.EmoticonServer;

/**
 * The host's part of a run: the server stand-in with the settings pointing at it, the bound
 * download service, and time for the answers that come back on the main looper.
 */
final class AppHost {

    static EmoticonServer server;

    private AppHost() {
    }

    /** Starts the server stand-in once for this sandbox and points the app's settings at it. */
    static EmoticonServer startServer() throws IOException {
        if (server == null) {
            server = EmoticonServer.start(new File("stubs/server"), 0);
            System.setProperty("emoticons.baseUrl", server.getBaseUrl());
            System.setProperty("emoticons.versionUrl", server.getVersionUrl());
        }
        bindDownloadService();
        return server;
    }

    /** Robolectric binds no service by itself: hand bindService the real service's binder. */
    static DownLoadService bindDownloadService() {
        DownLoadService service = Robolectric.buildService(DownLoadService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), DownLoadService.class),
                service.onBind(null));
        return service;
    }

    /** Runs the main looper until the condition holds, for ten seconds at most. */
    static boolean idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
