// Stand-in for Android-PickerView's item interface (library not available here): the text a picker shows for an item.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
