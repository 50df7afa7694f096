package com.cydalio.transcendware.utils;

import android.text.TextUtils;

import java.net.URLDecoder;

public class FileNameHelper {

    /** The last path segment of a URL, without query or fragment, decoded. */
    public static String getFileNameFromUrl(String url) {
        String name = url == null ? "" : url.replaceAll("[?#].*$", "");
        name = name.substring(name.lastIndexOf('/') + 1);
        try {
            name = URLDecoder.decode(name, "UTF-8");
        } catch (Exception ignored) {
        }
        return TextUtils.isEmpty(name) ? "download_" + System.currentTimeMillis() : name;
    }
}
