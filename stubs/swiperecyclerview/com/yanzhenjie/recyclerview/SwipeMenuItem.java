// Stand-in for SwipeRecyclerView (com.yanzhenjie.recyclerview; the served x:1.3.2 lacks OnItemMenuStateListener).
package com.yanzhenjie.recyclerview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SwipeMenuItem {
    private final Context mContext;
    private Drawable mBackground;
    private int mImage, mTextColor = Color.BLACK;
    private String mText;
    private int mWidth = LinearLayout.LayoutParams.WRAP_CONTENT, mHeight = LinearLayout.LayoutParams.WRAP_CONTENT;

    public SwipeMenuItem(Context context) {
        mContext = context;
    }

    public SwipeMenuItem setBackground(Drawable background) {
        mBackground = background;
        return this;
    }

    public SwipeMenuItem setImage(int resId) {
        mImage = resId;
        return this;
    }

    public SwipeMenuItem setText(String text) {
        mText = text;
        return this;
    }

    public SwipeMenuItem setTextColor(int color) {
        mTextColor = color;
        return this;
    }

    public SwipeMenuItem setWidth(int width) {
        mWidth = width;
        return this;
    }

    public SwipeMenuItem setHeight(int height) {
        mHeight = height;
        return this;
    }

    TextView createView() {
        TextView v = new TextView(mContext);
        v.setGravity(Gravity.CENTER);
        v.setText(mText);
        v.setTextColor(mTextColor);
        v.setBackground(mBackground);
        // The icon sits above the text as a compound drawable of one TextView; the library instead
        // puts a separate ImageView and TextView in each button.
        if (mImage != 0) v.setCompoundDrawablesWithIntrinsicBounds(0, mImage, 0, 0);
        v.setLayoutParams(new LinearLayout.LayoutParams(mWidth, mHeight));
        return v;
    }
}
