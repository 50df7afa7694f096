/*
 * Makes spans in a TextView clickable while leaving every other touch to the view. It maps the
 * touch point to a character offset through the view's Layout and fires a ClickableSpan only when
 * one covers that offset.
 */
package com.cydalio.transcendware.utils;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/** Clicks a ClickableSpan under the finger and leaves other touches to the TextView's own listeners. */
public class CustomLinkMovementMethod extends LinkMovementMethod {
    private static CustomLinkMovementMethod instance;

    /**
     * One lazily created instance is shared; it keeps no per-view state, so several TextViews can
     * use it at once.
     */
    public static CustomLinkMovementMethod getInstance() {
        if (instance == null) instance = new CustomLinkMovementMethod();
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        // Moves and cancels are not consumed, so the TextView keeps handling them itself.
        if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_DOWN) return false;
        // Moves the touch point from view to layout coordinates by removing padding and adding
        // scroll; a tap at x=50 with 10 px left padding and no scroll lands at layout x=40.
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        Layout layout = widget.getLayout();
        if (layout == null) return false;
        int line = layout.getLineForVertical(y);
        int off = layout.getOffsetForHorizontal(line, x);
        ClickableSpan[] spans = buffer.getSpans(off, off, ClickableSpan.class);
        // Returning false when no span is under the finger lets the TextView's own click listener
        // take the touch.
        if (spans.length == 0) return false;
        // DOWN is consumed so that the matching UP comes back here; only the UP fires, and only
        // the first span found at that offset.
        if (action == MotionEvent.ACTION_UP) spans[0].onClick(widget);
        return true;
    }
}
