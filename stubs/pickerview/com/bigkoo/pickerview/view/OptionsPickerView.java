// Stand-in for Android-PickerView com.bigkoo.pickerview.view.OptionsPickerView (not on Maven Central): up to three linked wheels in a dialog.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.view.WheelView;

import java.util.List;

public class OptionsPickerView<T> {
    private final Context mContext;
    private final OnOptionsSelectListener mListener;
    private final String mTitle, mSubmit, mCancel;
    private final boolean mOutsideCancelable;
    private final int mTextColor, mTextSizeSp;
    private List<T> mOptions1;
    private List<List<T>> mOptions2;
    private List<List<List<T>>> mOptions3;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String title, String submit, String cancel,
                             boolean outsideCancelable, int textColor, int textSizeSp) {
        mContext = context;
        mListener = listener;
        mTitle = title;
        mSubmit = submit;
        mCancel = cancel;
        mOutsideCancelable = outsideCancelable;
        mTextColor = textColor;
        mTextSizeSp = textSizeSp;
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        mOptions1 = options1;
        mOptions2 = options2;
        mOptions3 = options3;
    }

    /**
     * Each call builds new wheels and a new dialog that open on the first item of every list,
     * while the library's picker keeps one view whose wheels hold their positions from one show to
     * the next.
     */
    public void show() {
        WheelView w1 = wheel(), w2 = wheel(), w3 = wheel();
        w2.setVisibility(mOptions2 == null ? View.GONE : View.VISIBLE);
        w3.setVisibility(mOptions3 == null ? View.GONE : View.VISIBLE);
        w1.setAdapter(new ArrayWheelAdapter<>(mOptions1));
        w1.setOnItemSelectedListener(i -> {
            w2.setAdapter(new ArrayWheelAdapter<>(item(mOptions2, i)));
            w3.setAdapter(new ArrayWheelAdapter<>(item(item(mOptions3, i), 0)));
        });
        w2.setOnItemSelectedListener(i -> w3.setAdapter(new ArrayWheelAdapter<>(item(item(mOptions3, w1.getCurrentItem()), i))));
        w2.setAdapter(new ArrayWheelAdapter<>(item(mOptions2, 0)));
        w3.setAdapter(new ArrayWheelAdapter<>(item(item(mOptions3, 0), 0)));
        PickerDialog.show(mContext, mTitle, mSubmit, mCancel, mOutsideCancelable, PickerDialog.row(mContext, w1, w2, w3),
                button -> mListener.onOptionsSelect(w1.getCurrentItem(), w2.getCurrentItem(), w3.getCurrentItem(), button));
    }

    private WheelView wheel() {
        WheelView w = new WheelView(mContext);
        if (mTextColor != 0) w.setTextColor(mTextColor);
        if (mTextSizeSp > 0) w.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mTextSizeSp,
                mContext.getResources().getDisplayMetrics()));
        return w;
    }

    private static <E> E item(List<E> list, int i) {
        return list != null && i >= 0 && i < list.size() ? list.get(i) : null;
    }
}
