// Stand-in for Android-PickerView (not served): the frame of a picker: a top bar (cancel, title, submit) over a row of
// wheels, shown at the bottom of the screen either in a dialog or over the decor view.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnDismissListener;

/**
 * Unlike Android-PickerView, which draws its own wheels and slides the picker in and out, this
 * stub builds its wheels from NumberPicker and shows or removes the picker at once, with no
 * animation.
 */
public abstract class BasePickerView {
    protected final PickerOptions options;
    protected final Context context;
    private final FrameLayout rootView;
    private final LinearLayout contentContainer;
    private final LinearLayout wheels;
    private Dialog dialog;
    private OnDismissListener onDismissListener;

    protected BasePickerView(PickerOptions options) {
        this.options = options;
        this.context = options.context;
        rootView = new FrameLayout(context);
        contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setBackgroundColor(Color.WHITE);
        contentContainer.setClickable(true);
        rootView.addView(contentContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        View top = options.layoutRes != 0
                ? LayoutInflater.from(context).inflate(options.layoutRes, contentContainer, false) : topBar();
        contentContainer.addView(top);
        wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        contentContainer.addView(wheels);
        if (options.customListener != null) options.customListener.customLayout(top);
        // The dialog gets no dismiss listener of its own, so closing it by back press or an
        // outside tap skips onDismissListener, which only dismiss() calls; Android-PickerView
        // reports those dismissals too.
        if (options.isDialog) {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(rootView);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(android.R.color.transparent);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        } else {
            rootView.setBackgroundColor(0x60000000);
            rootView.setOnClickListener(v -> dismiss());
        }
    }

    private View topBar() {
        RelativeLayout bar = new RelativeLayout(context);
        // getIdentifier gives 0 when the app defines no id named rv_topbar, so findViewById cannot
        // find this bar then; the library's own top-bar layout carries that id.
        bar.setId(context.getResources().getIdentifier("rv_topbar", "id", context.getPackageName()));
        int height = dp(48), pad = dp(15);
        bar.setMinimumHeight(height);
        TextView cancel = barText(options.cancelText, options.cancelColor, 16);
        cancel.setPadding(pad, 0, pad, 0);
        cancel.setOnClickListener(v -> dismiss());
        bar.addView(cancel, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height));
        TextView title = barText(options.titleText, options.titleColor, options.titleSize);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        bar.addView(title, lp);
        TextView submit = barText(options.submitText, options.submitColor, 16);
        submit.setPadding(pad, 0, pad, 0);
        submit.setOnClickListener(v -> {
            returnData();
            dismiss();
        });
        lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        bar.addView(submit, lp);
        return bar;
    }

    private TextView barText(String text, int color, int sp) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return tv;
    }

    protected int dp(int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }

    protected NumberPicker addWheel() {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    protected static void setValues(NumberPicker wheel, String[] values, boolean cyclic) {
        int current = wheel.getValue();
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(0, values.length - 1));
        wheel.setDisplayedValues(values.length == 0 ? new String[]{""} : values);
        wheel.setValue(Math.min(current, wheel.getMaxValue()));
        wheel.setWrapSelectorWheel(cyclic);
    }

    /** Hands the current wheel positions to the listener. */
    public abstract void returnData();

    public void show() {
        if (dialog != null) {
            dialog.show();
        } else if (rootView.getParent() == null) {
            ViewGroup parent = options.decorView != null ? options.decorView
                    : ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
            parent.addView(rootView);
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        if (onDismissListener != null) onDismissListener.onDismiss(this);
    }

    public BasePickerView setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
        return this;
    }

    public boolean isShowing() {
        return dialog != null ? dialog.isShowing() : rootView.getParent() != null;
    }

    public Dialog getDialog() {
        return dialog;
    }

    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }

    public View findViewById(int id) {
        return contentContainer.findViewById(id);
    }
}
