// Stand-in for Umeng share com.umeng.socialize.utils.ContextUtil (not on Maven Central).
package com.umeng.socialize.utils;

import android.app.ActivityThread;

public final class ContextUtil {
    private ContextUtil() {
    }

    /** The running application's package name. */
    public static String getPackageName() {
        return ActivityThread.currentApplication().getPackageName();
    }
}
