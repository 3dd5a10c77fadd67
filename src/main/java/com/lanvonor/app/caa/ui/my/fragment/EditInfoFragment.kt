/*
 * Shows the signed-in account's profile (avatar, nickname, masked phone, gender, real-name status
 * and signature status) and lets the user change each item. Account data comes from
 * AccountHelper.fetchAccountInfo, which is called from loadData, onResume and the fallback branch
 * of onActivityResult, so the screen is redrawn after most returns. Taps open pickers, dialogs or
 * other activities, and gender and avatar changes are sent through EditInfoPresenter. Avatar
 * editing runs through onActivityResult: request 1 (camera) or 2 (gallery) opens a square UCrop
 * crop, and its output is uploaded and then passed to modifyAvatar.
 */
package com.lanvonor.app.caa.ui.my.fragment

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import navigation.RouteNavigator
import com.bytedance.applog.tracker.Tracker
import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.databinding.FragmentEditInfoBinding
import com.lanvonor.app.caa.ui.my.activity.EditInformationInputActivity
import com.lanvonor.app.caa.ui.my.activity.EditMoreInfoActivity
import com.lanvonor.app.caa.ui.my.bean.ModifyUserInfoCommitBean
import com.lanvonor.app.caa.ui.training.bean.CommonPickerBean
import com.lanvonor.app.caa.widget.dialog.BindPhoneDialog
import com.synonor.account.activity.SetPhoneNumActivity
import com.synonor.account.loginHelper.AccountHelper
import com.synonor.authentication.AuthHelper
import com.synonor.authentication.fragment.PromptDialogFragment
import com.synonor.base.view.FragmentBindingDelegate
import com.synonor.common.utils.ImagePicker
import com.synonor.network.module.BaseUrls
import com.synonor.router.impl.IUpload
import com.yalantis.ucrop.UCrop
import app.common.Analytics
import app.common.CommonHelper
import app.common.PickerData
import app.image.ImageLoader
import java.io.File
import loading.LoadingUtils
import fragment.BaseFragment
import app.base.view.BaseView
import presenter.EditInfoPresenter
import app.util.FileUtils
import app.util.ToastUtils

class EditInfoFragment : BaseFragment<EditInfoPresenter>(), BaseView {

    /**
     * Every listener and callback below reads and writes views only through this binding.
     */
    val mDatabind by FragmentBindingDelegate(FragmentEditInfoBinding::class.java)
    /**
     * Both crop branches write to this one fixed name in cacheDir, so each new crop overwrites the
     * previous file.
     */
    private val croppedImageName = "cropped_image_name.png"

    override fun loadData() {
        fetchAccountInfo()
    }

