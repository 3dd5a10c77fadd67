/*
 * Binds the dialog_fragment_system layout: a RoundConstraintLayout root with a title TextView and
 * a WebView. inflate produces the tree and hands the root to bind, which resolves the two children
 * by id and throws if either one is missing.
 */
package com.lanvonor.app.caa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvonor.app.caa.R;
import com.synonor.common.widget.view.widget.RoundConstraintLayout;

import views.ViewFinder;

public final class DialogFragmentSystemBinding implements ViewBinding {

    @NonNull
    private final RoundConstraintLayout rootView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final WebView webview;

    private DialogFragmentSystemBinding(@NonNull RoundConstraintLayout rootView, @NonNull TextView tvTitle, @NonNull WebView webview) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.webview = webview;
    }

    @NonNull
    public static DialogFragmentSystemBinding bind(@NonNull View view) {
        // id tracks the lookup in progress. If tvTitle is found but webview is not, the exception
        // names R.id.webview.
        int id = R.id.tvTitle;
        TextView tvTitle = (TextView) ViewFinder.findChildView(view, id);
        if (tvTitle != null) {
            id = R.id.webview;
            WebView webview = (WebView) ViewFinder.findChildView(view, id);
            if (webview != null) {
                // The root is cast to RoundConstraintLayout; a root of any other class throws
                // ClassCastException here.
                return new DialogFragmentSystemBinding((RoundConstraintLayout) view, tvTitle, webview);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static DialogFragmentSystemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogFragmentSystemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Not attaching during inflation makes the inflater return the layout root itself. When
        // attachToParent is true, a non-null viewGroup is needed for the addView below.
        View root = layoutInflater.inflate(R.layout.dialog_fragment_system, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RoundConstraintLayout getRoot() {
        return this.rootView;
    }
}
