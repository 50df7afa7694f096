// Stand-in for Android-PickerView's wheelview com.contrarywind.adapter.WheelAdapter (not on Maven Central).
package com.contrarywind.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);
}
