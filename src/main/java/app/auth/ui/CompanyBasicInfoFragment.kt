/*
 * Shows an organization's details in a form and sends the edited contact and bank fields back to
 * the server. Data arrives through postOrganizationInfo into a LiveData. Its observer fills the
 * views, rebuilds the list of editable fields and wires the save button, so nothing can be saved
 * until a value has been posted. Saving validates the form, builds a new OrganizationDetailInfo
 * and reports the server result only as a toast.
 */
package app.auth.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.auth.api.AuthModule
import app.base.fragment.BaseFragment
import app.auth.util.CompanyTypeUtil
import com.synonor.network.responseHandle.ApiCallback
import app.picker.LayoutIds
import app.rx.RxTransformers
import app.util.ToastUtils
import com.synonor.authentication.AuthHelper
import com.synonor.authentication.databinding.FragmentCompanyBasicInfoBinding
import com.synonor.authentication.widget.CzItemEditView
import com.synonor.base.view.FragmentBindingDelegate
import com.synonor.network.responseHandle.ApiException
import com.synonor.router.model.login.OrganizationDetailInfo

class CompanyBasicInfoFragment : BaseFragment() {

    /**
     * 机构信息，更新后刷新控件信息。
     */
    private val organizationInfo = MutableLiveData<OrganizationDetailInfo>()

    /**
     * Typed view binding for this layout, read through the delegate as binding.
     */
    private val bindingDelegate = FragmentBindingDelegate(FragmentCompanyBasicInfoBinding::class.java)
    private val binding by bindingDelegate

    /**
     * Fields checked on save. Their fixed order decides which empty field the toast names.
     */
    private val editViews = ArrayList<CzItemEditView>()

    override fun getContentViewId(savedInstanceState: Bundle?): Int = LayoutIds.fragmentCompanyBasicInfo

    override fun initViews(view: View?) {
        super.initViews(view)
        // Runs on every posted value. Editable fields are overwritten with the posted values, with
        // null becoming an empty string, so any unsaved edits are lost.
        organizationInfo.observe(this) {
            with(binding) {
                simCompanyName.title = if (AuthHelper.isEnterpriseAccount()) "企业名称" else "名称"
                simCompanyName.setContentEnableFalse(it.organizationName)
                simCompanyType.setContentEnableFalse(CompanyTypeUtil.getTypeName(it.organizationType))
                simContact.content = it.contactPersonName ?: ""
                simContactPhone.content = it.contactPersonPhone ?: ""
                simDepositBankNumber.content = it.depositBankNumber ?: ""
                simDepositBank.content = it.depositBankName ?: ""
                simCompanyEmail.content = it.organizationEmail ?: ""
                // 把可编辑的editView添加到数组中，在保存时进行校验。
                editViews.clear()
                editViews.add(simContact)
                editViews.add(simContactPhone)
                editViews.add(simDepositBankNumber)
                editViews.add(simDepositBank)
                editViews.add(simCompanyEmail)
                // Reassigned on each update rather than added, so repeated posts do not stack
                // handlers.
                tvSave.setOnClickListener(this@CompanyBasicInfoFragment::onSaveClicked)
            }
        }
    }

    private fun onSaveClicked(view: View) {
        submitCompanyInfo()
    }

    /**
     * Checks run only for enterprise accounts, and other accounts always pass. Each empty field
     * gets the style call, but only the first one produces a toast: if contact and email are both
     * empty, the toast names only the contact title.
     */
    private fun validateInputs(): Boolean {
        var flag = true
        if (AuthHelper.isEnterpriseAccount()) {
            for (editView in editViews) {
                if (editView.content.isEmpty()) {
                    editView.applyReadOnlyStyle()
                    if (flag) {
                        ToastUtils.show("请填写${editView.title}")
                    }
                    flag = false
                }
            }
            // Only the length is checked: 10 characters fail and 11 or more pass. This toast can
            // appear after an empty-field toast.
            if (binding.simContactPhone.content.length < 11) {
                ToastUtils.show("请填写正确联系电话")
                flag = false
            }
        }
        return flag
    }

    /**
     * 本页面必须要有[OrganizationDetailInfo]才能工作。
     * 刷新UI数据
     */
    fun postOrganizationInfo(info: OrganizationDetailInfo) {
        this.organizationInfo.value = info
    }

    fun submitCompanyInfo() {
        if (!validateInputs()) return
        with(binding) {
            // The name is not sent, and id and type come from AuthHelper's stored info rather than
            // the posted value.
            val organizationDetailInfo = OrganizationDetailInfo().apply {
                organizationId = AuthHelper.organizationDetailInfo.organizationId
                organizationType = AuthHelper.organizationDetailInfo.organizationType
                contactPersonName = simContact.content
                contactPersonPhone = simContactPhone.content
                depositBankNumber = simDepositBankNumber.content
                depositBankName = simDepositBank.content
                organizationEmail = simCompanyEmail.content
            }
            // 转换参数，提交数据到服务器。
            AuthModule.authService.updateOrganization(organizationDetailInfo)
                .compose(RxTransformers.defaultTransformer())
                .subscribe(SaveCompanyCallback())
        }
    }

    /**
     * Nested, not inner, so it holds no fragment reference and can only show toasts.
     */
    class SaveCompanyCallback : ApiCallback<Any>() {
        override fun onError(e: ApiException?) {
            // Errors with a null or empty message are dropped without a toast.
            if (e?.errorMessage.isNullOrEmpty()) {
                return
            }
            ToastUtils.show(e?.errorMessage)
        }

        override fun onSuccess(data: Any?) {
            ToastUtils.show("保存成功")
        }
    }

}
