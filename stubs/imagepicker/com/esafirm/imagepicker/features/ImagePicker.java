// Stand-in for esafirm android-image-picker com.esafirm.imagepicker.features.ImagePicker (not on Maven Central):
// asks the system's content picker (ACTION_GET_CONTENT) for images and turns its result into local files.
package com.esafirm.imagepicker.features;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.esafirm.imagepicker.model.Image;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class ImagePicker {
    private static Context sAppContext;
    private static int sLimit = Integer.MAX_VALUE;
    private final Activity mActivity;
    private final Fragment mFragment;
    private int mLimit = Integer.MAX_VALUE;

    private ImagePicker(Activity activity, Fragment fragment) {
        mActivity = activity;
        mFragment = fragment;
        sAppContext = (activity != null ? activity : fragment.requireContext()).getApplicationContext();
    }

    public static ImagePicker create(Activity activity) {
        return new ImagePicker(activity, null);
    }

    public static ImagePicker create(Fragment fragment) {
        return new ImagePicker(null, fragment);
    }

    /** The system picker has no folder mode of its own. */
    public ImagePicker folderMode(boolean folderMode) {
        return this;
    }

    /** The system picker offers a camera where the device has one. */
    public ImagePicker showCamera(boolean showCamera) {
        return this;
    }

    public ImagePicker limit(int count) {
        mLimit = count;
        return this;
    }

    public void start(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, mLimit > 1);
        sLimit = mLimit;
        try {
            // Only the system's ACTION_GET_CONTENT handler is started, and if none exists nothing
            // happens and no result comes back; the library opens its own picker screen.
            if (mFragment != null) mFragment.startActivityForResult(intent, requestCode);
            else mActivity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException ignored) {
        }
    }

    /** The picked images (up to the limit) as files: file: URIs as they are, content: URIs copied into the cache folder. */
    public static List<Image> getImages(Intent data) {
        if (data == null) return null;
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
        else if (data.getData() != null) uris.add(data.getData());
        List<Image> images = new ArrayList<>();
        for (Uri uri : uris) {
            if (uri == null || images.size() >= sLimit) continue;
            if ("file".equals(uri.getScheme())) {
                images.add(new Image(uri.getPath()));
                continue;
            }
            if (sAppContext == null) continue;
            try (InputStream in = sAppContext.getContentResolver().openInputStream(uri)) {
                if (in == null) continue;
                // Each picked content item becomes a new cache file ending in .jpg whatever its
                // format; the library returns paths of images already in storage.
                File file = File.createTempFile("picked", ".jpg", sAppContext.getCacheDir());
                try (OutputStream out = new FileOutputStream(file)) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                }
                images.add(new Image(file.getAbsolutePath()));
            } catch (IOException | SecurityException ignored) {
            }
        }
        return images;
    }
}
