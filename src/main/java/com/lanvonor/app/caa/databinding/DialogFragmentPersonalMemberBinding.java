/*
 * Binds the views of the dialog_fragment_personal_member layout to typed fields. inflate builds
 * the view tree and hands its root to bind. bind looks up five child views by id, casts each to
 * its declared widget type, and passes them with the root to the private constructor. If any
 * lookup returns null, no binding is built and bind throws instead, so a finished instance never
 * holds a null field. The root must be a RoundConstraintLayout and is exposed through getRoot.
 */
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
import com.synonor.common.widget.view.widget.RoundTextView;

import views.ViewFinder;

public final class DialogFragmentPersonalMemberBinding implements ViewBinding {

    /**
     * Same object that was passed to bind, cast to the layout's root type; only reachable through
     * getRoot.
     */
    @NonNull
    private final RoundConstraintLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final RoundTextView tvButtonPositive;

    @NonNull
    public final TextView tvOrganizationRegister;

    @NonNull
    public final TextView tvOrganizationYet;

    @NonNull
    public final TextView tvTitle;

    private DialogFragmentPersonalMemberBinding(@NonNull RoundConstraintLayout rootView, @NonNull ImageView ivClose, @NonNull RoundTextView tvButtonPositive, @NonNull TextView tvOrganizationRegister, @NonNull TextView tvOrganizationYet, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.tvButtonPositive = tvButtonPositive;
        this.tvOrganizationRegister = tvOrganizationRegister;
        this.tvOrganizationYet = tvOrganizationYet;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static DialogFragmentPersonalMemberBinding bind(@NonNull View view) {
        // id is reassigned before each lookup so that after a failed lookup it still holds the
        // failing id. For example, if ivClose is found but tv_button_positive is not, control
        // drops to the throw with id equal to R.id.tv_button_positive, and the message names that
        // view.
        int id = R.id.ivClose;
        ImageView ivClose = (ImageView) ViewFinder.findChildView(view, id);
        if (ivClose != null) {
            // Layout ids do not match field names one to one: this snake_case id fills
            // tvButtonPositive, while ivClose above uses a camelCase id.
            id = R.id.tv_button_positive;
            RoundTextView tvButtonPositive = (RoundTextView) ViewFinder.findChildView(view, id);
            if (tvButtonPositive != null) {
                id = R.id.tvOrganizationRegister;
                TextView tvOrganizationRegister = (TextView) ViewFinder.findChildView(view, id);
                if (tvOrganizationRegister != null) {
                    id = R.id.tvOrganizationYet;
                    TextView tvOrganizationYet = (TextView) ViewFinder.findChildView(view, id);
                    if (tvOrganizationYet != null) {
                        id = R.id.tv_title;
                        TextView tvTitle = (TextView) ViewFinder.findChildView(view, id);
                        if (tvTitle != null) {
                            // The root view itself is cast, so bind on a view whose class is not
                            // RoundConstraintLayout fails here with ClassCastException even when
                            // every child was found.
                            return new DialogFragmentPersonalMemberBinding((RoundConstraintLayout) view, ivClose, tvButtonPositive, tvOrganizationRegister, tvOrganizationYet, tvTitle);
                        }
                    }
                }
            }
        }
        // Reached only when one of the five lookups returned null; getResourceName turns the
        // numeric id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static DialogFragmentPersonalMemberBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogFragmentPersonalMemberBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the inflated root rather than
        // the parent, which is what bind needs. A non-null viewGroup still lets the root's layout
        // params be built against it.
        View root = layoutInflater.inflate(R.layout.dialog_fragment_personal_member, viewGroup, false);
        if (attachToParent) {
            // With attachToParent true, viewGroup must be non-null because it is dereferenced
            // here.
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
