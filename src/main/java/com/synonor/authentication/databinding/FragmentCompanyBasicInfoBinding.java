/*
 * Gives access to the views of fragment_company_basic_info: seven CzItemEditView fields and tvSave
 * below a ScrollView root. bind runs the private constructor, which finds each view by id once.
 * The one-argument and three-argument inflate both end there. The fields are final, so a newly
 * inflated tree needs a new binding.
 */
package com.synonor.authentication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import com.synonor.authentication.widget.CzItemEditView;
import com.synonor.common.widget.view.widget.RoundTextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.lanvonor.app.caa.R;

/** Views of layout/fragment_company_basic_info. */
public final class FragmentCompanyBasicInfoBinding implements ViewBinding {
    /**
     * Cast in the constructor; a root that is not a ScrollView throws ClassCastException when bind
     * runs.
     */
    @NonNull private final ScrollView rootView;
    @NonNull public final CzItemEditView simCompanyName;
    @NonNull public final CzItemEditView simCompanyType;
    @NonNull public final CzItemEditView simContact;
    @NonNull public final CzItemEditView simContactPhone;
    @NonNull public final CzItemEditView simDepositBankNumber;
    @NonNull public final CzItemEditView simDepositBank;
    @NonNull public final CzItemEditView simCompanyEmail;
    @NonNull public final RoundTextView tvSave;

    private FragmentCompanyBasicInfoBinding(@NonNull View root) {
        rootView = (ScrollView) root;
        // Lookups search the whole tree below root, so each id must be unique within this layout
        // for its field to get the intended view.
        simCompanyName = root.findViewById(R.id.simCompanyName);
        simCompanyType = root.findViewById(R.id.simCompanyType);
        simContact = root.findViewById(R.id.simContact);
        simContactPhone = root.findViewById(R.id.simContactPhone);
        simDepositBankNumber = root.findViewById(R.id.simDepositBankNumber);
        simDepositBank = root.findViewById(R.id.simDepositBank);
        simCompanyEmail = root.findViewById(R.id.simCompanyEmail);
        tvSave = root.findViewById(R.id.tvSave);
    }

    @Override @NonNull public ScrollView getRoot() { return rootView; }

    @NonNull public static FragmentCompanyBasicInfoBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

    /**
     * Inflates without attaching so parent still supplies layout params, then adds the root to
     * parent only when attachToParent is true. In that case parent must be non-null.
     */
    @NonNull public static FragmentCompanyBasicInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_company_basic_info, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull public static FragmentCompanyBasicInfoBinding bind(@NonNull View root) { return new FragmentCompanyBasicInfoBinding(root); }
}
