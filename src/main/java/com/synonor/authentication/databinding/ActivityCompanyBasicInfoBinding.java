/*
 * Binds the activity_company_basic_info layout: a LinearLayout root with a CommonTabLayout and a
 * ViewPager2 somewhere beneath it, each looked up once in the constructor and exposed as a final
 * field. Callers either inflate the layout through one of the two inflate overloads or wrap an
 * existing view with bind, and both paths reach the same constructor.
 */
package com.synonor.authentication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.synonor.authentication.widget.CommonTabLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.lanvonor.app.caa.R;

/** Views of layout/activity_company_basic_info. */
public final class ActivityCompanyBasicInfoBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final CommonTabLayout tabLayout;
    @NonNull public final ViewPager2 vpCompanyInfo;

    private ActivityCompanyBasicInfoBinding(@NonNull View root) {
        rootView = (LinearLayout) root;
        tabLayout = root.findViewById(R.id.tabLayout);
        vpCompanyInfo = root.findViewById(R.id.vpCompanyInfo);
    }

    @Override @NonNull public LinearLayout getRoot() { return rootView; }

    @NonNull public static ActivityCompanyBasicInfoBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

    @NonNull public static ActivityCompanyBasicInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets LayoutInflater build root's layout
        // parameters from parent without adding it yet.
        View root = inflater.inflate(R.layout.activity_company_basic_info, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull public static ActivityCompanyBasicInfoBinding bind(@NonNull View root) { return new ActivityCompanyBasicInfoBinding(root); }
}
