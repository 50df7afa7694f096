/*
 * Two ways to style an activity's status bar through its Window: a drawable showing through a
 * transparent bar, or a solid colour with dark or light icons.
 */
package com.cydalio.transcendware.utils.ui;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

public class StatusBarUtil {

    /** Draws the given drawable behind a transparent status bar. */
    public static void setStatusBarDrawable(Activity activity, int drawableRes) {
        Window window = activity.getWindow();
        // The translucent-status flag must be off and the bar-background flag on, or
        // setStatusBarColor has no effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setBackgroundDrawable(ContextCompat.getDrawable(activity, drawableRes));
    }

    /** Colours the status bar; darkText switches its icons and text to dark. */
    public static void setStatusBarMode(Activity activity, boolean darkText, int colorRes) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(activity, colorRes));
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Only the light-status-bar bit changes; the other system UI flags already set on the
        // decor view are kept.
        decor.setSystemUiVisibility(darkText ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
