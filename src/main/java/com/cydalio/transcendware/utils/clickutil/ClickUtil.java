package com.cydalio.transcendware.utils.clickutil;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

public class ClickUtil {

    /** Widens the touchable area of a small view by the given pixels on each side. */
    public static void addClickPart(View view, int expand) {
        if (view == null || !(view.getParent() instanceof View)) return;
        View parent = (View) view.getParent();
        parent.post(() -> {
            Rect rect = new Rect();
            view.getHitRect(rect);
            rect.inset(-expand, -expand);
            parent.setTouchDelegate(new TouchDelegate(rect, view));
        });
    }
}
