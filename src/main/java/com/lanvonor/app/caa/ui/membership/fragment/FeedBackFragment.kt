/*
 * Collects a complaint or suggestion and submits it. initViewsAfter loads the member number, the
 * contact details and the type options into pickerList. The type picker keeps the chosen code in
 * tvType's tag, the member id is kept in tvNumber's tag, and submitFeedback reads both tags back.
 * Pictures come from the image picker through onActivityResult and are uploaded. Their URLs are
 * inserted into the adapter's list, which ends with an empty placeholder entry that opens the
 * picker. Submitting runs validateForm first and opens the success screen once the request
 * succeeds.
 */
package com.lanvonor.app.caa.ui.membership.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import adapter.FeedbackPicAdapter
import app.api.ApiServiceHolder
import app.base.fragment.BaseFragment
import app.common.PickerData
import app.util.ActivityStack
import app.util.DateUtils2 as DateUtils
import app.util.FileUtils
import app.util.KeyboardUtils
import app.util.ToastUtils
import app.util.UriUtils
import loading.LoadingUtils
import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.databinding.FragmentFeedBackBinding
import com.lanvonor.app.caa.ui.membership.activity.FeedbackSuccessActivity
import com.lanvonor.app.caa.ui.membership.bean.FeedBackCommitBean
import com.lanvonor.app.caa.ui.membership.bean.FeedbackTypeBean
import com.lanvonor.app.caa.ui.training.bean.CommonPickerBean
import com.synonor.base.view.FragmentBindingDelegate
import com.synonor.common.utils.ImagePicker
import com.synonor.network.responseHandle.ApiException
import com.synonor.router.impl.IUpload
import app.rx.RxTransformers
import app.rx.autoDispose
import app.router.core.Router
import com.synonor.network.responseHandle.ApiCallback
import java.io.File

class FeedBackFragment : BaseFragment() {

    private val binding: FragmentFeedBackBinding by FragmentBindingDelegate(FragmentFeedBackBinding::class.java)

    /**
     * Filled only from the init response, so until that request succeeds the picker receives an
     * empty list.
     */
    private val pickerList = arrayListOf<CommonPickerBean>()

    val adapter by lazy {
        FeedbackPicAdapter(2).apply {
            // Starts with one empty string, the placeholder cell. An empty entry means "add
            // picture" and any other entry is an uploaded URL.
            setData(mutableListOf(""))
            setOnItemClickListener { _, _, position ->
                if (this.data[position].isEmpty()) {
                    // Only the placeholder opens the picker, and the file name is the current time
                    // plus ".jpg".
                    ImagePicker.init(requireActivity(), DateUtils.now() + ".jpg").show()
                }
            }
            // Example: with 9 pictures and no placeholder, removing one leaves 8 real entries with
            // a non-empty last entry, so a placeholder is added back. If the placeholder was still
            // last, the last entry is empty and nothing is added.
            setOnItemChildClickListener { _, _, position ->
                this.data.removeAt(position)
                //当最后一个item不为空(有图), 而且图片数量小于9, 添加空图片(让用户选择新图片时显示添加功能)
                if (this.data.size < 9 && this.data.last().isNotEmpty()) {
                    this.data.add("")
                }
                notifyDataSetChanged()
            }
        }
    }


    override fun getContentViewId(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_feed_back
    }

    override fun initViews(view: View?) {
        binding.recyclerView.adapter = adapter
        binding.tvType.setOnClickListener {
            KeyboardUtils.hide(it)
            PickerData.showOptionPicker(context,
                pickerList,
                0,
                { _, bean ->
                    binding.tvType.tag = bean.code
                    binding.tvType.setRightText(bean.name)
                },
                object : PickerData.LabelProvider<CommonPickerBean>() {
                    override fun getLabel(data: CommonPickerBean): String? {
                        return data.name
                    }
                })
        }
        binding.tvSubmit.setOnClickListener {
            if (validateForm()) {
                submitFeedback()
            }
        }
    }

