/*
 * Collects an organization's certification details in a form, pre-filled from
 * AuthHelper.organizationDetailInfo, and on the next step copies the form into the
 * OrganizationCache object before opening BusinessBasicActivity. Typing a company name runs a
 * fuzzy search whose matches fill a dropdown list. Typing an 18-character credit code runs a
 * server check that may offer to join an already certified organization instead. The license photo
 * goes through picking, UCrop cropping, Luban compression and an upload service, and the returned
 * path becomes licenseImageUrl. The text watchers are attached only after the fields have been
 * pre-filled.
 */
package com.synonor.authentication.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.auth.api.AuthModule
import androidx.core.content.ContextCompat
import app.auth.cache.OrganizationCache
import com.synonor.network.responseHandle.ApiCallback
import com.bumptech.glide.Glide
import com.luck.picture.lib.utils.DateUtils
import com.synonor.authentication.AuthHelper
import com.synonor.authentication.adapter.CreditCodeCompanyListAdapter
import com.synonor.authentication.bean.param.JoinOrganizationParam
import com.synonor.authentication.databinding.ActivityEnterpriseCertificationBinding
import com.synonor.authentication.fragment.PromptDialogFragment
import com.synonor.authentication.widget.CzItemEditView
import com.synonor.base.model.ConditionBean
import com.synonor.common.utils.ImagePicker
import com.synonor.network.module.BaseUrls
import com.synonor.network.responseHandle.ApiException
import com.synonor.router.impl.IUpload
import com.synonor.router.model.auth.QccFuzzySearchInfo
import com.synonor.router.model.auth.QccFuzzySearchParam
import com.synonor.router.model.login.OrganizationDetailInfo
import com.yalantis.ucrop.UCrop
import app.config.AppConfig
import datepicker.AreaPicker
import datepicker.DatePickerHelper
import top.zibin.luban.OnNewCompressListener
import app.util.DebugLog
import app.picker.ColorIds
import app.router.core.Router
import app.rx.autoDisposable
import com.synonor.network.responseHandle.BaseResponse
import top.zibin.luban.Luban
import app.util.ActivityNavigator
import app.util.FileUtils
import app.util.KeyboardUtils
import app.util.ToastUtils
import app.util.UriUtils
import java.io.File
import java.util.Calendar

class EnterpriseCertificationActivity : BaseEnterpriseCertActivity()
{
	/**
	 * The first access inflates the layout and installs it as the content view, so the first use
	 * of binding also performs setContentView.
	 */
	private val binding by lazy {
		ActivityEnterpriseCertificationBinding.inflate(layoutInflater).also {
			setContentView(it.root)
		}
	}
	private val companyAdapter by lazy {
		CreditCodeCompanyListAdapter()
	}
	/**
	 * Set when the license image is tapped; a crop result is compressed and uploaded only while
	 * this is non-null.
	 */
	private var licenseFile: ImagePicker? = null
	/**
	 * Filled in initView with the CzItemEditView children of clEnterprise, minus the tax field for
	 * non-enterprise accounts; validateInput checks each of them for empty content.
	 */
	private val requiredViews: MutableList<CzItemEditView> = mutableListOf()
	/**
	 * Holds the stored businessLicenseImg or the path returned by the upload callback, and is
	 * written back to the cache unchanged.
	 */
	private var licenseImageUrl: String? = ""
	/**
	 * The three region codes come from the stored organization or from the area picker, and are
	 * reset to empty when any stored code is null.
	 */
	private var provinceCode: String? = ""
	private var districtCode: String? = ""
	private var cityCode: String? = ""
	/**
	 * Fixed name, so every crop writes the same file in cacheDir.
	 */
	private val croppedFileName = "cropped_image_name.png"
	private var certifiedInfo = OrganizationDetailInfo()
	/**
	 * Each edit of the company name sends a new search request, with no delay between keystrokes.
	 */
	private val companyNameWatcher = object : TextWatcher
	{
		override fun afterTextChanged(editable: Editable?)
		{
			searchCompany(editable.toString())
		}

		override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int)
		{
		}

