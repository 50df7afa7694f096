/*
 * Shows a toast with the application context, posting to the main looper when called from another
 * thread. A null context or empty text does nothing.
 */
package com.cydalio.transcendware.utils.show;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/** Toasts from any thread; empty texts are not shown. */
public class ToastUtil {

    public static void showShort(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showLong(Context context, String msg) {
        show(context, msg, Toast.LENGTH_LONG);
    }

    private static void show(Context context, String msg, int duration) {
        if (context == null || TextUtils.isEmpty(msg)) return;
        // The application context keeps the toast from holding on to an activity that may be
        // closing.
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // Toasts must be created on a looper thread, so calls from worker threads are posted to
        // the main one.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(app, msg, duration).show();
        } else {
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(app, msg, duration).show());
        }
    }
}
