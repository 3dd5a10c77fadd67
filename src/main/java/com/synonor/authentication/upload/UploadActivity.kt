/*
 * Lets the user pick up to nine images for one kind of material, uploads each picked file and
 * returns the list of LocalMedia to the caller. The type given to start is also the request code,
 * and it chooses the titles in initView and what onHelpClick opens. mediaList is the shared state:
 * the adapter shows it, onActivityResult rebuilds it, updateImage writes each uploaded URL into an
 * item's originalPath, and onSaveClick returns it. An item counts as uploaded once originalPath is
 * set, and uploadReady turns true again only when no item lacks one.
 */
package com.synonor.authentication.upload

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.auth.ui.LegalPersonDialog
import app.router.core.Router
import app.ui.decoration.GridDividerDecoration
import app.util.ToastUtils
import adapter.UploadAdapter
import base.activity.BaseActivity
import loading.LoadingUtils
import engine.CompressEngineProvider
import engine.ImageEngineProvider
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.synonor.authentication.activity.QualificationExampleActivity
import com.synonor.authentication.databinding.ActivityUploadBinding
import com.synonor.common.widget.view.navigationbar.DefaultNavigationBar
import com.synonor.router.impl.IUpload
import java.io.File

/**
上传文件
 */
class UploadActivity: BaseActivity() {
    companion object {
        /**
         * Only an Activity context can start for a result, so other contexts do nothing; type is
         * sent both as an extra and as the request code.
         */
        fun start(context: Context?, type: Int, urls: List<LocalMedia>?) {
            if (context is Activity) {
                val intent = Intent(context, UploadActivity::class.java)
                // If urls is not an ArrayList the safe cast yields null, and no list is passed.
                intent.putParcelableArrayListExtra("EXTRA_URLS", urls as? ArrayList<LocalMedia>)
                intent.putExtra("EXTRA_TYPE", type)
                context.startActivityForResult(intent, type)
            }
        }
    }
    /**
     * Defaults to 0 when the extra is missing; that value matches no case in initView or
     * onHelpClick, so the tag is empty.
     */
    private var type: Int = 0
    // 通过反射调用绑定类的 inflate 方法，并设置为内容视图
    private val binding by lazy {
        val inflated = ActivityUploadBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityUploadBinding
        setContentView(inflated.root)
        inflated
    }
    /**
     * Cleared when uploads start and set again by updateImage once every item has an originalPath.
     */
    private var uploadReady: Boolean = true

    /**
     * For each item, path or realPath is the local file, and originalPath receives the uploaded
     * URL.
     */
    private var mediaList: List<LocalMedia> = ArrayList()

    /**
     * Only types 274 to 277 open help; other values do nothing.
     */
    private fun onHelpClick(view: View) {
        when (type) {
            274 -> {
                LegalPersonDialog.newInstance().show(supportFragmentManager, "LegalPersonDialogFragment")
            }
            275 -> {
                QualificationExampleActivity.start(this, 2)
            }
            276 -> {
                QualificationExampleActivity.start(this, 3)
            }
            277 -> {
                QualificationExampleActivity.start(this, 1)
            }
            else -> {}
        }
    }