    override fun initViewsAfter() {
        ApiServiceHolder.apiService().getAdviceInitInfo()
            .autoDispose(RxTransformers.bind(this))
            .subscribe(object : ApiCallback<FeedbackTypeBean>() {
                override fun onError(e: ApiException?) {
                    ToastUtils.showShort(e?.errorMessage)
                    ActivityStack.getInstance().finishAll()
                }

                @SuppressLint("SetTextI18n")
                override fun onSuccess(bean: FeedbackTypeBean?) {
                    binding.tvNumber.text = "会员编号：${bean?.memberId}"
                    binding.tvNumber.tag = bean?.memberId
                    binding.etPhone.setText(bean?.linkPhone)
                    binding.etPerson.setText(bean?.linkName)
                    // Types missing a code or a message are skipped, so every picker option has
                    // both.
                    bean?.adviceTypeList?.forEach {
                        if (!it.code.isNullOrEmpty() && !it.message.isNullOrEmpty()) {
                            pickerList.add(CommonPickerBean(it.code, it.message))
                        }
                    }
                }
            })
    }

    private fun validateForm(): Boolean {
        if (binding.tvType.getRightText().isNullOrEmpty()) {
            ToastUtils.showShort("请选择投诉建议类型")
            return false
        }

        if (binding.etPhone.text.isNullOrEmpty()) {
            ToastUtils.showShort("请输入联系电话")
            return false
        }

        if (binding.etPerson.text.isNullOrEmpty()) {
            ToastUtils.showShort("请输入联系人")
            return false
        }

        if (binding.etContent.text.isNullOrEmpty()) {
            ToastUtils.showShort("请填写问题描述")
            return false
        }

        return true
    }

    private fun submitFeedback() {
        // Only the description is trimmed; phone and contact name are sent as typed.
        val adviceDetail = binding.etContent.text.trim().toString()
        // The tag is set together with the right text in the picker callback, and validateForm has
        // already required that text.
        val adviceType: String = binding.tvType.tag.toString()
        val attachmentAdd = arrayListOf<String>()
        // Skips the empty placeholder so only uploaded URLs are sent.
        adapter.data.forEach {
            if (it.isNotEmpty()) {
                attachmentAdd.add(it)
            }
        }
        val contactName: String = binding.etPerson.text.toString()
        val contactPhone: String = binding.etPhone.text.toString()
        val memberId = binding.tvNumber.tag.toString()
        ApiServiceHolder.apiService().addMemberAdvice(
            FeedBackCommitBean(
                adviceDetail,
                adviceType,
                attachmentAdd,
                contactName,
                contactPhone,
                memberId
            )
        )
            .autoDispose(RxTransformers.bind(this))
            .subscribe(object : ApiCallback<Any>() {
                override fun onError(e: ApiException?) {
                    ToastUtils.showShort(e?.errorMessage)
                }

                override fun onSuccess(bean: Any?) {
                    FeedbackSuccessActivity.start(context)
                }
            })
    }

    private fun uploadImage(file: File) {
        // If the router returns nothing that implements IUpload, upload is null and no picture is
        // added.
        val upload = Router.navigateInContext(context, "/upload/uploadFile") as? IUpload
        upload?.uploadFile(file, activity) { url ->
            url ?: return@uploadFile
            // Inserting at size - 1 keeps the placeholder last, so for example [a, ""] becomes [a,
            // url, ""].
            adapter.data.add(adapter.data.size - 1, url)
            //满9张, 不允许再选择
            if (adapter.data.size == 10) {
                // Nine pictures plus the placeholder make ten entries. Removing the last entry
                // drops the placeholder, so no more pictures can be picked.
                adapter.data.removeLast()
            }
            adapter.notifyDataSetChanged()
        }
    }

    override fun hideLoading() {
        LoadingUtils.hide()
    }

    override fun showLoading() {
        LoadingUtils.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Request code 2 is the gallery result and 1 is the camera result, which uploads
        // ImagePicker.tempFile. Cancelled results and other codes are ignored.
        if (resultCode == Activity.RESULT_OK) {
            //从系统相册选取
            if (requestCode == 2 && data != null) {
                val uri: Uri?
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    // Below Android N the returned URI is resolved to a path and rebuilt as a file
                    // URI. From N on it is used as returned.
                    uri = Uri.parse(
                        "file:///" + UriUtils.getPath(
                            requireContext(),
                            data.data
                        )
                    )
                } else {
                    uri = data.data
                }
                // In either case the URI is turned back into a path to build the File passed to
                // uploadImage.
                val file = File(FileUtils.getPath(context, uri))
                uploadImage(file)
            } else if (requestCode == 1) {
                //相机拍照
                uploadImage(ImagePicker.tempFile)
            }
        }
    }

    companion object {
        fun newInstance() = FeedBackFragment()
    }
}
