// Stand-in for Android-PickerView (not served): told with the picker when it is dismissed.
package com.bigkoo.pickerview.listener;

public interface OnDismissListener {
    void onDismiss(Object o);
}
