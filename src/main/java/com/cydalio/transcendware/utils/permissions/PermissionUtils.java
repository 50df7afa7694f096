/*
 * Runtime permission helpers. isPermissionsGranted asks only for the permissions not yet granted,
 * and verifyPermissions checks the grant results that come back in the activity's result callback.
 */
package com.cydalio.transcendware.utils.permissions;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {

    /** True when all are granted; otherwise asks Android for the missing ones with requestCode. */
    public static boolean isPermissionsGranted(Activity activity, int requestCode, String[] permissions) {
        // Only missing permissions are requested, so an already granted one is never asked for
        // again.
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) missing.add(p);
        }
        if (missing.isEmpty()) return true;
        // The request is asynchronous; the answer arrives later in onRequestPermissionsResult with
        // this requestCode.
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
        return false;
    }

    public static boolean verifyPermissions(int[] grantResults) {
        // An empty result array, which Android sends when a request is interrupted, counts as not
        // granted.
        if (grantResults == null || grantResults.length == 0) return false;
        for (int r : grantResults) {
            if (r != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }
}
