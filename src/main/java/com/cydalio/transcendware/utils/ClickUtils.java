package com.cydalio.transcendware.utils;

import android.os.SystemClock;

public class ClickUtils {
    private static final long MIN_INTERVAL = 1000;
    private static long lastClick = -MIN_INTERVAL;

    /** False for a click within a second after the last accepted one (a clock set back, as a test host does, starts afresh). */
    public static synchronized boolean onclickTimes() {
        long now = SystemClock.elapsedRealtime();
        if (now >= lastClick && now - lastClick < MIN_INTERVAL) return false;
        lastClick = now;
        return true;
    }
}
