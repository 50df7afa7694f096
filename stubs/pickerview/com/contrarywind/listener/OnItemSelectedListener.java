// Stand-in for Android-PickerView's wheelview com.contrarywind.listener.OnItemSelectedListener (not on Maven Central).
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
