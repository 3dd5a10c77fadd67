package app.picker;

import android.content.Context;
import android.view.View;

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

    /**
     * Does nothing when items is null or empty. Otherwise labelFormatter is called once per item,
     * and listener may be null.
     */
    public static <T> void show(Context context, List<T> items, int selectedIndex, ItemSelectListener<T> listener, LabelFormatter<T> labelFormatter) {
        if (items == null || items.size() == 0) return;

        // 构建选项视图
        ef.a_2 pickerView = new ze.a_2(context, new cf.e_2() {
            @Override
            public void a(int options1, int options2, int options3, View v) {
                if (listener != null) {
                    // Labels are built in item order, so the reported position and item always
                    // match.
                    listener.onItemSelected(options1, items.get(options1));
                }
            }
        })
                .c("\u53d6\u6d88") // 取消
                .h(2.0F)
                .k("\u786e\u5b9a") // 确定
                .b(b0.b_2.b(context, ColorIds.textColor))
                .j(b0.b_2.b(context, ColorIds.textColor))
                .a();
        // 构建 label 列表
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            labels.add(labelFormatter.format(items.get(i)));
        }
        pickerView.i(ViewIds.pickerContainer).setBackground(b0.b_2.d(context, DrawableIds.pickerBackground));
        pickerView.C(labels, null, null);
        // An out-of-range index falls back to 0. With 3 items, -1 or 5 selects the first.
        pickerView.D(selectedIndex >= 0 && selectedIndex < items.size() ? selectedIndex : 0);
        pickerView.w();
    }
}
