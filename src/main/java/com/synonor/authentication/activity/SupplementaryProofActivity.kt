/*
 * Collects five groups of supporting proof images for an organization certification, then submits
 * them and, on success, applies for membership. Each group keeps two parallel lists: path strings
 * used for labels, checks and submission, and LocalMedia lists handed to the upload screens.
 * initView seeds both from AuthHelper.organizationDetailInfo, and onActivityResult rebuilds the
 * strings from the media an upload screen returns, keyed by request code. A membership flag read
 * in initData switches the title, the prompt texts and whether the four presence checks run before
 * submit. submit writes the lists into OrganizationCache, calls authenticateBusiness, then
 * applyJoinMember, and closes the earlier certification screens once the second call returns.
 */
package com.synonor.authentication.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import app.auth.api.AuthModule
import app.auth.cache.OrganizationCache
import com.synonor.network.responseHandle.ApiCallback
import com.luck.picture.lib.entity.LocalMedia
import com.synonor.authentication.AuthHelper
import com.synonor.authentication.bean.AuthenticationBusinessParam
import com.synonor.authentication.bean.AuthBusinessInfo
import com.synonor.authentication.bean.param.MemberOrgTypeParam
import com.synonor.authentication.databinding.ActivitySupplementaryProofBinding
import com.synonor.authentication.upload.UploadActivity
import com.synonor.common.widget.view.navigationbar.DefaultNavigationBar
import com.synonor.network.responseHandle.ApiException
import com.synonor.router.model.login.LegalPersonCardImg
import app.config.AppConfig
import app.picker.ColorIds
import app.picker.ColorRes
import app.rx.RxTransformers
import app.auth.util.ColorUtils
import app.auth.util.PrivacyAgreementHelper
import app.util.ActivityNavigator
import app.util.ActivityStack
import app.util.ToastUtils

class SupplementaryProofActivity : BaseEnterpriseCertActivity() {
    /**
     * Read from the MEMBERSHIP extra in initData; initHead, initView and the next button all
     * branch on it, so it must be set before they run.
     */
    private var membership = false

    // Inflated on first use and set as the content view
    private val binding: ActivitySupplementaryProofBinding by lazy {
        // Calls the generated binding's static inflate(LayoutInflater) by reflection, and the root
        // becomes the content view on first access, so the first touch of binding in initView is
        // what sets the layout.
        val binding = ActivitySupplementaryProofBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivitySupplementaryProofBinding
        setContentView(binding.root)
        binding
    }

    /**
     * Missing extra means the non-membership flow, since getBooleanExtra falls back to false.
     */
    override fun initData(bundle: Bundle?) {
        super.initData(bundle)
        membership = intent.getBooleanExtra(MEMBERSHIP, false)
    }

    /**
     * In membership mode a plain navigation bar with its own title replaces the base header;
     * otherwise the base class builds it.
     */
    override fun initHead() {
        if (membership) {
            DefaultNavigationBar.Builder(this).setTitle("会员注册").create()
        } else {
            super.initHead()
        }
    }

    /**
     * Legal person card with front and back images; null until seeded from the detail info or
     * returned under request 0x111.
     */
    private var legalPersonCardImg: LegalPersonCardImg? = null
    /**
     * Each …Imgs list holds paths and drives the status label, the membership checks and the
     * values written to the cache; the matching …Media list is what the upload screen receives and
     * returns.
     */
    private var legalProveImgs: MutableList<String> = ArrayList()
    private var legalProveMedia: MutableList<LocalMedia>? = ArrayList()

    private var personnelStructureImgs: MutableList<String> = ArrayList()
    private var personnelStructureMedia: MutableList<LocalMedia>? = ArrayList()

    private var mainPrincipalsImgs: MutableList<String> = ArrayList()
    private var mainPrincipalsMedia: MutableList<LocalMedia>? = ArrayList()

