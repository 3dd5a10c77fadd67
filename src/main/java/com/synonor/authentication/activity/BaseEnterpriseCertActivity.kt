/*
 * Serves as a base for enterprise certification screens and titles the navigation bar with the
 * organization type's name followed by "认证". initHead requires AuthHelper.organizationDetailInfo
 * to be set first, because the !! throws when it is null.
 */
package com.synonor.authentication.activity

import android.content.Context
import app.auth.util.CompanyTypeUtil
import base.activity.BaseActivity
import com.synonor.authentication.AuthHelper
import com.synonor.common.widget.view.navigationbar.DefaultNavigationBar

open class BaseEnterpriseCertActivity : BaseActivity() {

    val context: Context by lazy { this }

    override fun initHead() {
        super.initHead()
        val nameString = CompanyTypeUtil.organizationTypeName(AuthHelper.organizationDetailInfo!!.organizationType)
        DefaultNavigationBar.Builder(this).setTitle(nameString + "认证").build()
    }
}
