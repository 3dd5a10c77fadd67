/*
 * Supplies fixed option lists for profile forms (ethnic groups, genders, education and degree
 * levels, clothing sizes) as CommonPickerBean code/name pairs, plus lookups from a code or name
 * back to an entry. It also shows bottom-sheet date and single-column option pickers built with
 * the pickerview library. The date picker passes its builder through configurePickerDialog, which
 * turns it into a dialog anchored to the screen bottom, and delivers the chosen Date as both a
 * Date and a yyyy-MM-dd string. The option picker turns any list into labels through a
 * LabelProvider and maps the chosen row back to the original item. All members are static and
 * share no state.
 */
package app.common;

import app.util.DateUtils2;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import base.activity.BaseActivity;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;

import com.lanvonor.app.caa.R;
import com.lanvonor.app.caa.ui.training.bean.CommonPickerBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PickerData {

    // ==================== 民族 ====================
    public static List<CommonPickerBean> getEthnicities() {
        // Returns a new fixed-size list on each call, so callers cannot add or remove entries;
        // each code equals its display name, and the last entry is for foreign nationals rather
        // than an ethnic group.
        return Arrays.asList(
                new CommonPickerBean("汉族", "汉族"),
                new CommonPickerBean("满族", "满族"),
                new CommonPickerBean("蒙古族", "蒙古族"),
                new CommonPickerBean("回族", "回族"),
                new CommonPickerBean("藏族", "藏族"),
                new CommonPickerBean("维吾尔族", "维吾尔族"),
                new CommonPickerBean("苗族", "苗族"),
                new CommonPickerBean("彝族", "彝族"),
                new CommonPickerBean("壮族", "壮族"),
                new CommonPickerBean("布依族", "布依族"),
                new CommonPickerBean("侗族", "侗族"),
                new CommonPickerBean("瑶族", "瑶族"),
                new CommonPickerBean("白族", "白族"),
                new CommonPickerBean("土家族", "土家族"),
                new CommonPickerBean("哈尼族", "哈尼族"),
                new CommonPickerBean("哈萨克族", "哈萨克族"),
                new CommonPickerBean("傣族", "傣族"),
                new CommonPickerBean("黎族", "黎族"),
                new CommonPickerBean("傈僳族", "傈僳族"),
                new CommonPickerBean("佤族", "佤族"),
                new CommonPickerBean("畲族", "畲族"),
                new CommonPickerBean("高山族", "高山族"),
                new CommonPickerBean("拉祜族", "拉祜族"),
                new CommonPickerBean("水族", "水族"),
                new CommonPickerBean("东乡族", "东乡族"),
                new CommonPickerBean("纳西族", "纳西族"),
                new CommonPickerBean("景颇族", "景颇族"),
                new CommonPickerBean("柯尔克孜族", "柯尔克孜族"),
                new CommonPickerBean("土族", "土族"),
                new CommonPickerBean("达斡尔族", "达斡尔族"),
                new CommonPickerBean("仫佬族", "仫佬族"),
                new CommonPickerBean("羌族", "羌族"),
                new CommonPickerBean("布朗族", "布朗族"),
                new CommonPickerBean("撒拉族", "撒拉族"),
                new CommonPickerBean("毛南族", "毛南族"),
                new CommonPickerBean("仡佬族", "仡佬族"),
                new CommonPickerBean("锡伯族", "锡伯族"),
                new CommonPickerBean("阿昌族", "阿昌族"),
                new CommonPickerBean("普米族", "普米族"),
                new CommonPickerBean("朝鲜族", "朝鲜族"),
                new CommonPickerBean("塔吉克族", "塔吉克族"),
                new CommonPickerBean("怒族", "怒族"),
                new CommonPickerBean("乌孜别克族", "乌孜别克族"),
                new CommonPickerBean("俄罗斯族", "俄罗斯族"),
                new CommonPickerBean("鄂温克族", "鄂温克族"),
                new CommonPickerBean("德昂族", "德昂族"),
                new CommonPickerBean("保安族", "保安族"),
                new CommonPickerBean("裕固族", "裕固族"),
                new CommonPickerBean("京族", "京族"),
                new CommonPickerBean("塔塔尔族", "塔塔尔族"),
                new CommonPickerBean("独龙族", "独龙族"),
                new CommonPickerBean("鄂伦春族", "鄂伦春族"),
                new CommonPickerBean("赫哲族", "赫哲族"),
                new CommonPickerBean("门巴族", "门巴族"),
                new CommonPickerBean("珞巴族", "珞巴族"),
                new CommonPickerBean("基诺族", "基诺族"),
                new CommonPickerBean("外籍人士", "外籍人士")
        );
    }

    /**
     * Linear search by code over a freshly built list; code must not be null because equals is
     * called on it. Since codes equal names, a found code returns the same text, and any code not
     * in the list gives an empty string rather than null.
     */
    public static String getEthnicityName(String code) {
        for (int i = 0; i < getEthnicities().size(); i++) {
            if (code.equals(getEthnicities().get(i).getCode())) {
                return getEthnicities().get(i).getName();
            }
        }
        return "";
    }

    // ==================== 性别 ====================
    public static List<CommonPickerBean> getGenders() {
        // Codes are strings, "0" for male and "1" for female, so a stored value must be compared
        // as text, not as an int.
        return Arrays.asList(
                new CommonPickerBean("0", "男"),
                new CommonPickerBean("1", "女")
        );
    }

    // ==================== 学位/学历 ====================
    public static List<CommonPickerBean> getEducationLevels() {
        // Codes run "1" to "7" from primary school up to doctorate, and getEducationName resolves
        // only against this list.
        return Arrays.asList(
                new CommonPickerBean("1", "小学"),
                new CommonPickerBean("2", "初中"),
                new CommonPickerBean("3", "高中"),
                new CommonPickerBean("4", "大专"),
                new CommonPickerBean("5", "本科"),
                new CommonPickerBean("6", "硕士"),
                new CommonPickerBean("7", "博士")
        );
    }

    /**
     * Same search as getEthnicityName over the education list: "5" gives 本科. A degree code is not
     * valid here, because degree "1" (初中) would resolve to 小学, so the two numberings must not be
     * mixed.
     */
    public static String getEducationName(String code) {
        for (int i = 0; i < getEducationLevels().size(); i++) {
            if (code.equals(getEducationLevels().get(i).getCode())) {
                return getEducationLevels().get(i).getName();
            }
        }
        return "";
    }

    /**
     * A separate scale numbered "0" to "6" whose codes sit one lower than getEducationLevels for
     * the same level; for example, 大专 is "3" here and "4" there.
     */
    public static List<CommonPickerBean> getDegreeLevels() {
        return Arrays.asList(
                new CommonPickerBean("0", "小学/小学以下"),
                new CommonPickerBean("1", "初中"),
                new CommonPickerBean("2", "中专/高中"),
                new CommonPickerBean("3", "大专"),
                new CommonPickerBean("4", "本科"),
                new CommonPickerBean("5", "硕士研究生"),
                new CommonPickerBean("6", "博士研究生")
        );
    }

    // ==================== 服装尺码 ====================
    public static List<CommonPickerBean> getClothingSizes() {
        // Code and name are the same size label, ordered from smallest to largest.
        return Arrays.asList(
                new CommonPickerBean("XS", "XS"),
                new CommonPickerBean("S", "S"),
                new CommonPickerBean("M", "M"),
                new CommonPickerBean("L", "L"),
                new CommonPickerBean("XL", "XL"),
                new CommonPickerBean("XXL", "XXL"),
                new CommonPickerBean("XXXL", "XXXL"),
                new CommonPickerBean("XXXXL", "XXXXL")
        );
    }

    // ==================== 通用工具方法 ====================

    /**
     * 查找指定名称在列表中的索引位置
     *
     * @param list 数据列表
     * @param name 要查找的名称
     * @return 索引位置，未找到返回0
     */
    public static int indexOfName(List<CommonPickerBean> list, String name) {
        // Because the result starts at 0, a missing name cannot be told apart from a match in the
        // first row. indexOfName(getGenders(), "男") and indexOfName(getGenders(), "x") both return
        // 0.
        int index = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getName().equals(name)) {
                index = i;
                // Stops at the first match, so duplicate names resolve to the earliest index.
                break;
            }
        }
        return index;
    }

    /**
     * 生日日期选择器
     *
     * @param context   上下文
     * @param startDate 可选范围的起始日期，为空时取当前时间
     * @param listener  选择监听回调
     */
    public static void showDatePicker(Context context, Calendar calendar,
                                      Calendar startDate,
                                      DateSelectListener listener) {
        if (startDate == null) {
            startDate = Calendar.getInstance();
        }

        // This is both the upper bound of the range and the date shown first. Only year, month and
        // day are replaced, so its time of day stays at the current time.
        Calendar maxDate = Calendar.getInstance();
        // Calendar months count from 0, hence the subtraction applied to DateUtils2.getMonth().
        maxDate.set(DateUtils2.getYear(), DateUtils2.getMonth() - 1, DateUtils2.getDay());

        // The builder's callback forwards straight to notifyDateSelected, which does the
        // formatting.
        TimePickerBuilder builder = new TimePickerBuilder(context, (title, date, view) -> notifyDateSelected(listener, title, date, view));
        // The six flags follow pickerview's year, month, day, hour, minute, second order, so only
        // date wheels are shown; setLabel and setTextXOffset use the same order. The decor view
        // cast requires context to be a BaseActivity, or a ClassCastException is thrown.
        builder.setType(new boolean[]{true, true, true, false, false, false})
                .setLineSpacingMultiplier(2.0f)
                .setItemVisibleCount(7)
                .setDividerColor(0xffcccccc)
                .setTextXOffset(20, 0, -20, 0, 0, 0)
                .setCancelText("取消")
                .setCancelColor(ContextCompat.getColor(context, R.color.text_FF65697E))
                .setSubmitText("确定")
                .setTitleColor(0xff000000)
                .setTitleText("请选择生日")
                .setTitleSize(18)
                .setSubmitColor(ContextCompat.getColor(context, R.color.text_FF65697E))
                .setDate(maxDate)
                .setDecorView((ViewGroup) ((BaseActivity) context).getWindow().getDecorView().findViewById(android.R.id.content))
                .setRangDate(startDate, maxDate)
                .setLabel("年", "月", "日", "", "", "")
                .isCyclic(false);

        // configurePickerDialog is where the builder is built, so every builder setting above must
        // be applied before this call.
        TimePickerView pvTime = configurePickerDialog(context, builder);
        pvTime.show();
    }

    public static void notifyDateSelected(DateSelectListener listener, String title, Date date, View view) {
        // A new formatter is created per call. The listener must be non-null, and it receives null
        // text when date is null.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        listener.onDateSelected(date, date != null ? sdf.format(date) : null);
    }

    /*  配置选择器对话框的样式 */
    public static TimePickerView configurePickerDialog(Context context, TimePickerBuilder builder) {
        // isDialog is set before build() so that the view is created inside a Dialog, which the
        // code below can then restyle.
        builder.isDialog(true);
        TimePickerView pvTime = null;
        // A build failure is printed and leaves pvTime null. Each later step checks for null, so
        // the caller can receive null back.
        try {
            pvTime = builder.build();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Dialog mDialog = pvTime != null ? pvTime.getDialog() : null;
        if (mDialog != null) {
            // The picker's container spans the full width with no side margins and sits at the
            // bottom of the dialog.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            // Window styling: slide-in animation, bottom gravity and a 0.3 dim over the content
            // behind the sheet.
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.setDimAmount(0.3f);
            }
        }
        // Gives the top bar the rounded background drawable, matching the rv_topbar styling in
        // showOptionPicker.
        if (pvTime != null)
            pvTime.findViewById(R.id.rv_topbar).setBackground(ContextCompat.getDrawable(context, R.drawable.shape_lt_rt_radius_15_f5f5f5));
        return pvTime;
    }

    /**
     * 通用选项选择器
     *
     * @param context    上下文
     * @param items      选项数据列表
     * @param currentPos 当前选中位置
     * @param listener   选择监听回调
     * @param provider   显示文本提供者
     */
    public static <T> void showOptionPicker(Context context,
                                            List<T> items,
                                            int currentPos,
                                            OptionSelectListener<T> listener,
                                            LabelProvider<T> provider) {
        // Null or empty input returns without building a picker, so the listener is never called.
        if (items == null || items.size() == 0) {
            return;
        }

        // The builder passes the picker view as its fourth argument, which notifyOptionSelected
        // receives as view. For this single-column list, only options1 carries the chosen row.
        OptionsPickerView<String> picker = new OptionsPickerBuilder(context, (options1, options2, options3, options4) -> notifyOptionSelected(listener, items, options1, options2, options3, options4))
                .setCancelText("取消")
                .setLineSpacingMultiplier(2.0f)
                .setSubmitText("确定")
                .setCancelColor(ContextCompat.getColor(context, R.color.text_FF65697E))
                .setSubmitColor(ContextCompat.getColor(context, R.color.text_FF65697E))
                .build();

        // Labels are built in the same order as items, so the row index the picker reports is also
        // the index into items.
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            labels.add(provider.getLabel(items.get(i)));
        }

        // 设置顶栏背景
        picker.findViewById(R.id.rv_topbar).setBackground(ContextCompat.getDrawable(context, R.drawable.shape_lt_rt_radius_15_f5f5f5));

        // 设置选项数据，第二、三级为空表示单级列表
        picker.setPicker(labels, null, null);

        // An out-of-range position falls back to the first row: with 3 items, currentPos 5 or -1
        // both select index 0.
        int safeIndex = (currentPos >= 0 && currentPos < items.size()) ? currentPos : 0;
        picker.setSelectOptions(safeIndex);

        // 展示选择器
        picker.show();
    }

    /**
     * A null listener makes the selection a no-op. options1 indexes items directly, relying on the
     * label order set up in showOptionPicker.
     */
    public static <T> void notifyOptionSelected(OptionSelectListener<T> listener, List<T> items, int options1, int options2, int options3, View view) {
        if (listener != null) {
            T selectedItem = items.get(options1);
            listener.onOptionSelected(options1, selectedItem);
        }
    }

    // ==================== 回调接口 ====================

    /**
     * 日期选择监听接口
     */
    public interface DateSelectListener {
        /**
         * 日期选择回调
         *
         * @param date 选中的日期对象
         * @param text 格式化的日期字符串 yyyy-MM-dd
         */
        void onDateSelected(Date date, String text);
    }

    /**
     * 选项选择监听接口
     *
     * @param <T> 数据模型类型
     */
    public interface OptionSelectListener<T> {
        /**
         * 选项选择回调
         *
         * @param position 选中的位置
         * @param item     选中的数据项
         */
        void onOptionSelected(int position, T item);
    }

    /**
     * 标签提供者接口
     *
     * @param <T> 数据模型类型
     */
    public static abstract class LabelProvider<T> {
        /**
         * Called once per item when the picker is opened; the returned text becomes the row shown
         * for that item.
         */
        public abstract String getLabel(T item);
    }
}
