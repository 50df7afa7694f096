/*
 * Downloads a document with OkHttp and opens local files through the app's FileProvider.
 * downloadFile creates the parent folders, streams the body to the destination, and posts success
 * or the error text to the main thread. openWithWps tries the named WPS package first, then any
 * app for the MIME type, and shows a toast when neither exists.
 */
package com.cydalio.transcendware.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.cydalio.transcendware.utils.datautil.FileOpenWays;
import com.cydalio.transcendware.utils.show.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Downloads a document and hands it to WPS (or any viewer) through the app's FileProvider. */
public class OfficePreviewUtil {
    /**
     * Setting this package on the intent limits the first launch attempt to that one app.
     */
    private static final String WPS_PACKAGE = "cn.wps.moffice_eng";

    public interface DownloadCallback {
        void onSuccess(File file);

        void onError(String error);
    }

    /** Saves url to destination in the background; callbacks arrive on the main thread. */
    public static void downloadFile(String url, File destination, DownloadCallback callback) {
        // Built on the calling thread; all results are posted through it, since OkHttp calls back
        // on its own worker thread.
        Handler main = new Handler(Looper.getMainLooper());
        new OkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> callback.onError(String.valueOf(e.getMessage())));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    // A non-2xx status or missing body becomes an IOException, so it reaches
                    // onError with text such as "HTTP 404".
                    if (!r.isSuccessful() || r.body() == null) throw new IOException("HTTP " + r.code());
                    File parent = destination.getParentFile();
                    // Creates missing folders before the output stream opens; without this,
                    // FileOutputStream fails for a new folder.
                    if (parent != null) parent.mkdirs();
                    try (InputStream in = r.body().byteStream(); OutputStream out = new FileOutputStream(destination)) {
                        byte[] buf = new byte[8192];
                        for (int n; (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
                    }
                    // Posted only after both streams have closed, so the file is complete when
                    // onSuccess sees it.
                    main.post(() -> callback.onSuccess(destination));
                } catch (IOException e) {
                    main.post(() -> callback.onError(String.valueOf(e.getMessage())));
                }
            }
        });
    }

    public static void openWithWps(Context context, File file) {
        // Throws IllegalArgumentException, which is not caught here, if the file lies outside the
        // provider's configured paths.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, FileOpenWays.getMIMEType(file.getName()));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setPackage(WPS_PACKAGE);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Clearing the package turns the same intent into an open request that any matching
            // app can take.
            intent.setPackage(null);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e2) {
                // Shown only when neither WPS nor any other app can take the file.
                ToastUtil.showShort(context, "未找到可以打开该文件的应用");
            }
        }
    }
}
