/*
 * Builds a settings-style row from an inflated layout: a label on the left, an EditText on the
 * right and a divider line, all configured from styled attributes at construction. The editable
 * flag drives both the EditText's input state and onInterceptTouchEvent, which takes every touch
 * away from the children while the row is read-only. Text changes in the EditText are passed on to
 * whichever TextWatcher is set at the moment, so setTextWatcher can be called at any time after
 * construction. bindViews must run right after inflation, before any attribute is applied to the
 * child views.
 */
package com.lanvonor.app.caa.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.TextKeyListener;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.core.content.ContextCompat;

import com.lanvonor.app.caa.R;

import styleable.Styleables;

/**
 * 通用选项控件
 */
public class SimpleItemView extends LinearLayout {

    public View dividerLine;

    public TextView leftText;

    public EditText rightEditText;

    /**
     * Colour of the right text, taken from attributes with the text_666666 colour resource as
     * fallback.
     */
    public int rightTextColor;

    /**
     * Shared by setRightEditIsEditable and onInterceptTouchEvent, so both see the same read-only
     * state.
     */
    public boolean editable;

    /**
     *  右边是否显示箭头
     */
    public boolean arrowVisible;

    public void setTextWatcher(TextWatcher textWatcher) {
        this.textWatcher = textWatcher;
    }

    /**
     * Optional external watcher; null simply turns forwarding off.
     */
    public TextWatcher textWatcher;

    public SimpleItemView(Context context) {
        this(context, null);
    }

    public SimpleItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    @SuppressLint("ClickableViewAccessibility")
    public SimpleItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot is true, so the inflated views become children of this layout and bindViews
        // can find them.
        LayoutInflater.from(context).inflate(R.layout.layout_simple_item_view, this, true);
        bindViews();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleables.SimpleItemView);
        String leftContent = typedArray.getString(2);
        String rightContent = typedArray.getString(10);
        boolean needShowLine = typedArray.getBoolean(11, true);
        rightTextColor = typedArray.getColor(9, ContextCompat.getColor(context, R.color.text_666666));
        String rightHint = typedArray.getString(4);
        int gravity = typedArray.getInt(7, -1);
        // The default of 10 is used as raw pixels, since a getDimension default is not converted.
        float horMargin = typedArray.getDimension(8, 10);
        int maxInputLength = typedArray.getInteger(6, 10000);
        int inputType = typedArray.getInteger(5, -1);
        this.editable = typedArray.getBoolean(3, true);
        this.arrowVisible = typedArray.getBoolean(1, true);

        float dividerLineHorMargin = typedArray.getDimension(0, 0);
        typedArray.recycle();
        // Divider margins apply only when the divider sits in a ConstraintLayout; otherwise the
        // value is ignored.
        if (dividerLine.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) dividerLine.getLayoutParams();
            layoutParams.setMargins((int) dividerLineHorMargin, 0, (int) dividerLineHorMargin, 0);
            dividerLine.setLayoutParams(layoutParams);
        }
        leftText.setText(leftContent);
        rightEditText.setText(rightContent);

        rightEditText.setTextColor(rightTextColor);
        rightEditText.setHint(rightHint);
        if (-1 != gravity) {
            rightEditText.setGravity(gravity);
        }
        ((ConstraintLayout.LayoutParams) rightEditText.getLayoutParams()).setMarginStart((int) horMargin);
        // Replaces any filters from the layout with a single length cap, 10000 characters by
        // default.
        InputFilter[] filters = new InputFilter[]{new InputFilter.LengthFilter(maxInputLength)};
        rightEditText.setFilters(filters);

        // Codes 1, 2 and 3 pick number, decimal number and email input; any other value, the
        // default -1 included, keeps the layout's input type.
        if (inputType == 1) {
            rightEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else if (inputType == 2) {
            rightEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        } else if (inputType == 3) {
            rightEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        }
        // One forwarder is registered here and reads the current watcher on every event.
        rightEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (getTextWatcher() != null)
                    getTextWatcher().beforeTextChanged(s, start, count, after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (getTextWatcher() != null)
                    getTextWatcher().onTextChanged(s, start, before, count);
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (getTextWatcher() != null)
                    getTextWatcher().afterTextChanged(s);
            }
        });
        // The arrow ends up shown only when the row is not editable and arrowVisible is true;
        // later calls to setRightEditIsEditable do not change it.
        setRightEditIsEditable(editable);
        setRightEditRightDrawableIsVisible(!editable);
        if (!arrowVisible) {
            setRightEditRightDrawableIsVisible(false);
        }
        dividerLine.setVisibility(needShowLine ? VISIBLE : GONE);
    }

    public final void bindViews() {
        this.leftText = findViewById(R.id.tv_left_text);
        this.rightEditText = findViewById(R.id.et_right);
        // The EditText takes this view's id, which the View constructor has already set from XML,
        // so both carry the same id.
        this.rightEditText.setId(getId());
        this.dividerLine = findViewById(R.id.divider_line);
    }


    public TextView getLeftText() {
        return leftText;
    }

    public EditText getRightEditText() {
        return rightEditText;
    }

    /**
     * Returns the right-hand text with leading and trailing whitespace removed.
     */
    public String getRightResultContent() {
        return rightEditText.getText().toString().trim();
    }

    public TextWatcher getTextWatcher() {
        return textWatcher;
    }

    /**
     * 左边的文字内容
     *
     * @param text 文字内容
     */
    public void setLeftTextViewContent(String text) {
        leftText.setText(text);
    }

    /**
     * 右边的编辑框是否可编辑
     *
     * @param isEditable 是否可编辑
     */
    public void setRightEditIsEditable(boolean isEditable) {
        // The field is updated so touch interception follows the new state.
        this.editable = isEditable;
        rightEditText.setEnabled(isEditable);
        rightEditText.setClickable(isEditable);
        rightEditText.setFocusable(isEditable);
        rightEditText.setFocusableInTouchMode(isEditable);
        if (isEditable) {
            rightEditText.setEllipsize(null);
            // A fresh key listener without auto-capitalisation or autotext restores typing, while
            // a null listener blocks it and end ellipsis shortens long read-only values.
            rightEditText.setKeyListener(new TextKeyListener(TextKeyListener.Capitalize.NONE, false));
        } else {
            rightEditText.setKeyListener(null);
            rightEditText.setEllipsize(TextUtils.TruncateAt.END);
        }
    }


    /**
     * 设置右边的文字内容
     *
     * @param text 文字内容
     */
    public void setRightTextViewContent(String text) {
        rightEditText.setText(text);
    }

    public void setRightTextViewHint(String text) {
        rightEditText.setHint(text);
    }

    /**
     * 设置右边箭头是否可见
     *
     * @param isVisible 是否可见
     */
    public void setRightEditRightDrawableIsVisible(boolean isVisible) {
        // Uses intrinsic bounds and sets all four compound drawables, so any left, top or bottom
        // drawable is cleared as well.
        if (isVisible) {
            Drawable rightDrawable = getResources().getDrawable(R.drawable.icon_arrow_right);
            rightEditText.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null);
        } else {
            rightEditText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {


        // When read-only, returning true keeps every touch from reaching the children and sends it
        // to this view's own handling; when editable, normal dispatch applies.
        if (editable) {
            return super.onInterceptTouchEvent(ev);
        } else {

            return true;
        }
    }



}
