// Stand-in for MNZXingCode com.google.zxing.client.android.MNScanManager (JitPack only, not on Maven Central).
// The camera scanner is a device: this hands the scan to an installed scanner app (the ZXing SCAN intent) and
// reports its text as a success (0), or a cancel (2) when there is no such app or nothing was scanned.
package com.google.zxing.client.android;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.zxing.client.android.model.MNScanConfig;
import com.google.zxing.client.android.other.MNScanCallback;

public class MNScanManager {
    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_FAIL = 1;
    public static final int RESULT_CANCLE = 2;
    public static final String INTENT_KEY_RESULT_SUCCESS = "INTENT_KEY_RESULT_SUCCESS";
    public static final String INTENT_KEY_RESULT_ERROR = "INTENT_KEY_RESULT_ERROR";
    static final String ACTION_SCAN = "com.google.zxing.client.android.SCAN";

    public static void startScan(Activity activity, MNScanConfig config, MNScanCallback callback) {
        Intent scan = new Intent(ACTION_SCAN).putExtra("PROMPT_MESSAGE", config == null ? null : config.getScanHintText());
        if (!(activity instanceof FragmentActivity) || scan.resolveActivity(activity.getPackageManager()) == null) {
            callback.onActivityResult(RESULT_CANCLE, new Intent());
            return;
        }
        ResultFragment f = new ResultFragment();
        f.callback = callback;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(f, "MNScanManager").commitNow();
        f.startActivityForResult(scan, 1);
    }

    public static class ResultFragment extends Fragment {
        MNScanCallback callback;

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (callback == null) return;
            String text = data == null ? null : data.getStringExtra("SCAN_RESULT");
            if (resultCode == Activity.RESULT_OK && text != null)
                callback.onActivityResult(RESULT_SUCCESS, new Intent().putExtra(INTENT_KEY_RESULT_SUCCESS, text));
            else callback.onActivityResult(RESULT_CANCLE, data == null ? new Intent() : data);
        }
    }
}
