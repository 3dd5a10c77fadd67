/*
 * Binds the activity_member_register layout, whose LinearLayout root holds one RecyclerView
 * exposed as a final field. Both inflate overloads delegate to bind, so the constructor's single
 * lookup is the only place the field is set.
 */
package com.synonor.authentication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.lanvonor.app.caa.R;

/** Views of layout/activity_member_register. */
public final class ActivityMemberRegisterBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final RecyclerView recyclerView;

    private ActivityMemberRegisterBinding(@NonNull View root) {
        rootView = (LinearLayout) root;
        recyclerView = root.findViewById(R.id.recyclerView);
    }

    @Override @NonNull public LinearLayout getRoot() { return rootView; }

    @NonNull public static ActivityMemberRegisterBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

    @NonNull public static ActivityMemberRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_member_register, parent, false);
        // Root is added only after inflating with attachToRoot false, so inflate returns the
        // LinearLayout itself rather than parent.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull public static ActivityMemberRegisterBinding bind(@NonNull View root) { return new ActivityMemberRegisterBinding(root); }
}
