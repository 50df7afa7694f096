package com.cydalio.transcendware.utils.datautil;

import android.webkit.MimeTypeMap;

public class FileOpenWays {
    /**
     * Checked before MimeTypeMap so that these common document and image types resolve the same
     * way on every device.
     */
    private static final String[][] TYPES = {{"jpg", "image/jpeg"}, {"jpeg", "image/jpeg"}, {"png", "image/png"},
            {"pdf", "application/pdf"}, {"doc", "application/msword"},
            {"docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document"},
            {"xls", "application/vnd.ms-excel"},
            {"xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"}};

    // MIME type from the file extension; any type when unknown.
    public static String getMIMEType(String path) {
        String ext = FileUtil.getFileExtensionName(path);
        for (String[] t : TYPES) {
            if (t[0].equals(ext)) return t[1];
        }
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        return type != null ? type : "*/*";
    }
}
