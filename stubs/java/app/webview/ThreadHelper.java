/*
 * Posts, delays and cancels tasks on one main-looper Handler, so cancel only removes tasks queued
 * through post, postDelayed or runDelayed, not those given to the separate single-thread executor;
 * the screen helpers fall back to ROTATION_0 without a context.
 */
package app.webview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for AdColony's thread and device utilities (ad SDK, not served): the UI-thread handler,
 * a background executor, hashing, ids and screen position helpers.
 */
public class ThreadHelper {
    public static final ThreadPoolExecutor executor =
            new ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void post(Runnable task) {
        handler.post(task);
    }

    public static void postDelayed(Runnable task, long delayMs) {
        handler.postDelayed(task, delayMs);
    }

    public static void runDelayed(Runnable task, long delayMs) {
        postDelayed(task, delayMs);
    }

    public static void cancel(Runnable task) {
        handler.removeCallbacks(task);
    }

    public static String sha1(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%040x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    public static String randomUuid() {
        return UUID.randomUUID().toString();
    }

    public static int rotation() {
        Context context = AdGlobals.context;
        if (context == null) {
            return Surface.ROTATION_0;
        }
        return ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
    }

    /** 0 portrait, 1 landscape. */
    public static int appOrientation(int rotation) {
        return rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270 ? 1 : 0;
    }

    public static int xPosition(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location[0];
    }

    public static int yPosition(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location[1];
    }
}
