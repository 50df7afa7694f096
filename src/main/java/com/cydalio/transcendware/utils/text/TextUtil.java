/*
 * Keyboard helper for touch handling: given the current touch and focused view, it closes the soft
 * keyboard when the touch falls outside that EditText.
 */
package com.cydalio.transcendware.utils.text;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class TextUtil {

    /** Hides the soft keyboard when a touch lands outside the focused input field. */
    public static void hideKeyboard(MotionEvent event, View focus, Activity activity) {
        if (!(focus instanceof EditText) || activity == null) return;
        Rect rect = new Rect();
        // Screen coordinates are used on both sides, matching getRawX and getRawY, so nested
        // layouts and scrolling do not shift the check.
        focus.getGlobalVisibleRect(rect);
        if (rect.contains((int) event.getRawX(), (int) event.getRawY())) return;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        // Clearing focus stops the field from reopening the keyboard and ends its cursor.
        focus.clearFocus();
    }
}
