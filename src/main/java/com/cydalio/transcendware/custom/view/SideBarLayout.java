/*
 * Shows a column of 27 index letters and turns a touch on it into one letter, which it highlights
 * and reports to a listener. The constructor adds one TextView per entry of LETTERS, in order, so
 * child i always shows LETTERS[i]. Touches and onItemScrollUpdateSideBarText both move the
 * highlight through select, which keeps selected in step with the coloured child. Only touches
 * call the listener, so a highlight set from outside changes the colour without a callback.
 */
package com.cydalio.transcendware.custom.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Vertical A-Z,# index: touching a letter reports it; the letter of the current item is highlighted. */
public class SideBarLayout extends LinearLayout {
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private static final int NORMAL = Color.parseColor("#676767");
    private static final int SELECTED = Color.parseColor("#1A72FF");

    public interface OnSideBarLayoutListener {
        void onSideBarScrollUpdateItem(String str);
    }

    private OnSideBarLayoutListener listener;
    /**
     * Index of the highlighted child, or -1 before anything is chosen, so select knows there is no
     * earlier colour to reset.
     */
    private int selected = -1;

    public SideBarLayout(Context context) {
        this(context, null);
    }

    public SideBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        for (String letter : LETTERS) {
            TextView tv = new TextView(context);
            tv.setText(letter);
            tv.setTextSize(11);
            tv.setTextColor(NORMAL);
            tv.setGravity(Gravity.CENTER);
            // Zero height with weight 1 splits the usable height equally among the 27 letters,
            // which the touch arithmetic relies on.
            addView(tv, new LayoutParams(LayoutParams.WRAP_CONTENT, 0, 1));
        }
    }

    public void setSideBarLayout(OnSideBarLayoutListener listener) {
        this.listener = listener;
    }

    /** Highlights the letter of the item now shown. */
    public void onItemScrollUpdateSideBarText(String letter) {
        for (int i = 0; i < LETTERS.length; i++) {
            // A letter not in LETTERS, or null, matches nothing and leaves the highlight
            // unchanged, with no listener call.
            if (LETTERS[i].equals(letter)) select(i);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            int h = getHeight() - getPaddingTop() - getPaddingBottom();
            if (h <= 0) return true;
            // The float y is scaled by 27 over the usable height and truncated; e.g. h = 540 and a
            // touch 100 px below the top padding gives 2700 / 540 = 5, which is "F".
            int index = (int) ((event.getY() - getPaddingTop()) * LETTERS.length / h);
            // Touches in the padding or dragged outside the view clamp to "A" or "#".
            index = Math.max(0, Math.min(LETTERS.length - 1, index));
            // A down always reports; a move reports only on entering a new letter, so a finger
            // held on one letter does not repeat the callback.
            if (index != selected || action == MotionEvent.ACTION_DOWN) {
                select(index);
                if (listener != null) listener.onSideBarScrollUpdateItem(LETTERS[index]);
            }
        }
        // Every event is consumed, so moves keep arriving after the down; on up or cancel the
        // highlight simply stays.
        return true;
    }

    private void select(int index) {
        if (selected >= 0) ((TextView) getChildAt(selected)).setTextColor(NORMAL);
        selected = index;
        ((TextView) getChildAt(index)).setTextColor(SELECTED);
    }
}
