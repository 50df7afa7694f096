// Stand-in for the file selector library's com.z.fileselectorlib.FileSelectorSettings (JitPack only, not on Maven Central).
package com.z.fileselectorlib;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;

import com.z.fileselectorlib.Objects.FileInfo;

import java.util.ArrayList;

public class FileSelectorSettings {
    public static final int FILE_LIST_REQUEST_CODE = 0x5e1;
    public static final int BACK_WITH_SELECTIONS = 0x5e2;
    public static final String FILE_PATH_LIST_REQUEST = "file_path_list_request";
    static final String ROOT = "root", MAX = "max", TITLE = "title", TYPES = "types";

    private final Intent mIntent = new Intent();
    private final ArrayList<String> mTypes = new ArrayList<>();

    public static String getSystemRootPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public FileSelectorSettings setRootPath(String path) {
        mIntent.putExtra(ROOT, path);
        return this;
    }

    public FileSelectorSettings setMaxFileSelect(int max) {
        mIntent.putExtra(MAX, max);
        return this;
    }

    public FileSelectorSettings setTitle(String title) {
        mIntent.putExtra(TITLE, title);
        return this;
    }

    public FileSelectorSettings setFileTypesToSelect(FileInfo.FileType... types) {
        for (FileInfo.FileType t : types) mTypes.add(t.name());
        return this;
    }

    /** Starts FileSelectorActivity; the picked paths come back to onActivityResult. */
    public void show(Activity activity) {
        mIntent.setClass(activity, FileSelectorActivity.class).putStringArrayListExtra(TYPES, mTypes);
        activity.startActivityForResult(mIntent, FILE_LIST_REQUEST_CODE);
    }
}
