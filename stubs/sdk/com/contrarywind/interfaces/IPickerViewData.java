// Stand-in for Android-PickerView (not served): the item of an option wheel shows this text.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
