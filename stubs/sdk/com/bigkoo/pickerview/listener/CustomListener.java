// Stand-in for Android-PickerView (not served): hands over the custom top-bar view to wire its buttons.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
