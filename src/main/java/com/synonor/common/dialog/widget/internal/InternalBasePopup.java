/*
 * Fills the whole screen with the subclass view and runs updateView each time the dialog starts.
 * It then posts updatePosition to the decor view so it runs later. A tap that reaches the root
 * closes the popup while outside-touch cancelling is on, and the flag mirrors
 * setCanceledOnTouchOutside. The fluent setters return the subclass type through the self-bounded
 * T.
 */
package com.synonor.common.dialog.widget.internal;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.lanvonor.app.caa.R;

/**
 * A full-screen, see-through dialog whose content is placed next to an anchor view. Subclasses make
 * the view (createView), style it (updateView) and move it once it is laid out (updatePosition).
 */
public abstract class InternalBasePopup<T extends InternalBasePopup<T>> extends Dialog {
    public Context context;
    public int gravity;
    public View anchorView;
    public int anchorX;
    public int anchorY;
    public float x;
    public float y;
    public DisplayMetrics displayMetrics;
    public float screenHeight;
    private boolean cancelOnTouchOutside = true;

    public InternalBasePopup(Context context) {
        super(context, R.style.base_popup);
        this.context = context;
        displayMetrics = context.getResources().getDisplayMetrics();
        screenHeight = displayMetrics.heightPixels;
    }

    public abstract View createView();

    public void updateView() {
    }

    public abstract void updatePosition();

    public abstract T setAnchor(View anchorView);

    public int dpToPx(float dp) {
        // Rounds to the nearest pixel: 10.3dp at density 2 gives 20.6+0.5, which is 21.
        return (int) (dp * displayMetrics.density + 0.5f);
    }

    @SuppressWarnings("unchecked")
    public T setGravity(int gravity) {
        this.gravity = gravity;
        return (T) this;
    }

    /** Offsets in dp from the anchored position. */
    @SuppressWarnings("unchecked")
    public T offset(float x, float y) {
        this.x = x;
        this.y = y;
        return (T) this;
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        // Kept here because the root's touch listener reads it.
        cancelOnTouchOutside = cancel;
        super.setCanceledOnTouchOutside(cancel);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = createView();
        setContentView(root);
        Window window = getWindow();
        if (window != null) window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        root.setOnTouchListener((v, event) -> {
            // Uses dismiss rather than cancel, so a cancel listener is not told of these taps.
            // Returning the flag consumes touches only while cancelling is on.
            if (event.getAction() == MotionEvent.ACTION_UP && cancelOnTouchOutside) dismiss();
            return cancelOnTouchOutside;
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        updateView();
        // Posted to the decor view's queue so updatePosition runs after onStart returns, typically
        // once the content has been laid out.
        getWindow().getDecorView().post(this::updatePosition);
    }
}
