/*
 * Gives typed access to the views of the activity_edit_airticle_layout layout. Both inflate
 * overloads create the view tree and hand its root to bind. bind looks up the title field, image,
 * rich editor and divider in order and stores them in one immutable object. It throws if any of
 * them is absent, so no field of a built binding is null.
 */
package com.lanvonor.app.caa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvonor.app.caa.R;
import jp.wasabeef.richeditor.RichEditor;

import views.ViewFinder;

/**
 * 这是一个视图绑定器类。
 */
public final class ActivityEditAirticleLayoutBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the passed view to LinearLayout, so a root of another class
     * throws ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etTitle;

    @NonNull
    public final ImageView image;

    @NonNull
    public final RichEditor richEditor;

    @NonNull
    public final View viewLine2;

    private ActivityEditAirticleLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull EditText etTitle, @NonNull ImageView image,
            @NonNull RichEditor richEditor, @NonNull View viewLine2) {
        this.rootView = rootView;
        this.etTitle = etTitle;
        this.image = image;
        this.richEditor = richEditor;
        this.viewLine2 = viewLine2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEditAirticleLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEditAirticleLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false so LayoutInflater returns the layout's own root
        // rather than the parent; the parent, if given, still supplies layout params.
        View root = inflater.inflate(R.layout.activity_edit_airticle_layout, parent, false);
        // A true flag needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEditAirticleLayoutBinding bind(@NonNull View rootView) {
        // 缺失视图的ID。
        int missingId;
        // Each step stores its ID in missingId before the lookup and breaks out on null, so the
        // code after this block names the first absent view in this order.
        missingId: {
        missingId = R.id.etTitle;
        EditText etTitle = (EditText) ViewFinder.findView(rootView, R.id.etTitle);
        if (etTitle == null) {
            break missingId;
        }

        missingId = R.id.image;
        ImageView image = (ImageView) ViewFinder.findView(rootView, R.id.image);
        if (image == null) {
            break missingId;
        }

        missingId = R.id.richEditor;
        RichEditor richEditor = (RichEditor) ViewFinder.findView(rootView, R.id.richEditor);
        if (richEditor == null) {
            break missingId;
        }

        missingId = R.id.viewLine2;
        View viewLine2 = ViewFinder.findView(rootView, R.id.viewLine2);
        if (viewLine2 == null) {
            break missingId;
        }

        return new ActivityEditAirticleLayoutBinding((LinearLayout) rootView, etTitle, image, richEditor,
                viewLine2);
        }
        String missingName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
