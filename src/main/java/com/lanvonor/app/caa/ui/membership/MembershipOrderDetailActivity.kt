/*
 * Shows an unpaid membership order passed in through intent extras, lets the user copy transfer
 * details, pick one receipt image, upload it and submit it as an offline payment.
 * ActivityLauncher.start packs the four order strings into a Bundle under the keys the lazy
 * properties later read. Picking an image goes through PictureSelector with request code 188, and
 * onActivityResult hands the chosen file to uploadImage, whose callback stores uploadedUrl and
 * previews the image. submitReceipt needs that URL first, then posts the order and on success
 * moves to the pay-status screen and closes both this screen and the payment screen.
 */
package com.lanvonor.app.caa.ui.membership

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.util.ActivityNavigator
import app.util.ActivityStack
import app.util.ClipboardHelper
import app.util.ToastUtils
import app.util.ClickThrottle
import engine.CompressEngineProvider
import engine.ImageEngineProvider
import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.databinding.ActivityMembershipOrderDetailLayoutBinding
import com.lanvonor.app.caa.ui.membership.activity.MembershipPayStatusActivity
import com.lanvonor.app.caa.ui.membership.activity.MembershipPaymentActivity
import com.lanvonor.app.caa.ui.membership.bean.ReceiptSlipCommitBean
import com.lanvonor.app.caa.widget.dialog.BindPhoneDialog
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.synonor.common.widget.view.navigationbar.DefaultNavigationBar
import com.synonor.network.module.BaseUrls
import com.synonor.network.responseHandle.ApiException
import com.synonor.router.impl.IUpload
import java.io.File
import base.activity.BaseActivity
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.rx.RxTransformers
import app.image.ImageLoader as ImageRequests
import com.synonor.network.responseHandle.ApiCallback
import app.router.core.Router
import app.api.ApiServiceHolder

/**
 * 会员待缴费详情界面
 */
class MembershipOrderDetailActivity : BaseActivity() {
    /**
     * Holds the server path of the last uploaded receipt; it stays null until an upload callback
     * runs, and a later upload replaces it.
     */
    private var uploadedUrl: String? = null

