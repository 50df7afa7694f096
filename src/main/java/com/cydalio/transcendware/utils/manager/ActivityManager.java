/*
 * Records opened activities as weak references so they can later all be finished in one call.
 * Adding prunes dead, finishing or duplicate entries first, and both methods lock on the class.
 */
package com.cydalio.transcendware.utils.manager;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/** Keeps the screens opened so far, so that they can all be closed at once. */
public class ActivityManager {
    /**
     * Weak references let destroyed activities be garbage collected even if no one removes them.
     */
    private static final List<WeakReference<Activity>> ACTIVITIES = new ArrayList<>();

    public static synchronized void addActivity(Activity activity, String name) {
        for (int i = ACTIVITIES.size() - 1; i >= 0; i--) {
            Activity a = ACTIVITIES.get(i).get();
            // Walking backwards keeps indices valid while removing, and dropping the same activity
            // before re-adding moves it to the end.
            if (a == null || a == activity || a.isFinishing()) ACTIVITIES.remove(i);
        }
        ACTIVITIES.add(new WeakReference<>(activity));
    }

    public static synchronized void removeAllActivity() {
        for (WeakReference<Activity> ref : ACTIVITIES) {
            Activity a = ref.get();
            if (a != null && !a.isFinishing()) a.finish();
        }
        // Clearing after finishing means later adds start from an empty list.
        ACTIVITIES.clear();
    }
}
