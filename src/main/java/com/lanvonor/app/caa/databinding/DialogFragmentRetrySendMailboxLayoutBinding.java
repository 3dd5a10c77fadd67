/*
 * Binds the views of the dialog_fragment_retry_send_mailbox_layout layout to typed fields. inflate
 * creates the tree and passes its root to bind. bind resolves seven child ids in a fixed order,
 * casting each result to its declared type. Any null lookup stops the chain and raises a
 * NullPointerException that names the missing id; otherwise the constructor receives the root and
 * all seven children. getRoot returns the root as a RoundConstraintLayout.
 */
package com.lanvonor.app.caa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvonor.app.caa.R;
import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.synonor.common.widget.view.widget.RoundTextView;

import views.ViewFinder;

public final class DialogFragmentRetrySendMailboxLayoutBinding implements ViewBinding {

    @NonNull
    private final RoundConstraintLayout rootView;

    @NonNull
    public final RoundConstraintLayout constraintEmail;

    /**
     * Plain EditText, unlike the rounded widgets used for the container and the commit button.
     */
    @NonNull
    public final EditText etEmail;

    @NonNull
    public final ImageView ivClear;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final RoundTextView tvCommit;

    @NonNull
    public final TextView tvEmailTitle;

    @NonNull
    public final TextView tvTitle;

    private DialogFragmentRetrySendMailboxLayoutBinding(@NonNull RoundConstraintLayout rootView, @NonNull RoundConstraintLayout constraintEmail, @NonNull EditText etEmail, @NonNull ImageView ivClear, @NonNull ImageView ivClose, @NonNull RoundTextView tvCommit, @NonNull TextView tvEmailTitle, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.constraintEmail = constraintEmail;
        this.etEmail = etEmail;
        this.ivClear = ivClear;
        this.ivClose = ivClose;
        this.tvCommit = tvCommit;
        this.tvEmailTitle = tvEmailTitle;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static DialogFragmentRetrySendMailboxLayoutBinding bind(@NonNull View view) {
        // Lookups run in the order constraintEmail, etEmail, ivClear, ivClose, tvCommit,
        // tvEmailTitle, tvTitle. If the first three succeed but ivClose is null, id still holds
        // R.id.ivClose when the throw runs. Only the first missing view is reported, even if later
        // ones are also absent.
        int id = R.id.constraintEmail;
        RoundConstraintLayout constraintEmail = (RoundConstraintLayout) ViewFinder.findChildView(view, id);
        if (constraintEmail != null) {
            id = R.id.etEmail;
            EditText etEmail = (EditText) ViewFinder.findChildView(view, id);
            if (etEmail != null) {
                id = R.id.ivClear;
                ImageView ivClear = (ImageView) ViewFinder.findChildView(view, id);
                if (ivClear != null) {
                    id = R.id.ivClose;
                    ImageView ivClose = (ImageView) ViewFinder.findChildView(view, id);
                    if (ivClose != null) {
                        id = R.id.tvCommit;
                        RoundTextView tvCommit = (RoundTextView) ViewFinder.findChildView(view, id);
                        if (tvCommit != null) {
                            id = R.id.tvEmailTitle;
                            TextView tvEmailTitle = (TextView) ViewFinder.findChildView(view, id);
                            if (tvEmailTitle != null) {
                                id = R.id.tvTitle;
                                TextView tvTitle = (TextView) ViewFinder.findChildView(view, id);
                                if (tvTitle != null) {
                                    // The same view used for every lookup becomes the root, so it
                                    // must be a RoundConstraintLayout or this cast throws.
                                    return new DialogFragmentRetrySendMailboxLayoutBinding((RoundConstraintLayout) view, constraintEmail, etEmail, ivClear, ivClose, tvCommit, tvEmailTitle, tvTitle);
                                }
                            }
                        }
                    }
                }
            }
        }
        // The only path that does not return a binding; getResourceName resolves the numeric id to
        // a readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static DialogFragmentRetrySendMailboxLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogFragmentRetrySendMailboxLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The inflater is asked not to attach, so the returned View is the layout root and not the
        // parent; attaching happens separately so bind always gets the root.
        View root = layoutInflater.inflate(R.layout.dialog_fragment_retry_send_mailbox_layout, viewGroup, false);
        if (attachToParent) {
            // Dereferences viewGroup, so passing attachToParent true with a null parent is not
            // allowed.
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