		override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int)
		{
		}

	}

	/**
	 * Used for users whose isNewUser is false: the form is filled inside the fetch callback. The
	 * name watcher is removed while the name is set and attached again afterwards, and the tax
	 * watcher is attached only once filling is done.
	 */
	private fun loadOldOrganization()
	{
		AuthHelper.fetchOrganizationDetail(this) {
			binding.ievCompanyName.textWatcher = null
			binding.ievCompanyName.setContentText(
				AuthHelper.organizationDetailInfo.organizationName,
				!AuthHelper.isEnterpriseAccount()
			)
			binding.ievCompanyName.textWatcher = companyNameWatcher
			fillOrganizationInfo(!AuthHelper.isEnterpriseAccount())
			binding.ievCompanyTax.textWatcher = taxTextWatcher
		}
	}

	/**
	 * Asks for the first page of up to 10 matches. An error or an empty result hides the dropdown;
	 * otherwise the dropdown is shown and the adapter receives the whole result list.
	 */
	private fun searchCompany(s: String)
	{
		val qccFuzzySearchParam = QccFuzzySearchParam()
		qccFuzzySearchParam.keyword = s
		qccFuzzySearchParam.pageNo = 1
		qccFuzzySearchParam.pageSize = 10
		qccFuzzySearchParam.pageQueryFlag = true
		AuthModule.authService.fuzzySearch(qccFuzzySearchParam)
			.compose(autoDisposable<BaseResponse<ConditionBean<QccFuzzySearchInfo>>>())
			.subscribe(object : ApiCallback<ConditionBean<QccFuzzySearchInfo>>()
			{
				override fun onError(e: ApiException?)
				{
					binding.rvCompanyName.visibility = View.GONE
				}

				override fun onSuccess(bean: ConditionBean<QccFuzzySearchInfo>?)
				{
					if (bean?.results.isNullOrEmpty())
					{
						binding.rvCompanyName.visibility = View.GONE
					} else
					{
						binding.rvCompanyName.visibility = View.VISIBLE
						if (bean!!.results?.size!! > 4)
						{
							companyAdapter.setList(bean.results)
						} else
						{
							companyAdapter.setList(bean.results)
						}
					}
				}
			})
	}

	/**
	 * Fills the name and the other fields, passing true to them when the account is not an
	 * enterprise account.
	 */
	private fun fillCompanyInfo()
	{
		binding.ievCompanyName.setContentText(
			AuthHelper.organizationDetailInfo.organizationName,
			!AuthHelper.isEnterpriseAccount()
		)
		fillOrganizationInfo(!AuthHelper.isEnterpriseAccount())
	}

	/**
	 * Copies the cached organization into the fields; the legal phone and ID card number always
	 * get true as the second argument, whatever isReadOnly is.
	 */
	private fun fillOrganizationInfo(isReadOnly: Boolean)
	{
		val organizationDetailInfo = AuthHelper.organizationDetailInfo
		binding.ievCompanyTax.setContentText(organizationDetailInfo.unifiedCreditCode, isReadOnly)
		binding.ievCompanyLegalName.setContentText(organizationDetailInfo.legalPersonName, isReadOnly)
		binding.ievCompanyLegalPhone.setContentText(organizationDetailInfo.legalPersonPhone, true)
		binding.ievCompanyLegalIdCard.setContentText(organizationDetailInfo.legalPersonCardNo, true)

		binding.ievBusinessTerm.setContentText(organizationDetailInfo.certificateValidityTerm, isReadOnly)
		provinceCode = organizationDetailInfo.registerProvinceCode
		cityCode = organizationDetailInfo.registerCityCode
		districtCode = organizationDetailInfo.registerDistrictCode
		// The area text is resolved only when all three codes are present. For example, a province
		// and a city with a null district fall into the else branch, which clears all three codes
		// and the area text.
		if (organizationDetailInfo.registerProvinceCode != null && organizationDetailInfo.registerCityCode != null && organizationDetailInfo.registerDistrictCode != null)
		{
			val areaPicker = AreaPicker[this]
			val areaNameStr = areaPicker?.getAreaName(provinceCode, cityCode, districtCode)
			binding.ievArea.setContentText(areaNameStr, isReadOnly)
		} else
		{
			provinceCode = ""
			cityCode = ""
			districtCode = ""
			binding.ievArea.setContentText("", isReadOnly)
		}
		binding.ievRegisteredAddress.setContentText(organizationDetailInfo.registerAddress, isReadOnly)
		binding.ievScopeOfBusiness.setContentText(organizationDetailInfo.businessScope, isReadOnly)
		// licenseImageUrl keeps the raw stored value; only the Glide load passes it through
		// BaseUrls.getFullUrl.
		licenseImageUrl = organizationDetailInfo.businessLicenseImg
		Glide.with(context).load(BaseUrls.getFullUrl(organizationDetailInfo.businessLicenseImg)).placeholder(
			ContextCompat.getDrawable(this, ColorIds.imageBackground)
		).into(binding.ivBusinessLicense)
	}

	/**
	 * The positive action sends a join request with certifiedInfo's credit code. On success it
	 * opens EnterpriseReviewActivity, dismisses the dialog and finishes this screen. On error it
	 * only shows the message, and the dialog stays open.
	 */
	private fun showHasCertifiedDialog()
	{
		val promptDialogFragment = PromptDialogFragment.newInstance(
			"该企业已被认证，审核通过后可加入企业",
			"加入企业"
		)
		promptDialogFragment.show(supportFragmentManager, "tag")
		promptDialogFragment.setOnPositiveListener {
			// The credit code comes from certifiedInfo, which is set just before this dialog is
			// shown.
			val joinOrganizationParam = JoinOrganizationParam(certifiedInfo.unifiedCreditCode)
			AuthModule.authService.joinOrganization(joinOrganizationParam)
				.compose(autoDisposable<BaseResponse<Any>>())
				.subscribe(object : ApiCallback<Any>()
				{
					override fun onError(e: ApiException?)
					{
						ToastUtils.showToast(e?.errorMessage)
					}

					override fun onSuccess(result: Any?)
					{
						EnterpriseReviewActivity.launch(context)
						promptDialogFragment.dismiss()
						finish()
					}
				})
		}
	}

	override fun initView()
	{
		super.initView()
		// Only these two app types change the step total; any other value keeps the text from the
		// layout.
		when (AppConfig.appType())
		{
			"1001" ->
			{
				binding.tvStepTotal.text = "2"
			}

			"1003" ->
			{
				binding.tvStepTotal.text = "3"
			}
		}
		// A null accountAuthDetailInfo or userCompatible makes oldUser false, so such users take
		// the immediate-fill branch rather than the fetch.
		if (AuthHelper.organizationDetailInfo?.authStatus == 3)
		{
			fillCompanyInfo()
			binding.ievCompanyName.textWatcher = companyNameWatcher
			binding.ievCompanyTax.textWatcher = taxTextWatcher
		} else
		{
			val oldUser = AuthHelper.accountAuthDetailInfo?.userCompatible?.isNewUser == false
			if (oldUser)
			{
				loadOldOrganization()
			} else
			{
				binding.ievCompanyName.setContentText(
					AuthHelper.organizationDetailInfo.organizationName,
					!AuthHelper.isEnterpriseAccount()
				)
				fillOrganizationInfo(!AuthHelper.isEnterpriseAccount())
				binding.ievCompanyName.textWatcher = companyNameWatcher
				binding.ievCompanyTax.textWatcher = taxTextWatcher
			}
		}
		// Non-enterprise accounts hide the tax field, and the loop below also leaves it out of
		// requiredViews.
		if (!AuthHelper.isEnterpriseAccount())
		{
			binding.ievCompanyTax.visibility = View.GONE
		}
		// Cleared first so that a repeated initView adds no duplicates. Only direct children of
		// clEnterprise are scanned, so nested fields are not required.
		requiredViews.clear()
		for (index in 0 until binding.clEnterprise.childCount)
		{
			val childView = binding.clEnterprise.getChildAt(index)
			if (childView is CzItemEditView)
			{
				if (childView == binding.ievCompanyTax && !AuthHelper.isEnterpriseAccount())
				{
					continue
				}
				requiredViews.add(childView)
			}
		}
		binding.rvCompanyName.adapter = companyAdapter
		binding.ievBusinessTerm.setOnClickListener {
			KeyboardUtils.hideKeyboard(this)
			// The chosen term string is written straight into the business term field.
			with(DatePickerHelper) { show(Calendar.getInstance(), null, null) { term ->
				binding.ievBusinessTerm.content = term
			} }
		}
		binding.ievArea.setOnClickListener {
			KeyboardUtils.hideKeyboard(this)
			// The picker returns a display address plus three codes; the codes are kept for
			// saving, and a null address becomes empty text.
			AreaPicker[this]?.show(this, null) { address, province, city, district ->
				this.provinceCode = province
				this.districtCode = district
				this.cityCode = city
				binding.ievArea.content = address ?: ""
			}
		}
		// The picked or captured image comes back through onActivityResult.
		binding.ivBusinessLicense.setOnClickListener {
			licenseFile =
				ImagePicker.init(this, "BusinessLicense.png")
					.show()
		}
		// The form is copied into the cache before the next screen starts, and this activity's
		// extras are forwarded to it.
		binding.tvStepNext.setOnClickListener {
			if (validateInput())
			{
				saveOrganizationInfo()
				BusinessBasicActivity.start(this, intent.extras)
			}
		}
		// Tapping the background hides the company dropdown.
		binding.llContainer.setOnClickListener {
			binding.rvCompanyName.visibility = View.GONE
		}
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
	{
		super.onActivityResult(requestCode, resultCode, data)
		if (resultCode != Activity.RESULT_OK) return
		when
		{
			requestCode == 2 && data != null ->
			{
				val uri =
					if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) Uri.parse("file:///" + UriUtils.getRealPath(
						this,
						data.data
					))
					else data.data

				if (uri != null)
				{
					// Gallery and camera images both go to UCrop with the same output file and
					// options, and the result returns as UCrop.REQUEST_CROP.
					val destinationUri = Uri.fromFile(File(cacheDir, croppedFileName))
					UCrop.of(uri, destinationUri).withOptions(UCrop.Options().apply {
						setShowCropFrame(false)
						setShowCropGrid(false)
						setCircleDimmedLayer(false)
						setHideBottomControls(true)
					}).start(this)
				} else
				{
					ToastUtils.showToast("没有得到相册图片")
				}
			}

			// Request code 1 crops ImagePicker.tempUri, which must already be set, or the !!
			// throws.
			requestCode == 1 ->
			{
				val destinationUri = Uri.fromFile(File(cacheDir, croppedFileName))
				UCrop.of(ImagePicker.tempUri!!, destinationUri).withOptions(UCrop.Options().apply {
					setShowCropFrame(false)
					setShowCropGrid(false)
					setCircleDimmedLayer(false)
					setHideBottomControls(true)
				}).start(this)
			}

			// The crop result is processed only when a picker was opened from this screen and
			// UCrop returned an output Uri.
			requestCode == UCrop.REQUEST_CROP ->
			{
				val resultUri = data?.let { UCrop.getOutput(it) }
				resultUri?.path
				if (licenseFile != null && resultUri != null)
				{
					val uriList = mutableListOf(resultUri)
					// Luban compresses the single cropped file; files at or below the ignoreBy
					// threshold of 100 KB are passed through without compression.
					Luban.with(this)
						.ignoreBy(100)
						.load(uriList)
						.setRenameListener { filePath ->
							// keep the source file's extension, ".jpg" when it has none
							val index = filePath.lastIndexOf(".")
							// For example, ".../cropped_image_name.png" becomes a generated name
							// starting with "CMP_" followed by ".png".
							DateUtils.getCreateFileName("CMP_") + if (index != -1) filePath.substring(index) else ".jpg"
						}.setCompressListener(object : OnNewCompressListener
						{
							override fun onStart()
							{
							}

							override fun onSuccess(source: String?, compressFile: File?)
							{
								if (compressFile != null)
								{
									DebugLog.log("log压缩之后大小：===" + FileUtils.getFileSize(compressFile))
									// The upload service is looked up through the router path. If
									// none is found, or it is not an IUpload, nothing is uploaded.
									// Otherwise the callback replaces licenseImageUrl and reloads
									// the preview.
									Router.navigateInContext(this@EnterpriseCertificationActivity, "/upload/uploadFile")
										?.let {
											(it as? IUpload)?.uploadFile(compressFile, callback = { result ->
												licenseImageUrl = result
												Glide.with(this@EnterpriseCertificationActivity)
													.load(BaseUrls.getFullUrl(result))
													.placeholder(ColorIds.imagePlaceholder)
													.into(binding.ivBusinessLicense)
											})
										}

								}
							}

							// On a compression failure only a toast is shown, and licenseImageUrl
							// keeps its previous value.
							override fun onError(source: String?, e: Throwable?)
							{
								ToastUtils.showToast("营业执照图片压缩失败，请重新选择")
							}

						}).launch()
				}
			}
		}
	}

	companion object
	{
		// The optional bundle becomes this activity's extras, which the next step passes on to
		// BusinessBasicActivity.
		fun start(context: Context, bundle: Bundle? = null)
		{
			ActivityNavigator.startActivity(
				bundle,
				context,
				EnterpriseCertificationActivity::class.java
			)
		}
	}

	/**
	 * Created the first time it is attached. It reads the field content rather than s, and checks
	 * only at exactly 18 characters: typing the 18th character sends one check, while a 17th or
	 * 19th sends none.
	 */
	private val taxTextWatcher by lazy {
		object : TextWatcher
		{
			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int)
			{
			}

			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int)
			{
			}

			override fun afterTextChanged(s: Editable?)
			{
				//统一信用代码为18位，校验
				if (binding.ievCompanyTax.content.length == 18)
				{
					AuthModule.authService.checkCreditCode(binding.ievCompanyTax.content)
						.compose(autoDisposable<BaseResponse<OrganizationDetailInfo?>>())
						.subscribe(object : ApiCallback<OrganizationDetailInfo?>()
						{
							override fun onError(e: ApiException?)
							{
								ToastUtils.showToast(e?.errorMessage)
							}

							override fun onSuccess(info: OrganizationDetailInfo?)
							{
								// An already certified organization is kept in certifiedInfo,
								// apart from the user's own organization info. The join dialog
								// then reads its credit code.
								if (info?.hasCertified == true)
								{
									certifiedInfo = info
									showHasCertifiedDialog()
								}
							}
						})
				}
			}
		}
	}

	/**
	 * Writes every form field, the three region codes and licenseImageUrl into the object returned
	 * by OrganizationCache.get(). organizationId comes from AuthHelper, not from the form.
	 */
	private fun saveOrganizationInfo()
	{
		val currentOrgInfo = OrganizationCache.get()
		currentOrgInfo.organizationId = AuthHelper.organizationDetailInfo.organizationId
		currentOrgInfo.organizationName = binding.ievCompanyName.content
		currentOrgInfo.unifiedCreditCode = binding.ievCompanyTax.content
		currentOrgInfo.legalPersonName = binding.ievCompanyLegalName.content
		currentOrgInfo.legalPersonPhone = binding.ievCompanyLegalPhone.content
		currentOrgInfo.legalPersonCardNo = binding.ievCompanyLegalIdCard.content
		currentOrgInfo.certificateValidityTerm = binding.ievBusinessTerm.content
		currentOrgInfo.registerAddress = binding.ievRegisteredAddress.content
		currentOrgInfo.registerProvinceCode = provinceCode
		currentOrgInfo.registerDistrictCode = districtCode
		currentOrgInfo.registerCityCode = cityCode

		currentOrgInfo.businessScope = binding.ievScopeOfBusiness.content
		currentOrgInfo.businessLicenseImg = licenseImageUrl

	}

	/**
	 * Every empty required field gets applyReadOnlyStyle and its own toast, so several toasts can
	 * follow one tap. A phone shorter than 11 characters marks the form invalid but keeps
	 * checking. An ID card shorter than 18 returns false at once. These lengths are only lower
	 * bounds, so a 12-digit phone passes.
	 */
	private fun validateInput(): Boolean
	{
		var isValid = true
		requiredViews.forEach {
			if (it.content.isEmpty())
			{
				it.applyReadOnlyStyle()
				ToastUtils.showToast("请填写${it.title}")
				isValid = false
			}
		}
		if (binding.ievCompanyLegalPhone.content.length < 11)
		{
			ToastUtils.showToast("请填写正确法人/经营者手机号")
			isValid = false
		}
		if (binding.ievCompanyLegalIdCard.content.length < 18)
		{
			ToastUtils.showToast("请填写正确法人身份证号")
			return false
		}
		return isValid
	}
}
