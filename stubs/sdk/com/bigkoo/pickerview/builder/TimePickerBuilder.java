// Stand-in for Android-PickerView (not served): collects the settings of a date/time picker and builds it.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

public class TimePickerBuilder {
    private final PickerOptions options;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        options = new PickerOptions(context);
        options.timeSelectListener = listener;
    }

    public TimePickerBuilder setType(boolean[] type) { options.type = type; return this; }
    public TimePickerBuilder setLineSpacingMultiplier(float m) { options.lineSpacingMultiplier = m; return this; }
    public TimePickerBuilder setItemVisibleCount(int count) { options.itemVisibleCount = count; return this; }
    public TimePickerBuilder setDividerColor(int color) { options.dividerColor = color; return this; }
    /**
     * The offsets are ignored in this stub, unlike Android-PickerView, which shifts each wheel's
     * text by them.
     */
    public TimePickerBuilder setTextXOffset(int... offsets) { return this; }
    public TimePickerBuilder setCancelText(String text) { options.cancelText = text; return this; }
    public TimePickerBuilder setCancelColor(int color) { options.cancelColor = color; return this; }
    public TimePickerBuilder setSubmitText(String text) { options.submitText = text; return this; }
    public TimePickerBuilder setSubmitColor(int color) { options.submitColor = color; return this; }
    public TimePickerBuilder setTitleText(String text) { options.titleText = text; return this; }
    public TimePickerBuilder setTitleColor(int color) { options.titleColor = color; return this; }
    public TimePickerBuilder setTitleSize(int sp) { options.titleSize = sp; return this; }
    public TimePickerBuilder setDate(Calendar date) { options.date = date; return this; }
    public TimePickerBuilder setDecorView(ViewGroup decorView) { options.decorView = decorView; return this; }
    public TimePickerBuilder setRangDate(Calendar start, Calendar end) { options.startDate = start; options.endDate = end; return this; }
    public TimePickerBuilder setDateRange(Calendar start, Calendar end) { return setRangDate(start, end); }
    public TimePickerBuilder setLabel(String... labels) { options.labels = labels; return this; }
    /**
     * The flag is ignored in this stub, unlike Android-PickerView, whose wheels then loop past
     * their ends.
     */
    public TimePickerBuilder isCyclic(boolean cyclic) { return this; }
    public TimePickerBuilder isDialog(boolean dialog) { options.isDialog = dialog; return this; }

    /** A null pattern keeps yyyy-MM-dd. */
    public TimePickerBuilder setFormat(String pattern) { if (pattern != null) options.format = pattern; return this; }

    /** The layout replaces the top bar; the listener wires its buttons. */
    public TimePickerBuilder setLayoutRes(int layoutRes, CustomListener listener) {
        options.layoutRes = layoutRes;
        options.customListener = listener;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(options);
    }
}
