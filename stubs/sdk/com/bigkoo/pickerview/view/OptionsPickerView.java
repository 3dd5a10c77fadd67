// Stand-in for Android-PickerView (not served): up to three linked option wheels; submit hands back their positions.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.Collections;
import java.util.List;

/**
 * Uses plain android NumberPicker wheels instead of the library's own wheel views, so the wheel
 * look and styling options of the library do not apply here.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;
    private NumberPicker wheel1, wheel2, wheel3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    private static String[] texts(List<?> items) {
        if (items == null) items = Collections.emptyList();
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            Object item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        return texts;
    }

    private static <E> E at(List<E> list, int index) {
        return list != null && index < list.size() ? list.get(index) : null;
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        items1 = options1;
        items2 = options2;
        items3 = options3;
        if (wheel1 == null) wheel1 = addWheel();
        setValues(wheel1, texts(items1), false);
        wheel1.setOnValueChangedListener((p, o, n) -> linkWheels());
        if (items2 != null && wheel2 == null) {
            wheel2 = addWheel();
            wheel2.setOnValueChangedListener((p, o, n) -> linkWheels());
        }
        if (items3 != null && wheel3 == null) wheel3 = addWheel();
        linkWheels();
    }

    private void linkWheels() {
        if (wheel2 != null) setValues(wheel2, texts(at(items2, wheel1.getValue())), false);
        if (wheel3 != null) setValues(wheel3, texts(at(at(items3, wheel1.getValue()), wheel2.getValue())), false);
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        if (wheel1 == null) return;
        wheel1.setValue(option1);
        linkWheels();
        if (wheel2 != null) wheel2.setValue(option2);
        linkWheels();
        if (wheel3 != null) wheel3.setValue(option3);
    }

    @Override
    public void returnData() {
        if (options.optionsSelectListener == null || wheel1 == null) return;
        // The view argument is always null here, while the library passes the view that was
        // clicked.
        options.optionsSelectListener.onOptionsSelect(wheel1.getValue(),
                wheel2 == null ? 0 : wheel2.getValue(), wheel3 == null ? 0 : wheel3.getValue(), null);
    }
}
