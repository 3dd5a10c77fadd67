// Stand-in for Android-PickerView (not served): the settings a builder collects for its picker view.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public final Context context;
    public OnTimeSelectListener timeSelectListener;
    public OnOptionsSelectListener optionsSelectListener;
    public CustomListener customListener;
    public int layoutRes;
    public ViewGroup decorView;
    public boolean isDialog;
    public String cancelText = "取消", submitText = "确定", titleText = "";
    public int cancelColor = Color.GRAY, submitColor = Color.BLUE, titleColor = Color.BLACK;
    public int titleSize = 16, contentTextSize = 18, itemVisibleCount = 7;
    public int dividerColor = 0xFFCCCCCC;
    public float lineSpacingMultiplier = 1.6f;
    public boolean[] type = {true, true, true, false, false, false};
    public String[] labels = {"", "", "", "", "", ""};
    public String format = "yyyy-MM-dd";
    public Calendar date, startDate, endDate;

    public PickerOptions(Context context) {
        this.context = context;
    }
}
