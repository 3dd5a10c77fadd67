/*
 * Shows a single-column options picker for a list of arbitrary items, turning each item into a
 * label with the caller's formatter and reporting the chosen position and item back through the
 * listener. Labels are built in list order, so the row the picker reports is also the item's index
 * in the original list.
 */
package app.picker;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择器 Dialog 包装类
 * 用法：PickerDialog.show(context, items, selectedIndex, listener, labelFormatter);
 */
public class PickerDialog {

    /**
     * 标签格式化类，将泛型对象转换为显示文字
     */
    public static abstract class LabelFormatter<T> {
        public abstract String format(T item);
    }

    /**
     * 选择结果回调
     */
    public interface ItemSelectListener<T> {
        void onItemSelected(int position, T item);
    }

    public static <T> void show(Context context, List<T> items, int selectedIndex, ItemSelectListener<T> listener, LabelFormatter<T> labelFormatter) {
        // A null or empty list returns without building or showing anything, so the listener is
        // never called.
        if (items == null || items.size() == 0) return;

        // 构建选项视图
        OptionsPickerView<String> pickerView = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (listener != null) {
                    // options1 is the selected row in the label list, which matches the item's
                    // index in items.
                    listener.onItemSelected(options1, items.get(options1));
                }
            }
        })
                .setCancelText("\u53d6\u6d88") // 取消
                .setLineSpacingMultiplier(2.0F)
                .setSubmitText("\u786e\u5b9a") // 确定
                .setCancelColor(ContextCompat.getColor(context, ColorIds.textColor))
                .setSubmitColor(ContextCompat.getColor(context, ColorIds.textColor))
                .build();
        // 构建 label 列表
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            labels.add(labelFormatter.format(items.get(i)));
        }
        pickerView.findViewById(ViewIds.pickerContainer).setBackground(ContextCompat.getDrawable(context, DrawableIds.pickerBackground));
        pickerView.setPicker(labels, null, null);
        // An out-of-range selection falls back to the first row; for example, index 5 in a 3-item
        // list selects row 0.
        pickerView.setSelectOptions(selectedIndex >= 0 && selectedIndex < items.size() ? selectedIndex : 0);
        pickerView.show();
    }
}