    private var managementSystemImgs: MutableList<String> = ArrayList()
    private var managementSystemMedia: MutableList<LocalMedia>? = ArrayList()

    override fun initView() {
        super.initView()

        // Agreement checkbox style depends on the channel
        when (AppConfig.channelCode()) {
            "1001" -> {
                binding.llAgree.cbAgreement.buttonDrawable =
                    ContextCompat.getDrawable(this, ColorIds.agreementCheckbox1001)
            }
            "1002" -> {
                binding.llAgree.cbAgreement.buttonDrawable =
                    ContextCompat.getDrawable(this, ColorIds.agreementCheckbox1002)
            }
            "1003" -> {
                binding.llAgree.cbAgreement.buttonDrawable =
                    ContextCompat.getDrawable(this, ColorIds.agreementCheckbox1003)
            }
        }

        // Membership mode hides the step indicator and shows the extra prompt under four of the
        // sections.
        if (membership) {
            binding.groupStep.isVisible = false
            binding.tvOrganizationPrompt.isVisible = true
            binding.tvMainPrincipalsPrompt.isVisible = true
            binding.tvLegalCertificateInfoPrompt.isVisible = true
            binding.tvUnitManagementSystemPrompt.isVisible = true
        }

        legalPersonCardImg = AuthHelper.organizationDetailInfo.legalPersonCardImg
        legalProveImgs = AuthHelper.organizationDetailInfo.legalPersonProveImg

        // Rebuilds the media list from the stored paths so the upload screen opens with the
        // existing images; only originalPath is filled. For example, two stored paths give two
        // LocalMedia entries.
        legalProveMedia?.clear()
        for (url in legalProveImgs) {
            val localMedia = LocalMedia()
            localMedia.originalPath = url
            legalProveMedia?.add(localMedia)
        }

        personnelStructureImgs = AuthHelper.organizationDetailInfo.personnelStructureImg
        personnelStructureMedia?.clear()
        for (url in personnelStructureImgs) {
            val localMedia = LocalMedia()
            localMedia.originalPath = url
            personnelStructureMedia?.add(localMedia)
        }

        mainPrincipalsImgs = AuthHelper.organizationDetailInfo.mainPrincipalsImg
        mainPrincipalsMedia?.clear()
        for (url in mainPrincipalsImgs) {
            val localMedia = LocalMedia()
            localMedia.originalPath = url
            mainPrincipalsMedia?.add(localMedia)
        }

        managementSystemImgs = AuthHelper.organizationDetailInfo.managementSystemImg
        managementSystemMedia?.clear()
        for (url in managementSystemImgs) {
            val localMedia = LocalMedia()
            localMedia.originalPath = url
            managementSystemMedia?.add(localMedia)
        }

        // Labels are refreshed only after all lists are seeded, so each reflects the loaded state.
        refreshLegalCardText()
        refreshLegalProveText()

        refreshPersonnelStructureText()
        refreshMainPrincipalsText()
        refreshManagementSystemText()

        binding.llLegalCertificateInfo.setOnClickListener {
            // Each section opens its upload screen with a distinct request code, and
            // onActivityResult uses that code to pick which pair of lists to replace. 0x115
            // belongs to the personnel structure section, not to the order of the codes.
            PersonalIdentityUploadActivity.start(context, 0x111, legalPersonCardImg)
        }

        binding.llLegalCertificationMaterials.setOnClickListener {
            UploadActivity.start(context, 0x112, legalProveMedia)
        }

        binding.llOrganization.setOnClickListener {
            UploadActivity.start(context, 0x115, personnelStructureMedia)
        }

        binding.llMainPrincipals.setOnClickListener {
            UploadActivity.start(context, 0x113, mainPrincipalsMedia)
        }

        binding.llUnitManagementSystem.setOnClickListener {
            UploadActivity.start(context, 0x114, managementSystemMedia)
        }

        // Only the membership flow validates the required sections first; the other flow submits
        // whatever is present.
        binding.tvStepNext.setOnClickListener {
            if (membership) {
                checkAndSubmit()
            } else {
                submit()
            }
        }

        // The enabled colour is captured before the button is dimmed, so the checkbox listener can
        // restore it. The disabled colour is the same colour at 0.3 alpha.
        val defaultColor = binding.tvStepNext.delegate.backgroundColor
        val disableColor = ColorUtils.withAlpha(0.3f, defaultColor)
        binding.tvStepNext.setBackgroundColor(disableColor)

        // Ticking the agreement is the only path in this code that makes the next button clickable
        // and restores its colour; unticking reverses both.
        binding.llAgree.cbAgreement.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.tvStepNext.isClickable = true
                binding.tvStepNext.setBackgroundColor(defaultColor)
            } else {
                binding.tvStepNext.isClickable = false
                binding.tvStepNext.setBackgroundColor(disableColor)
            }
        }

        // Set after the click listener is attached, because View.setOnClickListener makes a view
        // clickable. Without this line the button would work before the agreement is ticked.
        binding.tvStepNext.isClickable = false
        PrivacyAgreementHelper.attach(this, binding.llAgree)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // A cancelled or failed result leaves every list and label unchanged.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                // Replaces the card object with the returned parcel and refreshes its label; no
                // other list is touched.
                0x111 -> {
                    intent?.let {
                        legalPersonCardImg =
                            it.getParcelableExtra("EXTRA_LEGAL_PERSON_CARD_IMG")
                        refreshLegalCardText()
                    }
                }
                0x112 -> {
                    intent?.let {
                        // The returned media list replaces the old one, and the paths are rebuilt
                        // from it, skipping null or empty originalPath. For example, media with
                        // paths "a", "" and null yield a list holding only "a".
                        legalProveMedia = it.getParcelableArrayListExtra("EXTRA_URLS")
                        legalProveImgs.clear()
                        legalProveMedia?.forEach { state ->
                            val orginPath = state.originalPath
                            if (!orginPath.isNullOrEmpty()) {
                                legalProveImgs.add(orginPath)
                            }
                        }
                        refreshLegalProveText()
                    }
                }
                0x113 -> {
                    intent?.let {
                        // Same rebuild as the legal proof branch, for the main principals list.
                        mainPrincipalsMedia = it.getParcelableArrayListExtra("EXTRA_URLS")
                        mainPrincipalsImgs.clear()
                        mainPrincipalsMedia?.forEach { state ->
                            val orginPath = state.originalPath
                            if (!orginPath.isNullOrEmpty()) {
                                mainPrincipalsImgs.add(orginPath)
                            }
                        }
                        refreshMainPrincipalsText()
                    }
                }
                0x114 -> {
                    intent?.let {
                        // Same rebuild, for the management system list.
                        managementSystemMedia =
                            it.getParcelableArrayListExtra("EXTRA_URLS")

                        managementSystemImgs.clear()
                        managementSystemMedia?.forEach { state ->
                            val orginPath = state.originalPath
                            if (!orginPath.isNullOrEmpty()) {
                                managementSystemImgs.add(orginPath)
                            }
                        }
                        refreshManagementSystemText()
                    }
                }
                0x115 -> {
                    intent?.let {
                        // Same rebuild, for the personnel structure list opened under 0x115.
                        personnelStructureMedia =
                            it.getParcelableArrayListExtra("EXTRA_URLS")

                        personnelStructureImgs.clear()
                        personnelStructureMedia?.forEach { state ->
                            val orginPath = state.originalPath
                            if (!orginPath.isNullOrEmpty()) {
                                personnelStructureImgs.add(orginPath)
                            }
                        }
                        refreshPersonnelStructureText()
                    }
                }
            }
        }
    }

    /**
     * Runs the checks in a fixed order and stops at the first failure with a toast. The card needs
     * both front and back: a card with only a front passes the label check in refreshLegalCardText
     * but fails here. The personnel structure, main principals and management system lists must
     * each be non-empty. The legal proof list is not checked.
     */
    private fun checkAndSubmit() {
        if (legalPersonCardImg?.front.isNullOrEmpty() || legalPersonCardImg?.back.isNullOrEmpty()) {
            ToastUtils.show("请上传法人证件信息")
            return
        }

        if (personnelStructureImgs.isEmpty()) {
            ToastUtils.show("请上传组织机构")
            return
        }

        if (mainPrincipalsImgs.isEmpty()) {
            ToastUtils.show("请上传主要负责人名单")
            return
        }

        if (managementSystemImgs.isEmpty()) {
            ToastUtils.show("请上传单位管理制度")
            return
        }

        submit()
    }

    /**
     * The current lists are written onto the shared OrganizationCache entry first, and that same
     * object becomes the request's enterpriseAuthenticationInfo, so the cache and the request
     * carry identical values.
     */
    private fun submit() {
        val param = AuthenticationBusinessParam()
        //法人证件信息
        OrganizationCache.current().legalPersonCardImg = legalPersonCardImg
        //法人证明
        OrganizationCache.current().legalPersonProveImg = legalProveImgs
        //主要负责人名单
        OrganizationCache.current().mainPrincipalsImg = mainPrincipalsImgs
        //单位管理制度
        OrganizationCache.current().managementSystemImg = managementSystemImgs
        //人员构成图
        OrganizationCache.current().personnelStructureImg = personnelStructureImgs
        //机构认证信息
        param.enterpriseAuthenticationInfo = OrganizationCache.current()
        //认证类型
        param.authType = 2
        AuthModule.authService
            .authenticateBusiness(param)
            .compose(RxTransformers.autoDispose())
            .subscribe(object : ApiCallback<AuthBusinessInfo>() {
                // A failed submission only shows the error and keeps this screen open so the user
                // can retry.
                override fun onError(e: ApiException?) {
                    ToastUtils.show(e?.errorMessage)
                }

                // The chained call is only started after the submission succeeds. The finish calls
                // run once its result arrives, success or error.
                override fun onSuccess(data: AuthBusinessInfo?) {
                    // Applies for membership with AuthHelper.pendingAuthCode. This call is bound
                    // to this activity's lifecycle, while the outer call uses autoDispose.
                    AuthModule.authService
                        .applyJoinMember(MemberOrgTypeParam(AuthHelper.pendingAuthCode))
                        .compose(RxTransformers.bindTo(this@SupplementaryProofActivity))
                        .subscribe(object : ApiCallback<Any>() {
                            // Even when the membership application fails, the message is shown and
                            // the certification screens are closed.
                            override fun onError(e: ApiException?) {
                                ToastUtils.show(e?.errorMessage)
                                finishCertificationFlow()
                            }

                            override fun onSuccess(data: Any?) {
                                // Opens the membership details screen by explicit package and
                                // class name, in a new task. Any exception, for example when that
                                // activity cannot be found, is swallowed so that
                                // finishCertificationFlow still runs.
                                try {
                                    val intent = Intent()
                                    intent.setClassName(
                                        "com.lanvonor.app.caa",
                                        "com.lanvonor.app.caa.ui.membership.activity.MembershipDetailsActivity"
                                    )
                                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                    startActivity(intent)
                                } catch (e: Exception) {

                                }
                                finishCertificationFlow()
                            }
                        })
                }
            })
    }

    /**
     * Finishes the four earlier screens of the flow through the app-wide ActivityStack, then this
     * one, so going back does not return into the finished flow.
     */
    private fun finishCertificationFlow() {
        ActivityStack.getInstance().finishActivity(CertPreparationMaterialsActivity::class.java)
        ActivityStack.getInstance().finishActivity(EnterpriseCertificationActivity::class.java)
        ActivityStack.getInstance().finishActivity(BusinessBasicActivity::class.java)
        ActivityStack.getInstance().finishActivity(MemberRegisterActivity::class.java)

        finish()
    }

    private fun refreshLegalCardText() {
        // The card counts as uploaded when either side has an image; it shows as not uploaded only
        // when both front and back are null or empty.
        if (legalPersonCardImg?.back.isNullOrEmpty() && legalPersonCardImg?.front.isNullOrEmpty()) {
            binding.tvLegalCertificateInfoText.setTextColor(
                ContextCompat.getColor(
                    context,
                    ColorRes.notUploadedText
                )
            )
            binding.tvLegalCertificateInfoText.setText("上传图片")
        } else {
            binding.tvLegalCertificateInfoText.setTextColor(
                ContextCompat.getColor(
                    context,
                    ColorRes.uploadedText
                )
            )
            binding.tvLegalCertificateInfoText.text = "已上传"
        }
    }

    /**
     * Each of these refresh methods switches its label between the uploaded text and colour and
     * the upload prompt, based only on whether its path list is empty.
     */
    private fun refreshLegalProveText() {
        if (legalProveImgs.isNotEmpty()) {
            binding.tvLegalCertificateMaterialsText.setTextColor(
                ContextCompat.getColor(
                    context,
                    ColorRes.uploadedText
                )
            )
            binding.tvLegalCertificateMaterialsText.text = "已上传"
        } else {
            binding.tvLegalCertificateMaterialsText.setTextColor(
                ContextCompat.getColor(
                    context,
                    ColorRes.notUploadedText
                )
            )
            binding.tvLegalCertificateMaterialsText.setText("上传图片")
        }
    }

    private fun refreshMainPrincipalsText() {
        if (mainPrincipalsImgs.isNotEmpty()) {
            binding.tvMainPrincipalsText.setTextColor(ContextCompat.getColor(context, ColorRes.uploadedText))
            binding.tvMainPrincipalsText.text = "已上传"
        } else {
            binding.tvMainPrincipalsText.setTextColor(ContextCompat.getColor(context, ColorRes.notUploadedText))
            binding.tvMainPrincipalsText.setText("上传图片")
        }
    }

    private fun refreshPersonnelStructureText() {
        if (personnelStructureImgs.isNotEmpty()) {
            binding.tvOrganizationText.setTextColor(ContextCompat.getColor(context, ColorRes.uploadedText))
            binding.tvOrganizationText.text = "已上传"
        } else {
            binding.tvOrganizationText.setTextColor(ContextCompat.getColor(context, ColorRes.notUploadedText))
            binding.tvOrganizationText.setText("上传图片")
        }
    }

    private fun refreshManagementSystemText() {
        if (managementSystemImgs.isNotEmpty()) {
            binding.tvUnitManagementSystemText.setTextColor(
                ContextCompat.getColor(
                    context,
                    ColorRes.uploadedText
                )
            )
            binding.tvUnitManagementSystemText.text = "已上传"
        } else {
            binding.tvUnitManagementSystemText.setTextColor(
                ContextCompat.getColor(
                    context,
                    ColorRes.notUploadedText
                )
            )
            binding.tvUnitManagementSystemText.setText("上传图片")
        }
    }

    companion object {
        const val MEMBERSHIP = "MEMBERSHIP"

        /**
         * A non-null bundle is forwarded unchanged and the membership argument is ignored, so the
         * mode then comes only from that bundle's MEMBERSHIP entry, defaulting to false. Otherwise
         * a bundle holding just the flag is built. For example, start(ctx, true) opens the
         * membership flow.
         */
        fun start(context: Context, membership: Boolean = false, bundle: Bundle? = null) {
            if (bundle != null) {
                ActivityNavigator.startActivity(
                    bundle,
                    context,
                    SupplementaryProofActivity::class.java
                )
                return
            }
            ActivityNavigator.startActivity(
                bundleOf(Pair(MEMBERSHIP, membership)),
                context,
                SupplementaryProofActivity::class.java
            )
        }
    }
}
