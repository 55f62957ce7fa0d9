package com.solmezo.emoticons;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.os.Looper;

import com.solmezo.emoticons.service.DownLoadService;
import com.solmezo.emoticons.volley.NetworkInitializer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.EmoticonServer;

/**
 * The host's part of a run: the server stand-in with the settings pointing at it, a display that
 * draws a frame every 16 ms, the bound download service, and time passing for the answers that
 * come back on the main looper.
 */
final class AppHost {

    static EmoticonServer server;

    private AppHost() {
    }

    /** Starts the server stand-in once for this sandbox and points the app's settings at it. */
    static EmoticonServer start() throws IOException {
        // Started once; later calls skip to the frame settings, binding and network set-up, which
        // run on every call.
        if (server == null) {
            // Port 0 lets the system choose a free port; the URLs handed to the settings are read
            // back from the server.
            server = EmoticonServer.start(new File("stubs/server"), 0);
            System.setProperty("emoticons.baseUrl", server.getBaseUrl());
            System.setProperty("emoticons.versionUrl", server.getVersionUrl());
        }
        // The maker asks for a new layout from each layout, as a device would redo it each frame:
        // frames come at a display's pace, not all at once.
        ShadowChoreographer.setPaused(true);
        // 16 ms per frame, about 60 frames a second.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        bindDownloadService();
        // MainActivity, the first screen after the guide, sets up the request queue for all others
        NetworkInitializer.init(RuntimeEnvironment.getApplication());
        return server;
    }

    /** Robolectric binds no service by itself: hand bindService the real service's binder. */
    private static void bindDownloadService() {
        // Each call creates a fresh service, and its binder is the one handed out from then on.
        DownLoadService service = Robolectric.buildService(DownLoadService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), DownLoadService.class),
                service.onBind(null));
    }

    /** Lets time pass on the main looper until the condition holds, for ten seconds at most. */
    static boolean idleUntil(BooleanSupplier condition) {
        // Ten seconds of wall time, not looper time, since answers come from network threads.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Looper time moves one frame per round, and the condition is checked after each
            // frame.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                // Timing out returns false rather than failing, leaving the assertion to the
                // caller.
                return false;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