    /**
     * The request is asynchronous, and a null result leaves every view unchanged. The
     * certification label is set twice: first from userInfo.authed, then again when the nested
     * auth-detail fetch returns, so the later fetch decides what is finally shown.
     */
    fun fetchAccountInfo() {
        AccountHelper.instance.fetchAccountInfo(view = this, callBackSuccess = { result ->
            result?.let {
                // The relative icon path is made absolute with BaseUrls.getFullUrl, and the
                // default header image is used both while loading and on failure.
                ImageLoader.with(requireActivity())
                    .load(BaseUrls.getFullUrl(it.accountInfo?.accountIcon))
                    .placeholder(ContextCompat.getDrawable(requireContext(), R.mipmap.icon_default_user_header))
                    .error(ContextCompat.getDrawable(requireContext(), R.mipmap.icon_default_user_header))
                    .into(mDatabind.ivHeader)
                mDatabind.tvName.text = it.accountInfo?.accountNick
                // Shows the masked form of the phone number, and this masked text is what the
                // change-phone dialog later receives.
                mDatabind.tvAccount.text = CommonHelper.maskPhoneNumber(it.accountInfo?.accountPhone)

                it.accountInfo?.accountGender?.toInt()?.let { gender ->
                    if (1 == gender) {
                        mDatabind.tvSex.text = "男"
                    } else if (2 == gender) {
                        mDatabind.tvSex.text = "女"
                    }
                }

                // Provisional status taken from the account payload; the auth-detail callback
                // below may replace it.
                if (it.userInfo?.authed == 1) {
                    mDatabind.tvCertification.text = "已认证"
                    var drawable = context?.let { it1 -> ContextCompat.getDrawable(it1, R.mipmap.icon_attention_select) }
                    // setCompoundDrawables draws nothing useful without bounds, so bounds are set
                    // to half the minimum size; for example, a 48×48 icon is drawn at 24×24.
                    drawable?.setBounds(0,0,drawable.minimumWidth / 2,drawable.minimumHeight / 2)
                    mDatabind.tvCertification.setCompoundDrawables(drawable,null,null,null)
                } else {
                    mDatabind.tvCertification.text = "未认证"
                    mDatabind.tvCertification.setCompoundDrawables(null,null,null,null)
                }

                // The auth detail takes precedence: realNameState true means verified. Otherwise
                // auditStatus 3 is verified, 2 is under review, and 4, null or any other value is
                // unverified.
                AuthHelper.fetchAccountAuthDetail {
                    if (AuthHelper.accountAuthDetailInfo?.realNameState == true) {
                        mDatabind.tvCertification.text = "已认证"
                        var drawable = context?.let { it1 -> ContextCompat.getDrawable(it1, R.mipmap.icon_attention_select) }
                        drawable?.setBounds(0,0,drawable.minimumWidth / 2,drawable.minimumHeight / 2)
                        mDatabind.tvCertification.setCompoundDrawables(drawable,null,null,null)
                    } else {
                        val auditStatus = AuthHelper.accountAuthDetailInfo?.realNameAuthentication?.auditStatus
                        if (auditStatus == 3) {
                            mDatabind.tvCertification.text = "已认证"
                            var drawable = context?.let { it1 -> ContextCompat.getDrawable(it1, R.mipmap.icon_attention_select) }
                            drawable?.setBounds(0,0,drawable.minimumWidth / 2,drawable.minimumHeight / 2)
                            mDatabind.tvCertification.setCompoundDrawables(drawable,null,null,null)
                        } else if (auditStatus == 2) {
                            mDatabind.tvCertification.text = "审核中"
                            mDatabind.tvCertification.setCompoundDrawables(null,null,null,null)
                        } else if (auditStatus == 4) {
                            mDatabind.tvCertification.text = "未认证"
                            mDatabind.tvCertification.setCompoundDrawables(null,null,null,null)
                        } else {
                            mDatabind.tvCertification.text = "未认证"
                            mDatabind.tvCertification.setCompoundDrawables(null,null,null,null)
                        }
                    }
                }

                // signAuthed is compared as the string "1", so a null or any other value shows the
                // not-set state.
                if ("1" == it.accountInfo?.signAuthed) {
                    mDatabind.tvSign.text = "已设置"
                    var drawable = context?.let { it1 -> ContextCompat.getDrawable(it1, R.mipmap.icon_attention_select) }
                    drawable?.setBounds(0,0,drawable.minimumWidth / 2,drawable.minimumHeight / 2)
                    mDatabind.tvSign.setCompoundDrawables(drawable,null,null,null)
                } else {
                    mDatabind.tvSign.text = "未设置"
                    mDatabind.tvSign.setCompoundDrawables(null,null,null,null)
                }
            }
        })
    }

    /**
     * Wires all click listeners once the view exists.
     */
    override fun initView(view: View?) {
        bindingEvent()
    }

