/*
 * Lets the user write an article with a title and a rich-text HTML body, insert uploaded images
 * into it, and submit it through PublicContentPresenter. The navigation bar's right button checks
 * the title and body, then passes both to the presenter. On success the presenter calls back
 * onSubmitSuccess, which closes the screen. Images come from ImagePicker and return through
 * onActivityResult. uploadImage then sends them to an IUpload service found by route and inserts
 * the returned URL into the editor.
 */
package com.lanvonor.app.caa.ui.article

import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.ContextCompat
import base.BaseMvpActivity
import navigation.RouteNavigator
import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.databinding.ActivityEditAirticleLayoutBinding
import com.lanvonor.app.caa.ui.article.bean.PublicContentSubmitBean
import com.synonor.common.utils.ImagePicker
import com.synonor.common.widget.view.navigationbar.DefaultNavigationBar
import com.synonor.network.module.BaseUrls
import com.synonor.router.impl.IUpload
import loading.LoadingUtils
import app.view.PublicContentView
import java.io.File
import app.presenter.PublicContentPresenter
import app.util.DateUtils2
import app.util.PathUtils
import app.util.ToastUtils
import app.util.UriUtils

class EditArticleActivity : BaseMvpActivity<PublicContentPresenter>(), PublicContentView {

    var navigationBar: DefaultNavigationBar? = null

    /**
     * The first access inflates the layout and sets it as the content view as a side effect.
     */
    private val binding by lazy {
        ActivityEditAirticleLayoutBinding.inflate(layoutInflater)
            .apply {
                setContentView(root)
            }
    }

    override fun showLoading() {
        LoadingUtils.show()
    }

    override fun hideLoading() {
        LoadingUtils.dismiss()
    }


    override fun initHead() {
        super.initHead()
        navigationBar = DefaultNavigationBar.Builder(this)
            .setLeftText("取消")
            .setRightText("发布")
            .setTitle("写文章")
            .setBackground(0)
            .setRightClick {
                // The right button submits only when both the title and the editor HTML are
                // non-empty. Otherwise it shows a toast and returns without calling the presenter.
                val title = binding.etTitle.text
                if (title.isNullOrEmpty()) {
                    ToastUtils.show("请编辑标题内容")
                    return@setRightClick
                }

                val content = binding.richEditor.html
                if (content.isNullOrEmpty()) {
                    ToastUtils.show("请编辑文章内容")
                    return@setRightClick
                }
                // presenter is nullable, so the submit is silently skipped if no presenter exists
                // yet. The editor HTML is read a second time here rather than reusing content.
                presenter?.submitPublicContent(
                    PublicContentSubmitBean(
                        binding.richEditor.html,
                        null,
                        binding.etTitle.text.toString(),
                        null
                    )
                )
            }
            .build()
        // The publish text starts gray (text_666666). The text-change listener in initView
        // switches it to red once both fields have text.
        navigationBar?.rightTextView?.setTextColor(
            ContextCompat.getColor(
                this@EditArticleActivity,
                R.color.text_666666
            )
        )
        navigationBar?.rightTextView?.textSize = 16f
        navigationBar?.leftTextView?.textSize = 16f
    }

    override fun initView() {
        super.initView()
        binding.richEditor.setPlaceholder("输入正文...")
        binding.richEditor.setFontSize(16)
        // The color is recomputed only when the body text changes; editing only the title does not
        // update it. It is red only when both the title and the body are non-empty.
        binding.richEditor.setOnTextChangeListener {
            val title = binding.etTitle.text
            if (title.isNullOrEmpty() || it.isNullOrEmpty()) {
                navigationBar?.rightTextView?.setTextColor(
                    ContextCompat.getColor(
                        this@EditArticleActivity,
                        R.color.text_666666
                    )
                )
            } else {
                navigationBar?.rightTextView?.setTextColor(
                    ContextCompat.getColor(
                        this@EditArticleActivity,
                        R.color.text_DC3333
                    )
                )
            }
        }

        binding.image.setOnClickListener {
            // The output file name is the timestamp followed by .jpg, so a timestamp value T gives
            // "T.jpg".
            ImagePicker.init(this, DateUtils2.timeStamp + ".jpg").show()
        }
    }

    override fun createPresenter(): PublicContentPresenter {
        return PublicContentPresenter(this)
    }

    override fun onSubmitSuccess() {
        ToastUtils.show("文章审核中，通过后发布")
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK is handled; all other results and request codes are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == 2 && data != null) {
                val uri =
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        Uri.parse("file:///" + PathUtils.getPath(this, data.data))
                    } else {
                        data.data
                    }
                val selectFile = File(UriUtils.getPath(this, uri))
                uploadImage(selectFile)

            } else if (requestCode == 1) {
                // Request code 1 returns no URI; the image is read from the file that ImagePicker
                // keeps in tempFile.
                val file = ImagePicker.tempFile
                uploadImage(file)
            }
        }
    }

    /**
     * If the route lookup does not give an IUpload, the safe cast yields null and nothing is
     * uploaded. The callback's path is expanded by BaseUrls.getFullUrl and inserted with the alt
     * text image.
     */
    private fun uploadImage(selectFile: File) {
        (RouteNavigator.getInstance().build("/upload/uploadFile")
            .navigation(this) as? IUpload)?.uploadFile(
            selectFile, this
        ) { onUploadComplete: String? ->
            binding.richEditor.insertImage(BaseUrls.getFullUrl(onUploadComplete), "image")
        }
    }

    companion object
}
