package com.sms.rubaber;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import org.robolectric.Robolectric;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Runs the notes-server stand-in of stubs/ as a child process, and opens activities with their
 * loading finished.
 */
class Harness {

    private static Process server;

    /** Serves the .tsv files of data at https://notes-server.example until stopServer. */
    static void startServer(File data) throws Exception {
        server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "stubs/notes-server/NotesServer.java", data.getPath())
                .redirectErrorStream(true)
                .redirectOutput(new File("target/notes-server.log"))
                .start();
        for (int i = 0; i < 300 && server.isAlive(); i++) {
            try (Socket socket = new Socket(InetAddress.getLoopbackAddress(), 443)) {
                return;
            } catch (IOException notYet) {
                Thread.sleep(100);
            }
        }
        throw new IllegalStateException("notes server did not start: see target/notes-server.log");
    }

    static void stopServer() throws InterruptedException {
        server.destroy();
        server.waitFor();
    }

    /** Opens cls with intent and lets the download it starts, and what it posts, finish. */
    static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        PausedExecutorService background = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(background);
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        background.runAll();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
