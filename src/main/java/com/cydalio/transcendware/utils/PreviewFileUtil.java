/*
 * Picks a viewer screen from a lower-case file suffix and starts it with the URL in its extras.
 * Images get the URL and index 0; document viewers get only the URL.
 */
package com.cydalio.transcendware.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.cydalio.transcendware.custom.view.PhotoViewActivity;
import com.cydalio.transcendware.webview.FileWebActivity;
import com.cydalio.transcendware.webview.PDFWebActivity;

/** Opens a file by its suffix: images in the photo viewer, Word/Excel and PDF in their web viewers. */
public class PreviewFileUtil {

    public static void previewFiles(Context context, String suffix, String url) {
        // An empty or null suffix opens nothing.
        if (TextUtils.isEmpty(suffix)) return;
        Bundle bd = new Bundle();
        Class<?> target;
        // Matches are exact and case-sensitive, so "JPG" or "Pdf" fall through to the final branch
        // and open nothing.
        if (suffix.equals("jpg") || suffix.equals("jpeg") || suffix.equals("png")) {
            // The URL is stored as a Serializable under "img_url", with a starting index of 0, so
            // the viewer has to read it under that key and type.
            bd.putSerializable("img_url", url);
            bd.putInt("img_item", 0);
            target = PhotoViewActivity.class;
        } else if (suffix.equals("doc") || suffix.equals("docx") || suffix.equals("xlsx") || suffix.equals("xltx") || suffix.equals("xls")) {
            bd.putString("file_url", url);
            target = FileWebActivity.class;
        } else if (suffix.equals("pdf")) {
            bd.putString("file_url", url);
            target = PDFWebActivity.class;
        } else {
            // Any other suffix, including "gif" or "txt", is ignored with no message.
            return;
        }
        Intent intent = new Intent(context, target).putExtras(bd);
        // Starting an activity from a non-Activity context needs a new task, or Android throws.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
