// Stand-in for Android-PickerView's wheelview com.contrarywind.interfaces.IPickerViewData (not on Maven Central).
package com.contrarywind.interfaces;

/** Items implementing this are shown on a wheel by this text, others by toString(). */
public interface IPickerViewData {
    String getPickerViewText();
}
