package com.lanvonor.app.caa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvonor.app.caa.R;
import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.synonor.common.widget.view.widget.RoundEditText;
import com.synonor.common.widget.view.widget.RoundTextView;

import views.ViewFinder;

/**
 * Binds the dialog_report layout: a rounded edit box, a close icon, four TextViews and a rounded
 * report button under a RoundConstraintLayout root. inflate creates the tree and passes the root
 * to bind. bind walks seven ids, casting each result to its declared type. A null at any step ends
 * the walk with an exception naming that id; otherwise every child and the root go to the
 * constructor.
 */
public final class DialogReportBinding implements ViewBinding {

    @NonNull
    private final RoundConstraintLayout rootView;

    /**
     * RoundEditText, the one editable view in this binding.
     */
    @NonNull
    public final RoundEditText etContent;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvOne;

    @NonNull
    public final TextView tvOther;

    @NonNull
    public final RoundTextView tvReport;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTwo;

    private DialogReportBinding(@NonNull RoundConstraintLayout rootView, @NonNull RoundEditText etContent, @NonNull ImageView ivClose, @NonNull TextView tvOne, @NonNull TextView tvOther, @NonNull RoundTextView tvReport, @NonNull TextView tvTitle, @NonNull TextView tvTwo) {
        this.rootView = rootView;
        this.etContent = etContent;
        this.ivClose = ivClose;
        this.tvOne = tvOne;
        this.tvOther = tvOther;
        this.tvReport = tvReport;
        this.tvTitle = tvTitle;
        this.tvTwo = tvTwo;
    }

    @NonNull
    public static DialogReportBinding bind(@NonNull View view) {
        // Lookups go et_content, iv_close, tv_one, tv_other, tv_report, tv_title, tv_two. If the
        // first four succeed and tv_report is missing, id holds R.id.tv_report at the throw, and
        // tv_title and tv_two are never checked.
        int id = R.id.et_content;
        RoundEditText etContent = (RoundEditText) ViewFinder.findChildView(view, id);
        if (etContent != null) {
            id = R.id.iv_close;
            ImageView ivClose = (ImageView) ViewFinder.findChildView(view, id);
            if (ivClose != null) {
                id = R.id.tv_one;
                TextView tvOne = (TextView) ViewFinder.findChildView(view, id);
                if (tvOne != null) {
                    id = R.id.tv_other;
                    TextView tvOther = (TextView) ViewFinder.findChildView(view, id);
                    if (tvOther != null) {
                        id = R.id.tv_report;
                        // Must be a RoundTextView in the layout; a plain TextView with this id
                        // would fail the cast.
                        RoundTextView tvReport = (RoundTextView) ViewFinder.findChildView(view, id);
                        if (tvReport != null) {
                            id = R.id.tv_title;
                            TextView tvTitle = (TextView) ViewFinder.findChildView(view, id);
                            if (tvTitle != null) {
                                id = R.id.tv_two;
                                TextView tvTwo = (TextView) ViewFinder.findChildView(view, id);
                                if (tvTwo != null) {
                                    // The root passed to bind is cast to RoundConstraintLayout; a
                                    // different root class throws ClassCastException.
                                    return new DialogReportBinding((RoundConstraintLayout) view, etContent, ivClose, tvOne, tvOther, tvReport, tvTitle, tvTwo);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only from a failed lookup; getResourceName supplies the readable id name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static DialogReportBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogReportBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The inflater does not attach, so the layout root is returned for bind. A non-null
        // viewGroup is still used for layout params and is needed if attachToParent is true.
        View root = layoutInflater.inflate(R.layout.dialog_report, viewGroup, false);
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