    /**
     * First access both inflates the layout and sets it as the content view, so the first binding
     * read in initView is what attaches the UI.
     */
    private val binding by lazy {
        ActivityMembershipOrderDetailLayoutBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    /**
     * Each extra is read once from the launching intent; the keys must match those written in
     * ActivityLauncher.start.
     */
    private val orderId by lazy { intent?.getStringExtra("orderId") }
    private val vipId by lazy { intent?.getStringExtra("vipId") }
    private val createTime by lazy { intent?.getStringExtra("createTime") }
    private val money by lazy { intent?.getStringExtra("money") }

    override fun initHead() {
        super.initHead()
        DefaultNavigationBar.Builder(this)
            .setTitle("待缴费")
            .build()
    }

    override fun initView() {
        super.initView()
        binding.tvVipId.text = "单位会员 $vipId"
        binding.tvMembershipFee.text = "￥${money}"
        binding.tvOrderNumber.text = orderId
        binding.tvOrderCreateTime.text = createTime

        // Each copy button copies the text currently shown in its paired view, not a separately
        // stored value.
        binding.tvCopyAccountName.setOnClickListener {
            ClipboardHelper.copy(this, binding.tvAccountName.text.toString())
            ToastUtils.show(getString(R.string.copy_success))
        }

        binding.tvCopyAccountBankName.setOnClickListener {
            ClipboardHelper.copy(this, binding.tvAccountBankName.text.toString())
            ToastUtils.show(getString(R.string.copy_success))
        }
        binding.tvCopyRemittanceAccountName.setOnClickListener {
            ClipboardHelper.copy(this, binding.tvRemittanceAccountName.text.toString())
            ToastUtils.show(getString(R.string.copy_success))
        }
        binding.tvCopyOrderNumber.setOnClickListener {
            ClipboardHelper.copy(this, binding.tvOrderNumber.text.toString())
            ToastUtils.show(getString(R.string.copy_success))
        }

        // Submission asks for confirmation first, and only a positive answer calls submitReceipt.
        binding.rtvSubmitBtn.setOnClickListener {
            with(ClickThrottle) {
                it.onClick {
                    BindPhoneDialog(
                        this@MembershipOrderDetailActivity, "确认提交回执单吗？", null, call = { sure ->
                            if (sure) {
                                submitReceipt()
                            }
                        }).show()
                }
            }
        }

        binding.ivSelectPic.setOnClickListener {
            with(ClickThrottle) {
                it.onClick {
                    // 188 is the request code handled in onActivityResult
                    PictureSelector.create(this@MembershipOrderDetailActivity).openGallery(SelectMimeType.ofImage())
                        .setImageEngine(ImageEngineProvider.create())
                        .setMaxSelectNum(1).setMinSelectNum(1).setImageSpanCount(4)
                        .setSelectionMode(2).isPreviewImage(true)
                        .isDisplayCamera(true).isSelectZoomAnim(true)
                        .setCompressEngine(CompressEngineProvider.create())
                        .isGif(true).forResult(188)
                }
            }
        }
    }

    /**
     * Refuses to send until an upload has succeeded; because of this check, the empty-string
     * fallback in the image list below is not reached.
     */
    private fun submitReceipt() {
        if (uploadedUrl.isNullOrEmpty()) {
            ToastUtils.show("请上传回执单")
            return
        }
        // The image list always holds exactly one URL, matching the picker's limit of one image.
        val body = ReceiptSlipCommitBean(
            orderType = "4",
            paymentAmount = money,
            offlinePayImages = arrayListOf(uploadedUrl ?: ""),
            platformOrderNo = orderId
        )

        // RxTransformers.bind ties the request to this activity.
        ApiServiceHolder.service.submitOfflinePayment(body)
            .compose(RxTransformers.bind(this)).subscribe(object : ApiCallback<Any>() {
                // Opens the status screen with the order id and creation time, falling back to
                // empty strings, then finishes the payment screen and this one so back navigation
                // returns to neither.
                override fun onSuccess(t: Any?) {
                    MembershipPayStatusActivity.start(
                        this@MembershipOrderDetailActivity, true, orderId ?: "", createTime ?: "", 2
                    )
                    ActivityStack.getInstance().finishActivity(MembershipPaymentActivity::class.java)
                    finish()
                }

                // A failure only shows a toast; uploadedUrl is kept, so the user can submit again
                // without uploading again.
                override fun onError(e: ApiException?) {
                    ToastUtils.show("提交失败")
                }
            })
    }

    /**
     * The upload service is looked up by route; if the route does not resolve to an IUpload, the
     * safe cast yields null and nothing is uploaded.
     */
    private fun uploadImage(file: File) {
        val service = Router.navigateInContext(
            this@MembershipOrderDetailActivity, "/upload/uploadFile"
        ) as? IUpload
        // The returned path is kept as is for submission, while the preview loads the full URL
        // built by BaseUrls.fullUrl.
        service?.upload(file, callback = { url ->
            uploadedUrl = url
            ImageRequests.with(this@MembershipOrderDetailActivity).load(BaseUrls.fullUrl(url)).centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.ivSelectPic)
            ToastUtils.show("上传图片成功")
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks and any other request code are ignored.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                188 -> {
                    val result: MutableList<LocalMedia> = PictureSelector.obtainSelectorList(data)
                    for (item in result) {
                        // realPath is preferred and path is the fallback; an item with neither
                        // reports failure. Each selected item starts its own upload, and the last
                        // callback to finish sets uploadedUrl.
                        if (!item.realPath.isNullOrEmpty()) {
                            uploadImage(File(item.realPath))
                        } else if (!item.path.isNullOrEmpty()) {
                            uploadImage(File(item.path))
                        } else {
                            ToastUtils.show("上传失败")
                        }
                    }
                }
            }
        }
    }

    companion object ActivityLauncher {
        /**
         * Parameter order differs from the Bundle keys, so callers must pass money before
         * createTime.
         */
        fun start(context: Context?, orderId: String, money: String, createTime: String, vipId: String) {
            val bundle = Bundle().apply {
                putString("orderId", orderId)
                putString("vipId", vipId)
                putString("createTime", createTime)
                putString("money", money)
            }
            ActivityNavigator.open(bundle, context, MembershipOrderDetailActivity::class.java)
        }
    }
}
