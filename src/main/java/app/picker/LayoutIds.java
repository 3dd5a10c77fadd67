package app.picker;

import com.lanvonor.app.caa.R;

/** Layouts of the company info tabs. */
public final class LayoutIds {
    public static final int fragmentCompanyBasicInfo = R.layout.fragment_company_basic_info;
}
