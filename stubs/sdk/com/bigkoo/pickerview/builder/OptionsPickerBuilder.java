// Stand-in for Android-PickerView (not served): collects the settings of an option picker and builds it.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {
    private final PickerOptions options;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        options = new PickerOptions(context);
        options.optionsSelectListener = listener;
    }

    public OptionsPickerBuilder setCancelText(String text) { options.cancelText = text; return this; }
    public OptionsPickerBuilder setSubmitText(String text) { options.submitText = text; return this; }
    public OptionsPickerBuilder setTitleText(String text) { options.titleText = text; return this; }
    public OptionsPickerBuilder setCancelColor(int color) { options.cancelColor = color; return this; }
    public OptionsPickerBuilder setSubmitColor(int color) { options.submitColor = color; return this; }
    public OptionsPickerBuilder setTitleColor(int color) { options.titleColor = color; return this; }
    public OptionsPickerBuilder setDividerColor(int color) { options.dividerColor = color; return this; }
    public OptionsPickerBuilder setLineSpacingMultiplier(float m) { options.lineSpacingMultiplier = m; return this; }
    public OptionsPickerBuilder setItemVisibleCount(int count) { options.itemVisibleCount = count; return this; }
    public OptionsPickerBuilder setContentTextSize(int sp) { options.contentTextSize = sp; return this; }
    /**
     * The offsets are ignored in this stub, unlike Android-PickerView, which shifts each wheel's
     * text by them.
     */
    public OptionsPickerBuilder setTextXOffset(int x1, int x2, int x3) { return this; }
    public OptionsPickerBuilder setDecorView(ViewGroup decorView) { options.decorView = decorView; return this; }
    public OptionsPickerBuilder isDialog(boolean dialog) { options.isDialog = dialog; return this; }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(options);
    }
}