    private fun onSaveClick(view: View) {
        if (uploadReady) {
            // The list replaces EXTRA_URLS on the launching intent, so the caller reads it under
            // the same key it sent.
            intent.putParcelableArrayListExtra("EXTRA_URLS", mediaList as? ArrayList<LocalMedia>)
            setResult(RESULT_OK, intent)
            finish()
        } else {
            ToastUtils.show("等待上传，请稍后再试。")
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // A missing extra becomes an empty list, so the filters and loops below never see null.
        mediaList =
            (intent.getParcelableArrayListExtra<LocalMedia>("EXTRA_URLS")
                ?: ArrayList<LocalMedia>())
        type = intent.getIntExtra("EXTRA_TYPE", 0)
        if (mediaList.isNotEmpty()) {
            // The first access to mAdapter constructs it with addListener.
            mAdapter.setData(mediaList)
        }
    }

    override fun initHead() {
        super.initHead()
        DefaultNavigationBar.Builder(this)
            .build()
    }

    override fun initView() {
        super.initView()
        // Each type gives both the title and the subtitle tag; only 274 also changes
        // tvUploadContent.
        val tag = when (type) {
            274 -> {
                binding.tvUploadContent.text = "手持证件照或其他证明文件图片"
                "法人证明材料"
            }
            275 -> {
                "主要负责人名单"
            }
            276 -> {
                "单位管理制度"
            }
            277 -> {
                "组织机构"
            }
            else -> ""
        }
        binding.tvUploadTitle.text = "请上传${tag}"
        binding.tvUploadSubtitle.text = "${tag}"

        binding.recyclerview.adapter = mAdapter
        binding.recyclerview.addItemDecoration(GridDividerDecoration(45))

        binding.ivHelp.setOnClickListener {
            onHelpClick(
                it
            )
        }
        binding.tvSave.setOnClickListener {
            onSaveClick(
                it
            )
        }

        mAdapter.setOnItemClickListener { v, position -> onItemClick(v, position) }

    }

    override fun loadData() {
        super.loadData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == 188) {
            // The cast assumes the selector returns an ArrayList.
            val list = PictureSelector.obtainSelectorList(data) as ArrayList<LocalMedia>
            // 保留已上传且没有本地路径的图片，再追加新选择的图片
            val findIndex = mediaList.filterTo(ArrayList()) { !it.originalPath.isNullOrEmpty() && it.path.isNullOrEmpty() }
            // For example, if the old list held A (originalPath only) and B (local path), and the
            // picker returned B and C, the new list is A, B, C; B comes back because onAdd
            // preselects items that have a path.
            findIndex.addAll(list)
            mediaList = findIndex
            mAdapter.setData(mediaList)
            mAdapter.notifyDataSetChanged()

            // The flag and the loading view are set before any upload starts, so saving is refused
            // until the callbacks finish.
            uploadReady = false
            LoadingUtils.showLoading()
            // Every item with a local file is uploaded again, including files picked earlier;
            // items holding only an originalPath are skipped.
            mediaList.forEachIndexed { index, localMedia ->
                when {
                    !localMedia.realPath.isNullOrEmpty() -> {
                        updateImage(File(localMedia.realPath))
                    }
                    !localMedia.path.isNullOrEmpty() -> {
                        updateImage(File(localMedia.path))
                    }
                    !localMedia.originalPath.isNullOrEmpty() -> {
                    }
                    else -> {
                        ToastUtils.show("上传失败")
                    }
                }
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
    }

    private fun updateImage(file: File) {
        val impl = Router.navigateInContext(this, "/upload/uploadFile") as? IUpload
        // The callback finds the item by comparing the file's absolute path with realPath or path,
        // then stores the URL. With three items and two uploads, the first callback still leaves
        // one item without an originalPath, so only the second dismisses loading and restores the
        // flag.
        impl?.upload(file, this) { url ->
            mediaList.forEachIndexed { index, localMedia ->
                if (localMedia.realPath == file.absolutePath || localMedia.path == file.absolutePath) {
                    localMedia.originalPath = url
                    val findIndex = mediaList.filter { item ->
                        item.originalPath.isNullOrEmpty()
                    }
                    if (findIndex.isNullOrEmpty()) {
                        LoadingUtils.dismissLoading()
                        ToastUtils.show("上传图片成功")
                        uploadReady = true
                    }
                }
            }
        }
    }


    /**
     * Items with a local path are preselected, so the picker returns them together with new picks,
     * up to nine in total; the result arrives under request code 188.
     */
    private val addListener: UploadAdapter.OnAddListener = object : UploadAdapter.OnAddListener {
        override fun onAdd() {
            val findIndex = mediaList.filter { !it.path.isNullOrEmpty() }
            PictureSelector.create(this@UploadActivity).openGallery(SelectMimeType.ofImage())
                .setImageEngine(ImageEngineProvider.create())
                .setSelectedData(findIndex)
                .setMaxSelectNum(9)
                .setMinSelectNum(1)
                .setImageSpanCount(4)
                .setSelectionMode(2)
                .isPreviewImage(true)
                .isDisplayCamera(true)
                .isSelectZoomAnim(true)
                .setCompressEngine(CompressEngineProvider.create())
                .isGif(true)
                .forResult(188)

        }
    }

    /**
     * 图片列表适配器
     */
    private val mAdapter: UploadAdapter by lazy {
        // The adapter calls addListener when the user asks to add images.
        UploadAdapter(this, addListener)
    }

    private fun onItemClick(view: View, position: Int) {

    }

}
