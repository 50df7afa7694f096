package com.cydalio.transcendware.utils.datautil;

public class FileUtil {

    /** The text after the last dot of a file name or path, "" when there is none. */
    public static String getFileSuffix(String name) {
        if (name == null) return "";
        int slash = Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\'));
        int dot = name.lastIndexOf('.');
        return dot > slash ? name.substring(dot + 1) : "";
    }

    /** The extension of a file name or path, in lower case. */
    public static String getFileExtensionName(String name) {
        return getFileSuffix(name).toLowerCase();
    }
}
