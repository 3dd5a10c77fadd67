/*
 * Shows the signed-in member's membership details and lets a member whose application was rejected
 * correct and resubmit the organization documents. Loading starts in loadMemberDetail: it stores
 * the member in UserSession and the organization in AuthHelper.organizationDetailInfo. It then
 * picks either the disciplinary panel or the status panel from updateStatusUi, and fills the
 * paired URL and media lists. The document buttons open a full-size preview of the server images
 * in view mode. In edit mode they open upload screens, whose results come back through
 * onActivityResult into those same lists. submitOrganizationInfo then sends the lists and
 * reapplies for membership.
 */
package com.lanvonor.app.caa.ui.membership.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.api.ApiServiceHolder
import app.auth.api.AuthModule
import base.activity.BaseActivity
import com.synonor.network.responseHandle.ApiCallback
import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.bean.membership.MemberDetailBean
import com.lanvonor.app.caa.bean.membership.OrderIsExistParam
import com.lanvonor.app.caa.databinding.ActivityMembershipDetailsBinding
import com.lanvonor.app.caa.ui.membership.fragment.UnitInformationFragment
import com.lanvonor.app.caa.ui.my.activity.MembershipCertificateActivity
import com.lanvonor.app.caa.ui.order.activity.OrderListActivity
import com.lanvonor.app.caa.widget.dialog.BindPhoneDialog
import com.luck.picture.lib.entity.LocalMedia
import com.synonor.authentication.AuthHelper
import com.synonor.authentication.activity.PersonalIdentityUploadActivity
import com.synonor.authentication.bean.param.MemberOrgTypeParam
import com.synonor.authentication.fragment.PromptDialogFragment
import com.synonor.authentication.upload.BusinessLicenseUploadActivity
import com.synonor.authentication.upload.UploadActivity
import com.synonor.common.widget.view.navigationbar.DefaultNavigationBar
import com.synonor.network.module.BaseUrls
import com.synonor.network.responseHandle.ApiException
import com.synonor.richtext.RichTextHelper
import com.synonor.router.model.login.LegalPersonCardImg
import loading.LoadingUtils
import app.rx.RxTransformers as DisposeHelper
import app.session.UserSession
import app.util.ActivityNavigator
import app.util.ApplicationHolder
import app.util.DateUtils2
import app.util.ToastUtils
import java.util.Date

class MembershipDetailsActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate, so anything the base class runs during creation can read
        // this lateinit field without an uninitialized-property exception.
        context = this
        super.onCreate(savedInstanceState)
    }

    /**
     * The first access inflates the layout and also installs it as the content view, so every
     * later binding use shares this one view tree.
     */
    private val binding by lazy { ActivityMembershipDetailsBinding.inflate(layoutInflater).also { setContentView(it.root) } }
    /**
     * Reuses a fragment already attached to the company-info container, as after recreation, and
     * only builds a new one otherwise; initView adds it only when it is not yet added, so there is
     * never a duplicate.
     */
    private val unitInfoFragment by lazy {
        (supportFragmentManager.findFragmentById(binding.llCompanyInfo.id) as? UnitInformationFragment)
            ?: UnitInformationFragment.newInstance()
    }

    private lateinit var context: Context

    /**
     * 会员状态
     */
    private var memberStatus: Int? = null

    /**
     * Holds the last successful getMemberDetail response; the rejected branch of updateStatusUi
     * reads auditRemark from it, and submit reads memberOrgType.
     */
    var memberDetail: MemberDetailBean? = null

    // 营业执照
    private var businessLicenseImg: String? = null
    /**
     * Together with businessLicenseImg, this is the working copy of the ID card images: it is
     * seeded from the server organization and replaced by the upload screen result.
     */
    private var legalPersonCardImg: LegalPersonCardImg? = null

    /**
     * When true, the five document buttons open upload screens instead of previews. It is only set
     * by the second button for status 4, and updateStatusUi resets it.
     */
    private var editMode = false

    override fun initHead() {
        super.initHead()
        DefaultNavigationBar.Builder(this)
            .setTitle(getString(R.string.membership_info))
            .build()
    }

    override fun initView() {
        super.initView()
        // Paints the window background so areas outside the scroll content match the page color.
        window.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this, R.color.bg_F8F8F8)))
        if (!unitInfoFragment.isAdded) {
            supportFragmentManager.beginTransaction().add(binding.llCompanyInfo.id, unitInfoFragment).commit()
        }
        // Each document button branches on editMode. Editing passes the current working copy to
        // the upload screen under a distinct request code, and viewing previews what is stored on
        // the server.
        binding.tvViewRegistrationCertificate.setOnClickListener {
            if (editMode) {
                BusinessLicenseUploadActivity.start(this, REQUEST_CODE_BUSINESS_LICENSE_IMG, binding.tvRegistrationCertificate.text.toString(), businessLicenseImg)
            } else {
                RichTextHelper.instance.showImagePreview(context, arrayListOf(BaseUrls.toFullUrl(AuthHelper.organizationDetailInfo.businessLicenseImg)), 0)
            }
        }
        binding.tvViewCorporateIDCard.setOnClickListener {
            if (editMode) {
                PersonalIdentityUploadActivity.start(context, REQUEST_CODE_LEGAL_PERSON_CARD_IMG, legalPersonCardImg)
            } else {
                val legalPersonCardImg = AuthHelper.organizationDetailInfo.legalPersonCardImg
                // When the organization has no ID card record, urls stays null and the preview
                // receives null.
                val urls = legalPersonCardImg?.let {
                    arrayListOf(BaseUrls.toFullUrl(it.front), BaseUrls.toFullUrl(it.back))
                }
                RichTextHelper.instance.showImagePreview(context, urls, 0)
            }
        }
        binding.tvViewListOfMainPrincipals.setOnClickListener {
            if (editMode) {
                UploadActivity.start(context, REQUEST_CODE_MAIN_PRINCIPALS_IMG, mainPrincipalsMedia)
            } else {
                // An empty image list shows a toast instead of opening an empty preview; the same
                // check repeats for the next two buttons.
                if (AuthHelper.organizationDetailInfo.mainPrincipalsImg.isEmpty()) {
                    ToastUtils.show("获取主要负责人图片失败")
                } else {
                    RichTextHelper.instance.showImagePreview(context, AuthHelper.organizationDetailInfo.mainPrincipalsImg.map { BaseUrls.toFullUrl(it) } as? MutableList<String>, 0)
                }
            }
        }
        binding.tvViewOrganization.setOnClickListener {
            if (editMode) {
                UploadActivity.start(context, REQUEST_CODE_PERSONNEL_STRUCTURE_IMG, personnelStructureMedia)
            } else {
                if (AuthHelper.organizationDetailInfo.personnelStructureImg.isEmpty()) {
                    ToastUtils.show("获取组织机构图片失败")
                } else {
                    RichTextHelper.instance.showImagePreview(context, AuthHelper.organizationDetailInfo.personnelStructureImg.map { BaseUrls.toFullUrl(it) } as? MutableList<String>, 0)
                }
            }
        }
        binding.tvViewUnitManagementSystem.setOnClickListener {
            if (editMode) {
                UploadActivity.start(context, REQUEST_CODE_MANAGEMENT_SYSTEM_IMG, managementSystemMedia)
            } else {
                if (AuthHelper.organizationDetailInfo.managementSystemImg.isEmpty()) {
                    ToastUtils.show("获取单位管理制度图片失败")
                } else {
                    RichTextHelper.instance.showImagePreview(context, AuthHelper.organizationDetailInfo.managementSystemImg.map { BaseUrls.toFullUrl(it) } as? MutableList<String>, 0)
                }
            }
        }
        binding.tvMembershipPay.setOnClickListener {
            checkOrderExistAndPay()
        }
        binding.tvViewCertificate.setOnClickListener {
            // The certificate screen gets its name, id and expiry from the cached session member,
            // which loadMemberDetail refreshes.
            MembershipCertificateActivity.start(this, UserSession.currentMember().organizationName, UserSession.currentMember().memberId, UserSession.currentMember().expirationTime)
        }
        val activity = this
        binding.tvInformationChange.setOnClickListener {
            BindPhoneDialog(activity, "变更企业信息", "会员认证信息为企业信息授权，如需变更请使用企业主账号登录电脑端www.????.com申请企业信息变更。") {}.show()
        }
        binding.tvContactUs.setOnClickListener {
            val dialog = PromptDialogFragment.newInstance("更多问题请在工作时间9:00-17:00拨打010-00000000转000咨询", "确定")
            dialog.show(supportFragmentManager, "tvContactUs")
            dialog.setOnPositiveListener {
                dialog.dismiss()
            }
        }
        // The quit-application screen only opens for memberStatus 0. A non-null memberWithdraw
        // passes mode 2, otherwise mode 1; for any other status the tap does nothing.
        binding.tvQuitGuildApplication.setOnClickListener {
            val memberStatus1 = UserSession.currentMember().memberStatus
            if (memberStatus1 != null && memberStatus1 == 0) {
                if (UserSession.currentMember().memberWithdraw != null) {
                    QuitGuildApplicationActivity.start(this, 2)
                } else {
                    QuitGuildApplicationActivity.start(this, 1)
                }
            }
        }
        // Acts by status: 5 starts payment and 4 is a two-step edit. The first tap turns on edit
        // mode, relabels the buttons and shows the company-type change control, and the second tap
        // submits. Other statuses ignore the tap.
        binding.tvButton.setOnClickListener {
            when (memberStatus) {
                5 -> {
                    checkOrderExistAndPay()
                }
                4 -> {
                    if (editMode) {
                        submitOrganizationInfo()
                    } else {
                        editMode = true
                        binding.tvButton.text = "提交"
                        binding.tvViewRegistrationCertificate.setText(R.string.change)
                        binding.tvViewCorporateIDCard.setText(R.string.change)
                        binding.tvViewListOfMainPrincipals.setText(R.string.change)
                        binding.tvViewOrganization.setText(R.string.change)
                        binding.tvViewUnitManagementSystem.setText(R.string.change)
                        unitInfoFragment.tvCompanyTypeChange.visibility = View.VISIBLE
                        // Returns to the top so the now-editable document rows are in view.
                        binding.scroll.scrollTo(0, 0)
                    }
                }
            }

        }
    }

    /**
     * Asks the server whether an order exists before starting payment. A null response counts as
     * false, so the payment flow opens.
     */
    private fun checkOrderExistAndPay() {
        ApiServiceHolder.apiService.isOrderExist(OrderIsExistParam(4)).compose(DisposeHelper.bindLifecycle(this)).subscribe(object : ApiCallback<Boolean>() {
            override fun onSuccess(aBoolean: Boolean?) {
                val isExist = aBoolean == true
                if (isExist) {
                    // The dialog callback's flag decides the next step: only true opens the order
                    // list, and any other answer just closes the dialog.
                    BindPhoneDialog(context, "您已提交缴费申请，请移步\"我的订单\"进行缴费", "") {
                        if (it) {
                            OrderListActivity.start(context)
                        }
                    }.show()
                } else {
                    MembershipPaymentProcessActivity.start(context)
                }
            }

            override fun onError(e: ApiException?) {
                ToastUtils.show(e?.errorMessage)
            }
        })
    }

    /**
     * Each category keeps two lists in step. The LocalMedia list is handed to the upload screen so
     * it can show the current images, and the String list of paths is what gets submitted. Both
     * are rebuilt together in onActivityResult and fillOrganizationInfo.
     */
    private var legalProveImgUrls = mutableListOf<String>()
    private var legalProveImgMedia = mutableListOf<LocalMedia>()

    private var personnelStructureUrls = mutableListOf<String>()
    private var personnelStructureMedia = mutableListOf<LocalMedia>()

    private var mainPrincipalsUrls = mutableListOf<String>()
    private var mainPrincipalsMedia = mutableListOf<LocalMedia>()

    private var managementSystemUrls = mutableListOf<String>()
    private var managementSystemMedia = mutableListOf<LocalMedia>()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results leave the working copies untouched, as do results with null
        // data.
        if (Activity.RESULT_OK == resultCode) {
            when (requestCode) {
                REQUEST_CODE_BUSINESS_LICENSE_IMG -> {
                    data?.let {
                        businessLicenseImg = it.getStringExtra("EXTRA_RESULT_BUSINESS_LICENSE_IMG")
                    }
                }
                REQUEST_CODE_LEGAL_PERSON_CARD_IMG -> {
                    data?.let {
                        legalPersonCardImg = it.getParcelableExtra("EXTRA_LEGAL_PERSON_CARD_IMG")
                    }
                }
                REQUEST_CODE_MANAGEMENT_SYSTEM_IMG -> {
                    data?.let {
                        val parcelableArrayListExtra = it.getParcelableArrayListExtra<LocalMedia>("EXTRA_URLS")
                        // A missing extra becomes an empty list, which clears that category. The
                        // path list is then rebuilt from each item's originalPath, so for 2
                        // returned items the list holds exactly those 2 paths.
                        managementSystemMedia = parcelableArrayListExtra ?: mutableListOf()

                        managementSystemUrls.clear()
                        managementSystemMedia.forEach {
                            managementSystemUrls.add(it.originalPath)
                        }
                    }
                }
                REQUEST_CODE_MAIN_PRINCIPALS_IMG -> {
                    data?.let {
                        val parcelableArrayListExtra = it.getParcelableArrayListExtra<LocalMedia>("EXTRA_URLS")
                        mainPrincipalsMedia = parcelableArrayListExtra ?: mutableListOf()

                        mainPrincipalsUrls.clear()
                        mainPrincipalsMedia.forEach {
                            mainPrincipalsUrls.add(it.originalPath)
                        }
                    }
                }
                REQUEST_CODE_PERSONNEL_STRUCTURE_IMG -> {
                    data?.let {
                        val parcelableArrayListExtra = it.getParcelableArrayListExtra<LocalMedia>("EXTRA_URLS")
                        personnelStructureMedia = parcelableArrayListExtra ?: mutableListOf()

                        personnelStructureUrls.clear()
                        personnelStructureMedia.forEach {
                            personnelStructureUrls.add(it.originalPath)
                        }
                    }
                }
                REQUEST_CODE_LEGAL_PROVE_IMG -> {
                    data?.let {
                        val parcelableArrayListExtra = it.getParcelableArrayListExtra<LocalMedia>("EXTRA_URLS")
                        legalProveImgMedia = parcelableArrayListExtra ?: mutableListOf()

                        legalProveImgUrls.clear()
                        legalProveImgMedia.forEach {
                            legalProveImgUrls.add(it.originalPath)
                        }
                    }
                }
            }
        }
    }

    override fun loadData() {
        super.loadData()
        loadMemberDetail()
    }


    /**
     * Syncs the document label and the working copies with AuthHelper.organizationDetailInfo, so
     * it must run after that field is assigned.
     */
    private fun fillOrganizationInfo() {
        val organizationType = AuthHelper.organizationDetailInfo.organizationType
        // organizationType 1 or 2 gets the registration-certificate label, and 0, 3 or 4 gets the
        // business-license label. Any other value leaves the current label unchanged.
        if (organizationType == 1 || organizationType == 2) {
            binding.tvRegistrationCertificate.setText(R.string.registration_certificate)
        } else if (organizationType == 3 || organizationType == 4 || organizationType == 0) {
            binding.tvRegistrationCertificate.setText(R.string.business_license)
        }
        // All eight lists are cleared first, so a reload replaces rather than appends to earlier
        // images.
        legalProveImgMedia.clear()
        personnelStructureMedia.clear()
        mainPrincipalsMedia.clear()
        managementSystemMedia.clear()
        legalProveImgUrls.clear()
        personnelStructureUrls.clear()
        mainPrincipalsUrls.clear()
        managementSystemUrls.clear()
        AuthHelper.organizationDetailInfo.apply {
            this@MembershipDetailsActivity.businessLicenseImg = this.businessLicenseImg
            this@MembershipDetailsActivity.legalPersonCardImg = this.legalPersonCardImg

            // Each server path is wrapped in a LocalMedia whose originalPath is that path, so the
            // upload screen can show existing images. A null list adds nothing.
            this.legalPersonProveImg?.forEach {
                legalProveImgMedia.add(LocalMedia().apply { originalPath = it })
                legalProveImgUrls.add(it)
            }

            this.personnelStructureImg?.forEach {
                personnelStructureMedia.add(LocalMedia().apply { originalPath = it })
                personnelStructureUrls.add(it)
            }

            this.mainPrincipalsImg?.forEach {
                mainPrincipalsMedia.add(LocalMedia().apply { originalPath = it })
                mainPrincipalsUrls.add(it)
            }

            this.managementSystemImg?.forEach {
                managementSystemMedia.add(LocalMedia().apply { originalPath = it })
                managementSystemUrls.add(it)
            }
        }
    }

    private fun loadMemberDetail() {
        ApiServiceHolder.apiService.getMemberDetail().compose(DisposeHelper.bindLifecycle(this))
            .subscribe(object : ApiCallback<MemberDetailBean>() {
                override fun onSuccess(bean: MemberDetailBean?) {
                    // The session member is updated before anything else, so screens that read
                    // UserSession.currentMember, such as the certificate and quit buttons, see the
                    // fresh data.
                    bean?.apply { UserSession.saveMember(this) }
                    this@MembershipDetailsActivity.memberDetail = bean
                    memberStatus = bean?.memberStatus
                    bean?.apply {
                        // For status 0, a nonzero criticize or warning count shows the
                        // disciplinary panel instead of the status panel; a null count counts as
                        // 0. For example, criticizeTimes 2 and warningTimes null shows only the
                        // criticize row with "2" and hides the warning row.
                        if (((this.criticizeTimes != null && this.criticizeTimes != 0) || (this.warningTimes != null && this.warningTimes != 0)) && this@MembershipDetailsActivity.memberStatus == 0) {
                            if (this.criticizeTimes ?: 0 == 0) {
                                binding.tvCriticize.visibility = View.GONE
                                binding.tvCriticizeTitle.visibility = View.GONE
                            } else {
                                binding.tvCriticize.visibility = View.VISIBLE
                                binding.tvCriticizeTitle.visibility = View.VISIBLE
                            }
                            if (this.warningTimes ?: 0 == 0) {
                                binding.tvWarning.visibility = View.GONE
                                binding.tvWarningTitle.visibility = View.GONE
                            } else {
                                binding.tvWarning.visibility = View.VISIBLE
                                binding.tvWarningTitle.visibility = View.VISIBLE
                            }
                            binding.tvCriticize.setText("${this.criticizeTimes ?: 0}")
                            binding.tvWarning.setText("${this.warningTimes ?: 0}")
                            binding.clCriticizeTimes.visibility = View.VISIBLE
                            binding.clAuditContent.visibility = View.GONE

                            // This branch skips updateStatusUi, so it resets the membership card,
                            // inputs and button labels to view state itself.
                            binding.clMembershipCard.visibility = View.GONE
                            unitInfoFragment.setInputsEnabled(false)
                            binding.tvViewRegistrationCertificate.setText(R.string.view)
                            binding.tvViewCorporateIDCard.setText(R.string.view)
                            binding.tvViewListOfMainPrincipals.setText(R.string.view)
                            binding.tvViewOrganization.setText(R.string.view)
                            binding.tvViewUnitManagementSystem.setText(R.string.view)
                            unitInfoFragment.tvCompanyTypeChange.visibility = View.GONE
                        } else {
                            updateStatusUi()
                        }
                        // The organization is stored globally first, because both the fragment's
                        // fill method and this activity's read it from AuthHelper. A null
                        // organization leaves the previous data in place.
                        organization?.let {
                            AuthHelper.organizationDetailInfo = it
                            unitInfoFragment.fillOrganizationInfo()
                            fillOrganizationInfo()
                        }
                        binding.tvMembershipCompanyName.text = organizationName
                        binding.tvMembershipNumber.text = "会员编号：$memberId"

                        val date = Date()

                        this.expirationTime?.let {
                            val time = DateUtils2.toMillis(it)
                            binding.tvMembershipValid.text = "有效期至：${DateUtils2.format(time, "yyyy-MM-dd")}"
                            val value = time - date.time
                            // The threshold is 30 days, which is 2,592,000,000 ms. An expiry 10
                            // days ahead gives about 864,000,000 ms, so the due-soon label and pay
                            // button show, with the soon text because time is still after now. A
                            // past expiry gives a negative value and the expired text.
                            if (value > 30 * 24 * 60 * 60 * 1000L) {
                                binding.tvMembershipDueSoon.isVisible = false
                                binding.tvMembershipPay.isVisible = false
                            } else {
                                binding.tvMembershipDueSoon.isVisible = true
                                if (time < date.time) {
                                    binding.tvMembershipDueSoon.text = "（已到期）"
                                } else {
                                    binding.tvMembershipDueSoon.text = "（即将到期）"
                                }
                                binding.tvMembershipPay.isVisible = true
                            }
                        }
                    }
                }

                override fun onError(e: ApiException?) {
                    ToastUtils.show(e?.errorMessage)
                }
            })
    }

    /**
     * Always resets edit mode and view labels first. Status 3 hides the action button, 5 shows it
     * as pay, and 4 shows it as modify along with the audit remark. Every other status, including
     * 0 without penalties, shows the membership card and more-services panel instead of the audit
     * panel.
     */
    private fun updateStatusUi() {
        editMode = false
        unitInfoFragment.setInputsEnabled(false)
        binding.tvViewRegistrationCertificate.setText(R.string.view)
        binding.tvViewCorporateIDCard.setText(R.string.view)
        binding.tvViewListOfMainPrincipals.setText(R.string.view)
        binding.tvViewOrganization.setText(R.string.view)
        binding.tvViewUnitManagementSystem.setText(R.string.view)
        unitInfoFragment.tvCompanyTypeChange.visibility = View.GONE

        when (memberStatus) {
            3 -> {
                binding.clButton.isVisible = false
                binding.clMembershipCard.isVisible = false
                binding.clAuditContent.isVisible = true
                binding.clMoreService.isVisible = false
                binding.tvAuditStatus.text = "审核中"
                binding.tvRefusalResean.isVisible = false

                val color = ContextCompat.getColor(context, R.color.text_EE7518)
                binding.tvAuditStatus.setTextColor(color)
                binding.tvBehaviorType.setTextColor(color)
                binding.tvBehaviorType.isVisible = true

                unitInfoFragment.setInputEnabled(false)
            }
            5 -> {
                binding.clMembershipCard.isVisible = false
                binding.clAuditContent.isVisible = true
                binding.clMoreService.isVisible = false
                binding.clButton.isVisible = true
                binding.tvAuditStatus.text = "待缴费"

                binding.tvBehaviorType.visibility = View.GONE
                binding.tvRefusalResean.visibility = View.GONE
                binding.tvAuditStatus.setTextColor(ContextCompat.getColor(context, R.color.text_25CD7F))
                binding.tvButton.text = "缴纳会费"

                unitInfoFragment.setInputEnabled(false)
            }
            4 -> {
                binding.clMembershipCard.isVisible = false
                binding.clAuditContent.isVisible = true
                binding.clMoreService.isVisible = false
                binding.clButton.isVisible = true
                binding.tvAuditStatus.text = "未通过"
                binding.tvBehaviorType.isVisible = true
                binding.tvRefusalResean.isVisible = true

                // The remark comes from memberDetail, which onSuccess sets before calling this
                // method.
                binding.tvRefusalResean.setText(memberDetail?.auditRemark)
                val color = ContextCompat.getColor(context, R.color.text_DC3333)
                binding.tvAuditStatus.setTextColor(color)
                binding.tvBehaviorType.setTextColor(color)
                binding.tvRefusalResean.setTextColor(color)

                unitInfoFragment.setInputEnabled(false)
                binding.tvButton.text = "修改"
            }
            else -> {
                binding.clMembershipCard.isVisible = true
                binding.clAuditContent.isVisible = false
                binding.clMoreService.isVisible = true
                binding.clButton.isVisible = false

                unitInfoFragment.setInputEnabled(false)
            }
        }
    }

    /**
     * Scrolls to the top and refetches everything when the activity receives a new intent, so the
     * status panel matches the server again.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        binding.scroll.scrollTo(0, 0)
        loadData()
    }

    override fun showLoading() {
        LoadingUtils.show(this, ApplicationHolder.get().getString(R.string.platform_loading))
    }

    override fun hideLoading() {
        LoadingUtils.hide()
    }

    /**
     * Writes the working copies into the shared AuthHelper.organizationDetailInfo object itself,
     * not a new one, and sends that object. Fragment edits to the same object go along with it.
     */
    private fun submitOrganizationInfo() {
        val organizationDetailInfo = AuthHelper.organizationDetailInfo.apply {
            this.businessLicenseImg = this@MembershipDetailsActivity.businessLicenseImg
            this.legalPersonCardImg = this@MembershipDetailsActivity.legalPersonCardImg
            this.legalPersonProveImg = this@MembershipDetailsActivity.legalProveImgUrls
            this.mainPrincipalsImg = this@MembershipDetailsActivity.mainPrincipalsUrls
            this.managementSystemImg = this@MembershipDetailsActivity.managementSystemUrls
            this.personnelStructureImg = this@MembershipDetailsActivity.personnelStructureUrls
        }
        AuthModule.authService.updateOrganization(organizationDetailInfo)
            .compose(DisposeHelper.bindLifecycle(this))
            .subscribe(object : ApiCallback<Any>() {
                override fun onSuccess(o: Any?) {
                    // The org type update runs only after updateOrganization succeeds. The local
                    // status changes to 3 and the screen reopens only after both calls succeed.
                    AuthModule.authService.applyJoinMember(MemberOrgTypeParam(memberDetail?.memberOrgType))
                        .compose(DisposeHelper.bindLifecycle(this@MembershipDetailsActivity))
                        .subscribe(object : ApiCallback<Any>() {
                            override fun onSuccess(o: Any?) {
                                // The cached member is marked as status 3 locally before the
                                // screen opens again, so session readers see the new status before
                                // the reload finishes.
                                UserSession.currentMember().memberStatus = 3
                                start(this@MembershipDetailsActivity)
                            }

                            override fun onError(e: ApiException?) {
                                ToastUtils.show(e?.errorMessage)
                            }
                        })
                }

                override fun onError(e: ApiException?) {
                    ToastUtils.show(e?.errorMessage)
                }
            })
    }

    companion object {
        /**
         * Each upload screen has its own code, so onActivityResult can route its result to the
         * right working copy.
         */
        private const val REQUEST_CODE_LEGAL_PERSON_CARD_IMG = 273
        private const val REQUEST_CODE_LEGAL_PROVE_IMG = 274
        private const val REQUEST_CODE_MAIN_PRINCIPALS_IMG = 275
        private const val REQUEST_CODE_MANAGEMENT_SYSTEM_IMG = 276
        private const val REQUEST_CODE_PERSONNEL_STRUCTURE_IMG = 277
        private const val REQUEST_CODE_BUSINESS_LICENSE_IMG = 278

        /**
         * The single entry point, also used after a successful resubmission to reopen this screen.
         */
        fun start(context: Context?) {
            ActivityNavigator.open(context, MembershipDetailsActivity::class.java)
        }
    }
}
