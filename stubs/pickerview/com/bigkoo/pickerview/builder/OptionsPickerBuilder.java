// Stand-in for Android-PickerView com.bigkoo.pickerview.builder.OptionsPickerBuilder (not on Maven Central).
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.contrarywind.view.WheelView;

public class OptionsPickerBuilder {
    private final Context mContext;
    private final OnOptionsSelectListener mListener;
    private String mSubmit = "确定", mCancel = "取消", mTitle = "";
    private boolean mOutsideCancelable = true;
    private int mTextColorCenter, mContentTextSize;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        mContext = context;
        mListener = listener;
    }

    public OptionsPickerBuilder setSubmitText(String text) {
        mSubmit = text;
        return this;
    }

    public OptionsPickerBuilder setCancelText(String text) {
        mCancel = text;
        return this;
    }

    public OptionsPickerBuilder setTitleText(String text) {
        mTitle = text;
        return this;
    }

    /** The plain picker draws no divider lines. */
    public OptionsPickerBuilder setDividerColor(int color) {
        return this;
    }

    /**
     * Ignored as well; the library uses it to pick full-width or wrapped dividers.
     */
    public OptionsPickerBuilder setDividerType(WheelView.DividerType type) {
        return this;
    }

    public OptionsPickerBuilder setTextColorCenter(int color) {
        mTextColorCenter = color;
        return this;
    }

    public OptionsPickerBuilder setOutSideCancelable(boolean cancelable) {
        mOutsideCancelable = cancelable;
        return this;
    }

    public OptionsPickerBuilder setContentTextSize(int sizeSp) {
        mContentTextSize = sizeSp;
        return this;
    }

    /** Wheels below the first always restart at their first item when the one above changes. */
    public OptionsPickerBuilder isRestoreItem(boolean restore) {
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(mContext, mListener, mTitle, mSubmit, mCancel, mOutsideCancelable,
                mTextColorCenter, mContentTextSize);
    }
}
