/*
 * Binds the activity_order_list layout to its MagicIndicator and ViewPager under a
 * ConstraintLayout root. The inflate overloads inflate the layout and call bind on the result.
 * bind looks up tabLayout and then viewPager, and throws a NullPointerException naming whichever
 * id it finds missing first.
 */
package com.lanvonor.app.caa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.lanvonor.app.caa.R;
import com.lanvonor.app.caa.widget.tablayout.MagicIndicator;

import views.ViewFinder;

public final class ActivityOrderListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MagicIndicator tabLayout;

    @NonNull
    public final ViewPager viewPager;

    private ActivityOrderListBinding(@NonNull ConstraintLayout rootView,
            @NonNull MagicIndicator tabLayout, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False here keeps inflate returning the layout root rather than parent, while parent
        // still supplies layout params; parent must be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.activity_order_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOrderListBinding bind(@NonNull View rootView) {
        int id;
        // break missingId jumps past the return to the throw; id then holds the id of the lookup
        // that returned null.
        missingId: {
            id = R.id.tabLayout;
            MagicIndicator tabLayout = (MagicIndicator) ViewFinder.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = (ViewPager) ViewFinder.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Fails with ClassCastException if the root is not a ConstraintLayout.
            return new ActivityOrderListBinding((ConstraintLayout) rootView, tabLayout, viewPager);
        }
        // getResourceName turns the int id into a readable name, such as one ending in
        // id/viewPager.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
