// Stand-in for the file selector library's com.z.fileselectorlib.Objects.FileInfo (JitPack only, not on Maven Central).
package com.z.fileselectorlib.Objects;

import java.io.File;
import java.util.Locale;

public class FileInfo {
    public enum FileType {
        Image, File;

        /** Image for picture files, File for any other file. */
        public static FileType of(File file) {
            String n = file.getName().toLowerCase(Locale.ROOT);
            for (String ext : new String[]{".jpg", ".jpeg", ".png", ".gif", ".bmp", ".webp"})
                if (n.endsWith(ext)) return Image;
            return File;
        }
    }
}
