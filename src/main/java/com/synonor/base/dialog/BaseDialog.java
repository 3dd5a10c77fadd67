/*
 * Gives subclasses a fixed lifecycle. onCreate installs whatever onCreateView returns, and every
 * onStart first runs setUiBeforeShow and then resizes the window from the two scale fields. The
 * fluent widthScale and heightScale calls return the self type T, so chained calls keep the
 * subclass type.
 */
package com.synonor.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.lanvonor.app.caa.R;

/**
 * Base of the app's dialogs. A subclass gives its view through onCreateView() or createView() and
 * styles it in setUiBeforeShow() or updateView(); widthScale/heightScale size the window as a
 * share of the screen (0 = wrap content).
 */
public abstract class BaseDialog<T extends BaseDialog<T>> extends Dialog {
    private float widthScale;
    private float heightScale;

    public BaseDialog(Context context) {
        super(context, R.style.base_dialog);
    }

    public View onCreateView() {
        return createView();
    }

    public View createView() {
        // A subclass that overrides neither creation method passes null to setContentView.
        return null;
    }

    public void setUiBeforeShow() {
        updateView();
    }

    public void updateView() {
    }

    @SuppressWarnings("unchecked")
    public T widthScale(float widthScale) {
        this.widthScale = widthScale;
        // The unchecked cast holds when a subclass names itself as T, e.g. class X extends
        // BaseDialog<X>.
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T heightScale(float heightScale) {
        this.heightScale = heightScale;
        return (T) this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(onCreateView());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start and before the resize, so a dialog shown again is restyled each
        // time.
        setUiBeforeShow();
        Window window = getWindow();
        if (window == null) return;
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        // Scale times screen pixels, truncated: 0.8 on a 1080-pixel-wide screen gives 864. A scale
        // of exactly 0 keeps WRAP_CONTENT.
        window.setLayout(widthScale == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (dm.widthPixels * widthScale),
                heightScale == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (dm.heightPixels * heightScale));
    }
}
