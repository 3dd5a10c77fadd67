/*
 * Shows a clear icon as the right compound drawable while the field has focus and text, and
 * empties the field when a touch is released over it. Focus and text changes both call
 * updateClearIcon. Clearing goes through setText, which fires the text watcher and so hides the
 * icon again.
 */
package com.synonor.common.widget.view.widget.clearEditText;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/** An edit text with a clear button on the right while it has focus and text. */
public class ClearEditText extends AppCompatEditText {
    private final Drawable clearDrawable;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        clearDrawable = context.getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        // A square icon 1.2 times the text size: 40 px text gives a 48 px icon.
        int size = (int) (getTextSize() * 1.2f);
        clearDrawable.setBounds(0, 0, size, size);
        // A later setOnFocusChangeListener replaces this listener, and the icon would then stop
        // following focus.
        setOnFocusChangeListener((v, hasFocus) -> updateClearIcon());
        addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { updateClearIcon(); }
            @Override public void afterTextChanged(Editable s) { }
        });
        updateClearIcon();
    }

    /** The text without spaces (numbers are typed with separators). */
    public String getTextWithoutBlanks() {
        // Removes only plain spaces: "12 34 56" gives "123456", and a null text gives an empty
        // string.
        return getText() == null ? "" : getText().toString().replace(" ", "");
    }

    private void updateClearIcon() {
        boolean show = hasFocus() && getText() != null && getText().length() > 0;
        Drawable[] d = getCompoundDrawables();
        // The left, top and bottom drawables are kept; only the right one changes.
        setCompoundDrawables(d[0], d[1], show ? clearDrawable : null, d[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getTotalPaddingRight()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
