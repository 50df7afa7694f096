/*
 * A lazily created singleton runs each compression on its own thread and posts the result or the
 * error message to the main-thread Handler. compress first checks the file and its size, then
 * picks a power-of-two sample size from the image bounds, decodes, and writes the JPEG. It keeps
 * the new file only when it is smaller than the source.
 */
package com.cydalio.transcendware.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.cydalio.transcendware.utils.datautil.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Compresses a picked image in the background: images up to 100 KB and files that are not images come
 * back unchanged; others are halved while the long side stays at least 1280 px and saved as JPEG
 * (quality 80) in the cache. Results arrive on the main thread.
 */
public class LubanCompressUtil {
    private static final long IGNORE_BY = 100 * 1024;
    private static final int MAX_SIDE = 1280;
    /**
     * Holds no state besides itself, so parallel calls to getCompressFile share nothing but the
     * cache folder.
     */
    private static LubanCompressUtil instance;

    public interface CompressCallback {
        void success(File file);

        void fail(String message);
    }

    public static synchronized LubanCompressUtil getInstance() {
        if (instance == null) instance = new LubanCompressUtil();
        return instance;
    }

    public void getCompressFile(Context context, File file, CompressCallback callback) {
        // Callbacks are posted here so that callers may touch views in success and fail.
        Handler main = new Handler(Looper.getMainLooper());
        File dir = new File(context.getCacheDir(), "compress");
        new Thread(() -> {
            try {
                File result = compress(file, dir);
                main.post(() -> callback.success(result));
            } catch (Exception e) {
                // String.valueOf turns a null exception message into the text "null" rather than
                // passing null.
                main.post(() -> callback.fail(String.valueOf(e.getMessage())));
            }
        }).start();
    }

    private static File compress(File file, File dir) throws Exception {
        if (!file.exists()) throw new java.io.FileNotFoundException(file.getPath());
        // The extension decides what counts as an image; any other file is returned as it is, with
        // no decoding.
        if (!FileUtil.getFileExtensionName(file.getName()).matches("jpe?g|png|webp|bmp")) return file;
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        // Decoding with inJustDecodeBounds fills only outWidth and outHeight, without allocating
        // pixels.
        BitmapFactory.decodeFile(file.getPath(), opts);
        // Zero bounds mean the file could not be read as an image, so it is returned unchanged, as
        // are small files.
        if (opts.outWidth <= 0 || opts.outHeight <= 0 || file.length() <= IGNORE_BY) return file;
        // Doubles the sample while halving once more still leaves the long side at least MAX_SIDE:
        // 4000x3000 gives sample 2 (4000/4 = 1000 < 1280), so it decodes to 2000x1500.
        int sample = 1;
        while (Math.max(opts.outWidth, opts.outHeight) / (sample * 2) >= MAX_SIDE) sample *= 2;
        opts.inJustDecodeBounds = false;
        opts.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), opts);
        // A failed full decode falls back to the original file instead of failing.
        if (bitmap == null) return file;
        dir.mkdirs();
        // A millisecond timestamp names the output, so two compressions in the same millisecond
        // would write the same file.
        File out = new File(dir, System.currentTimeMillis() + ".jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, os);
        } finally {
            bitmap.recycle();
        }
        // A JPEG that is empty or not smaller than the source is discarded in favour of the
        // source.
        return out.length() > 0 && out.length() < file.length() ? out : file;
    }
}
