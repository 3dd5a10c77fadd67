// Stand-in for Android-PickerView (not served): the picked time, as text in the picker's format and as a Date.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(String text, Date date, View v);
}