    fun bindingEvent() {
        // The picker is given a custom file name. Its results come back through onActivityResult
        // as request codes 1 and 2, and code 1 reads ImagePicker.tempUri.
        mDatabind.ivHeader.setOnClickListener { view ->
            Tracker.onClick(view)
            //自定义图片名称
            ImagePicker.init(requireActivity(),"app_header.png").show()
        }
        mDatabind.tvNameTitle.setOnClickListener { view ->
            Tracker.onClick(view)
            // onActivityResult has no branch for request code 170, so a successful return falls
            // through to the else branch and refetches account info.
            startActivityForResult(Intent(requireActivity(), EditInformationInputActivity::class.java).apply {
                putExtra("title","昵称")
                putExtra("content",mDatabind.tvName.text.toString().trim())
            },170)
        }
        mDatabind.tvAccountTitle.setOnClickListener { view ->
            Tracker.onClick(view)
            Analytics.trackEvent(context,"click_change_phone",Analytics.buildParams())
            // The dialog receives the masked phone text. SetPhoneNumActivity starts only when the
            // callback reports true.
            BindPhoneDialog(requireContext(),"确定更换已绑定的手机号吗？", mDatabind.tvAccount.text?.toString()) {
                if (it) {
                    SetPhoneNumActivity.start(context, "4")
                }
            }.show()
        }
        mDatabind.tvSexTitle.setOnClickListener { view ->
            Tracker.onClick(view)
            // The picker opens at the index matching the gender text currently shown.
            PickerData.showOptionPicker(requireActivity(), PickerData.getGenders(), PickerData.indexOfName(PickerData.getGenders(), mDatabind.tvSex.text.toString())
                    ,{ _: Int, bean: CommonPickerBean ->
                        mDatabind.tvSex.text = bean.name
                        // Any name other than 男 is sent as code 2.
                        presenter.modifyUserInfo(ModifyUserInfoCommitBean(accountGender = if (bean.name == "男") 1 else 2))
            }, object : PickerData.LabelProvider<CommonPickerBean>() {
                        override fun getLabel(item: CommonPickerBean): String {
                            return item.name
                        }
                    })
        }
        mDatabind.tvCertificationTitle.setOnClickListener { view ->
            Tracker.onClick(view)
            // The auth detail is fetched first so checkRealNameAuth works with fresh data. The
            // context check skips the call if the fragment has detached by the time the callback
            // runs.
            AuthHelper.fetchAccountAuthDetail {
                context?.let { it1 -> AuthHelper.checkRealNameAuth(it1) }
            }
        }
        mDatabind.tvMoreTitle.setOnClickListener { view ->
            Tracker.onClick(view)
            EditMoreInfoActivity.start(requireContext())
        }
        mDatabind.tvSignTitle.setOnClickListener { view ->
            Tracker.onClick(view)
            context?.let {
                // Calls are nested in order: auth detail, then signature info, then the signature
                // check, which needs both to be loaded.
                AuthHelper.fetchAccountAuthDetail {
                    AuthHelper.fetchElectronicSignatureInfo {
                        // The prompt is passed in so checkElectronicSignature can ask the user to
                        // complete real-name verification first.
                        var promptDialogFragment = PromptDialogFragment.newInstance("电子签名需要进行实名认证", "去认证")
                        AuthHelper.checkElectronicSignature(it, promptDialogFragment)
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled or failed results return here, before the refetch in the else branch.
        if (resultCode != AppCompatActivity.RESULT_OK) {
            return
        }

        if (requestCode == 2 && data != null) {
            var tempUri: Uri? = data.data
            if (Build.VERSION.SDK_INT < 29) { // 29 对应  Android 10
                tempUri = Uri.parse("file:///" + FileUtils.getPath(requireActivity(), data.data))
            }

            tempUri?.let {
                // The crop target is the shared cached file, for example
                // cacheDir/cropped_image_name.png.
                var destinationUri = Uri.fromFile(File(requireActivity().cacheDir, croppedImageName))

                val uCrop = UCrop.of(it, destinationUri)

                val options = UCrop.Options()
                options.setShowCropFrame(false)
                options.setShowCropGrid(false)
                options.setCircleDimmedLayer(true)
                options.setHideBottomControls(true)
                uCrop.withOptions(options)

                // A 1:1 ratio with the circular dimmed layer gives a square avatar shown with a
                // round preview.
                uCrop.withAspectRatio(1f, 1f)
                // The cast requires the host activity to be an AppCompatActivity.
                uCrop.start(requireActivity() as AppCompatActivity)
            } ?: ToastUtils.show("没有得到相册图片")
        } else if (requestCode == 1) {
            // Camera branch: the photo is read from ImagePicker.tempUri rather than from data, so
            // no null check on data is made here.
            val destinationUri = Uri.fromFile(File(requireActivity().cacheDir, croppedImageName))

            // Uses the same crop settings as the gallery branch.
            val uCrop = UCrop.of(ImagePicker.tempUri, destinationUri)

            val options = UCrop.Options()
            options.setShowCropFrame(false)
            options.setShowCropGrid(false)
            options.setCircleDimmedLayer(true)
            options.setHideBottomControls(true)
            uCrop.withOptions(options)

            uCrop.withAspectRatio(1f, 1f)
            uCrop.start(requireActivity() as AppCompatActivity)
        } else if (requestCode == UCrop.REQUEST_CROP) {
            val resultUri = if (data != null) {
                UCrop.getOutput(data)
            } else {
                null
            }

            // A null data or crop output gives a null path here.
            val file = File(resultUri?.path)
            (RouteNavigator.getInstance().build("/upload/uploadFile").navigation(context) as? IUpload)?.run {
                // Only runs if the "/upload/uploadFile" route resolves to an IUpload. The value
                // returned by the upload callback becomes the new accountIcon.
                uploadFile(file) {
                    presenter.modifyAvatar(ModifyUserInfoCommitBean(accountIcon = it))
                }
            }
        } else {
            // Reached by any other OK result, such as request 170 from the nickname editor.
            fetchAccountInfo()
        }
    }

    /**
     * The presenter reports back to this fragment through BaseView.
     */
    override fun createPresenter(): EditInfoPresenter {
        return EditInfoPresenter(this)
    }

    /**
     * showLoading and hideLoading drive the shared LoadingUtils indicator.
     */
    override fun showLoading() {
        LoadingUtils.show()
    }

    override fun hideLoading() {
        LoadingUtils.hide()
    }

    override fun getContentViewId(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_edit_info
    }

    companion object Factory {
        /**
         * Builds an instance with no arguments; all data is loaded after the view is created.
         */
        fun create(): EditInfoFragment {
            return EditInfoFragment()
        }
    }

    override fun onResume() {
        super.onResume()
        // Refetches whenever the fragment resumes, so changes made in EditMoreInfoActivity or
        // SetPhoneNumActivity appear on return.
        fetchAccountInfo()
    }

}
