/*
 * The Builder gathers the title, the items with their colours and actions, the cancel behaviour
 * and the text size. build only wraps it, and onCreate turns it into views when the dialog is
 * first created. Items are added in order, each 50dp high and separated by 1-pixel dividers. An
 * item tap dismisses before running its action, while the cancel button goes through cancel and
 * runs the cancel listener.
 */
package com.synonor.common.dialog.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lanvonor.app.caa.R;
import com.synonor.common.databinding.IosBottomDialogBinding;

import java.util.ArrayList;
import java.util.List;

/** An iOS-style action sheet: an optional title, a list of items and a cancel button, at the bottom. */
public class IosBottomDialog extends Dialog {
    private final Builder builder;

    private IosBottomDialog(Builder builder) {
        super(builder.context, R.style.base_dialog);
        this.builder = builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The builder is read only here, so changes made to it after build but before the first
        // show still take effect.
        IosBottomDialogBinding binding = IosBottomDialogBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        if (builder.title != null) {
            binding.bottomDialogTitleTv.setVisibility(View.VISIBLE);
            binding.bottomDialogTitleLine.setVisibility(View.VISIBLE);
            binding.bottomDialogTitleTv.setText(builder.title);
            // The title colour goes through the same value-or-resource check as item colours.
            binding.bottomDialogTitleTv.setTextColor(builder.color(builder.titleColor));
        }
        // 50dp in pixels, e.g. 150 at density 3.
        int height = (int) (50 * getContext().getResources().getDisplayMetrics().density);
        for (int i = 0; i < builder.items.size(); i++) {
            Item item = builder.items.get(i);
            // A divider goes above every item except the first one when there is no title, so a
            // title is always separated from the list.
            if (i > 0 || builder.title != null) {
                View line = new View(getContext());
                line.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.divider));
                binding.optionsLl.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            TextView tv = new TextView(getContext());
            tv.setGravity(Gravity.CENTER);
            tv.setText(item.text);
            tv.setTextColor(builder.color(item.color));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.textSize);
            tv.setOnClickListener(v -> {
                // Dismissing closes the sheet before the action runs; dismiss does not fire the
                // cancel listener.
                dismiss();
                if (item.listener != null) item.listener.run();
            });
            binding.optionsLl.addView(tv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        }
        binding.bottomDialogCancelTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.textSize);
        // This calls cancel(), not dismiss(), so the cancel listener set below also runs for this
        // button.
        binding.bottomDialogCancelTv.setOnClickListener(v -> cancel());
        setCancelable(builder.cancelable);
        setOnCancelListener(d -> {
            if (builder.cancelListener != null) builder.cancelListener.run();
        });
        Window window = getWindow();
        if (window != null) {
            // Pinned to the bottom at full width with wrapped height, sliding in with the picker
            // animation style.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.picker_view_slide_anim);
        }
    }

    private static final class Item {
        final String text;
        final int color;
        final Runnable listener;

        Item(String text, int color, Runnable listener) {
            this.text = text;
            this.color = color;
            this.listener = listener;
        }
    }

    public static class Builder {
        private final Context context;
        private final List<Item> items = new ArrayList<>();
        private String title;
        private int titleColor = Color.GRAY;
        private Runnable cancelListener;
        private boolean cancelable = true;
        private int textSize = 16;

        public Builder(Context context) {
            this.context = context;
        }

        /** Colours may be given as values or as colour resource ids. */
        private int color(int color) {
            // Values whose top byte is 0x7f are treated as resource ids, the usual prefix of app
            // resource ids, and are looked up. For example, 0x7f060012 is resolved, while
            // 0xff333333 is used as is.
            return (color >>> 24) == 0x7f ? ContextCompat.getColor(context, color) : color;
        }

        public Builder setTitle(String title, int color) {
            this.title = title;
            this.titleColor = color;
            return this;
        }

        public Builder addItem(String text, int color, Runnable listener) {
            // Items keep the order of these calls; with a null listener, a tap only closes the
            // sheet.
            items.add(new Item(text, color, listener));
            return this;
        }

        public Builder addSheetItem(String text, int color, Runnable listener) {
            return addItem(text, color, listener);
        }

        public Builder setCancelListener(Runnable listener) {
            this.cancelListener = listener;
            return this;
        }

        public Builder setOnCancelListener(Runnable listener) {
            return setCancelListener(listener);
        }

        public Builder setCancelable(boolean cancelable) {
            // false stops the back key from cancelling, but the cancel button calls cancel()
            // directly and still works.
            this.cancelable = cancelable;
            return this;
        }

        /** Text size in sp of the items and the cancel button. */
        public Builder setTextSize(int sp) {
            this.textSize = sp;
            return this;
        }

        public Builder setItemTextSize(int sp) {
            return setTextSize(sp);
        }

        public IosBottomDialog build() {
            return new IosBottomDialog(this);
        }

        public IosBottomDialog create() {
            return build();
        }
    }
}
