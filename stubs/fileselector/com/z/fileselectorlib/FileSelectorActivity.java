// Stand-in for the file selector library's activity: lists a folder; tap a folder to open it, tap files to tick them, "确定" returns them.
package com.z.fileselectorlib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.z.fileselectorlib.Objects.FileInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FileSelectorActivity extends Activity {
    private final ArrayList<String> mSelected = new ArrayList<>();
    private final List<File> mFiles = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;
    private File mDir;
    private int mMax;
    private List<String> mTypes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        String title = in.getStringExtra(FileSelectorSettings.TITLE);
        if (title != null) setTitle(title);
        mMax = in.getIntExtra(FileSelectorSettings.MAX, Integer.MAX_VALUE);
        mTypes = in.getStringArrayListExtra(FileSelectorSettings.TYPES);
        String root = in.getStringExtra(FileSelectorSettings.ROOT);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        Button ok = new Button(this);
        ok.setText("确定");
        ok.setOnClickListener(v -> {
            Bundle b = new Bundle();
            b.putStringArrayList(FileSelectorSettings.FILE_PATH_LIST_REQUEST, mSelected);
            setResult(FileSelectorSettings.BACK_WITH_SELECTIONS, new Intent().putExtras(b));
            finish();
        });
        ListView list = new ListView(this);
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        list.setAdapter(mAdapter);
        list.setOnItemClickListener((parent, view, position, id) -> pick(position));
        layout.addView(ok);
        layout.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(layout);
        open(new File(root == null ? FileSelectorSettings.getSystemRootPath() : root));
    }

    private void pick(int position) {
        File f = mFiles.get(position);
        if (f == null) open(mDir.getParentFile());
        else if (f.isDirectory()) open(f);
        else if (mSelected.remove(f.getAbsolutePath())) show();
        else if (mSelected.size() >= mMax) Toast.makeText(this, "最多选择" + mMax + "个文件", Toast.LENGTH_SHORT).show();
        else {
            mSelected.add(f.getAbsolutePath());
            show();
        }
    }

    private void open(File dir) {
        mDir = dir;
        mFiles.clear();
        if (dir.getParentFile() != null) mFiles.add(null);
        File[] files = dir.listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File f : files)
                if (f.isDirectory() || mTypes == null || mTypes.isEmpty() || mTypes.contains(FileInfo.FileType.of(f).name())) mFiles.add(f);
        }
        show();
    }

    private void show() {
        mAdapter.clear();
        for (File f : mFiles)
            mAdapter.add(f == null ? ".." : f.isDirectory() ? f.getName() + "/"
                    : (mSelected.contains(f.getAbsolutePath()) ? "✓ " : "") + f.getName());
    }
}
