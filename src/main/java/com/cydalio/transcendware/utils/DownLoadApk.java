/*
 * Streams an APK to a given path on OkHttp's worker thread, reporting progress through an optional
 * callback. When the body has been written, it reports the finish and then posts an install intent
 * to the UI thread. The callback can be set at any time before or during the download.
 */
package com.cydalio.transcendware.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.core.content.FileProvider;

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

/** Downloads the update package in the background, reporting progress, then opens the installer. */
public class DownLoadApk {

    public interface DownLoadCallback {
        void updateProgress(long progress, long totalSize);

        void downLoadFinish();
    }

    private final Activity activity;
    /**
     * Written on the caller's thread and read on the worker thread, hence volatile; when it is
     * null, progress and the finish are simply not reported.
     */
    private volatile DownLoadCallback callback;

    public DownLoadApk(Activity activity, boolean force) {
        this.activity = activity;
    }

    public void setDownLoadCallback(DownLoadCallback callback) {
        this.callback = callback;
    }

    public void startDownload(String url, String apkName, String filePath) {
        // enqueue runs the request in the background, so both callback methods below run off the
        // main thread.
        new OkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failed request is only logged; the callback hears neither a finish nor
                // anything else.
                Log.e("DownLoadApk", "download of " + apkName + " failed", e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                File file = new File(filePath);
                try (Response r = response) {
                    // A non-2xx status or an empty body is turned into an IOException so the catch
                    // below handles it like a read error.
                    if (!r.isSuccessful() || r.body() == null) throw new IOException("HTTP " + r.code());
                    // contentLength is -1 when the server sends no length; the total > 0 check
                    // then leaves out all progress calls.
                    long total = r.body().contentLength();
                    long done = 0;
                    try (InputStream in = r.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buf = new byte[8192];
                        for (int n; (n = in.read(buf)) != -1; ) {
                            out.write(buf, 0, n);
                            done += n;
                            // Called on the worker thread after each chunk of up to 8192 bytes; a
                            // 20000-byte file reports 8192, 16384, then 20000.
                            if (total > 0 && callback != null) callback.updateProgress(done, total);
                        }
                    }
                } catch (IOException e) {
                    Log.e("DownLoadApk", "download of " + apkName + " failed", e);
                    // Returning here skips both the finish call and the installer, and a partly
                    // written file stays on disk.
                    return;
                }
                // downLoadFinish runs on the worker thread, before the install is posted to the UI
                // thread.
                if (callback != null) callback.downLoadFinish();
                activity.runOnUiThread(() -> install(file));
            }
        });
    }

    private void install(File file) {
        try {
            // getUriForFile needs a FileProvider declared with this authority whose paths include
            // the file, or it throws; the catch below logs that.
            Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            // The read grant lets the package installer open the content URI, which it cannot do
            // through a plain file path.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } catch (Exception e) {
            Log.e("DownLoadApk", "cannot open installer", e);
        }
    }
}
