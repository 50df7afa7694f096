/*
 * Saves a URL's file under the app's download folder, naming it with FileNameHelper and
 * downloading it with OfficePreviewUtil.downloadFile. It turns both outcomes into text for a
 * single callback, which runs on the main thread.
 */
package com.cydalio.transcendware.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/** Downloads a file into the app's download folder at once and reports the outcome as a message. */
public class DownFileUtil {

    public interface DownFileCallback {
        void downSuccess(String msg);
    }

    public DownFileUtil(Context context, String url, DownFileCallback callback) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // When external storage is unavailable, getExternalFilesDir returns null, so the file goes
        // to a "download" folder in internal storage.
        if (dir == null) dir = new File(context.getFilesDir(), "download");
        File file = new File(dir, FileNameHelper.getFileNameFromUrl(url));
        OfficePreviewUtil.downloadFile(url, file, new OfficePreviewUtil.DownloadCallback() {
            @Override
            public void onSuccess(File f) {
                callback.downSuccess("下载完成，文件已保存至" + f.getAbsolutePath());
            }

            @Override
            public void onError(String error) {
                // A failure also goes through downSuccess, so callers tell the two outcomes apart
                // only by the text.
                callback.downSuccess("下载失败");
            }
        });
    }
}
