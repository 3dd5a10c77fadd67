/*
 * Shows one article in full: the author header with a follow button, a favourite toggle, share and
 * report actions, the rich-text body and a list of attached files. The content id comes from the
 * launch intent and is passed to the presenter. showArticleDetail renders the result and sets
 * authorUserId, attentionState and collectState, which the click handlers read later. Both state
 * flags hold the action the next click will send, not the current state, and each presenter
 * callback flips it. Attached files are saved into the cache directory and opened from there.
 */
package com.lanvonor.app.caa.ui.article

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import app.api.ApiServiceHolder
import base.BaseMvpActivity
import com.lanvonor.app.caa.ui.my.activity.AccountMainActivity
import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.databinding.ActivityImageTextAirticleDetailLayoutBinding
import com.lanvonor.app.caa.ui.article.adapter.AnnexAdapter
import com.lanvonor.app.caa.ui.article.bean.Annex
import com.lanvonor.app.caa.ui.article.bean.ArticleDetailResultBean
import com.lanvonor.app.caa.ui.article.bean.CollectionCommitBean
import com.lanvonor.app.caa.ui.bean.ShareBean
import com.lanvonor.app.caa.ui.my.bean.AttentionCommitBean
import com.lanvonor.app.caa.widget.dialog.ReportDialog
import com.lanvonor.app.caa.widget.dialog.ShareBottomDialog
import com.synonor.network.module.BaseUrls
import com.synonor.network.responseHandle.ApiException
import com.synonor.richtext.RichTextHelper
import app.common.Analytics
import app.common.CommonHelper
import app.common.FileCachePaths
import app.common.TimeUtils
import app.common.WebPageUrls
import app.view.InteractionView
import app.account.AgreementConfig
import loading.LoadingUtils
import app.image.loadImage
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import app.dismiss.AbstractDismissible
import app.presenter.InteractionPresenter
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.router.core.Router
import app.util.ActivityNavigator
import app.util.DensityUtil
import app.util.FileUtils
import app.util.ScreenUtils
import app.util.ToastUtils

/**
 * Gets network calls from InteractionPresenter and answers back to it through the InteractionView
 * callbacks such as showLoading and hideLoading.
 */
class ImageTextArticleDetailActivity : BaseMvpActivity<InteractionPresenter>(),
    InteractionView {
    // 首次访问时填充布局并设为内容视图
    private val binding by lazy {
        ActivityImageTextAirticleDetailLayoutBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }
    /**
     * Built on first use, and only when an article has attached files, so the same adapter is
     * reused on every reload.
     */
    private val annexAdapter by lazy {
        AnnexAdapter().apply {
            // Only the download icon inside a row starts a download; taps on other child views are
            // ignored here.
            setOnItemChildClickListener { adapter, view, position ->
                if (view.id == R.id.iv_down) {
                    downloadAnnex(data[position], position)
                }
            }

            setOnItemClickListener { adapter, view, position ->
                val fileName = annexFilePath(data[position])
                // A null path means the file name would resolve outside the cache directory, so
                // such rows never open a file and fall through to the dialog.
                if (fileName != null && FileUtils.exists(fileName)) {
                    startActivity(CommonHelper.buildOpenFileIntent(fileName))
                } else {
                    LoadingUtils.showConfirmDialog(this@ImageTextArticleDetailActivity,
                        "是否下载附件？",
                        "否",
                        "是",
                        object : AbstractDismissible() {
                            override fun onCancel() {
                                downloadAnnex(data[position], position)
                            }
                        })
                }
            }
        }
    }

    /**
     * Null until a detail has loaded; the follow button does nothing while it is null.
     */
    private var authorUserId: String? = null

    /**
     * Stays 0 when the launch extra is missing.
     */
    private var contentId: Int = 0

    //true 关注  false取消关注
    private var attentionState: Boolean? = null

    //true 收藏 false取消收藏
    private var collectState: Boolean? = null

    companion object Launcher {
        /**
         * Does nothing for a null context. A null contentId puts a null value in the bundle, and
         * Bundle.getInt then returns the default of 0.
         */
        fun launch(context: Context?, contentId: Int?) {
            if (context != null) {
                ActivityNavigator.startActivity(
                    bundleOf("airticle_detail_content_id" to contentId),
                    context,
                    ImageTextArticleDetailActivity::class.java
                )
            }
        }
    }

    override fun createPresenter(): InteractionPresenter {
        return InteractionPresenter(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The elvis fallback covers an intent that has no extras at all.
        contentId = intent.extras?.getInt("airticle_detail_content_id", 0) ?: 0
    }

    override fun initView() {
        binding.btBack.setOnClickListener(::onBackClick) //返回
        binding.ivHeaderImg.setOnClickListener(::onHeaderClick) //头像
        binding.tvItemAttention.setOnClickListener(::onFollowClick) //关注
        binding.ivCollection.setOnClickListener(::onCollectClick) // 收藏
        binding.ivReport.setOnClickListener(::onReportClick) // 举报
    }

    override fun loadData() {
        // The current user id is sent with the request. A null detail is dropped without updating
        // the screen, and errors are routed to handleError.
        presenter.loadArticleDetail(contentId, AgreementConfig.getUserId(), {
            it?.let { showArticleDetail(it) }
        }, ::handleError)
    }

    override fun showLoading() {
        LoadingUtils.show()
    }

    override fun hideLoading() {
        LoadingUtils.dismiss()
    }

    fun showArticleDetail(detail: ArticleDetailResultBean) {
        authorUserId = detail.author?.userId
        binding.tvAirticleTitle.text = detail.title
        // When the viewer wrote the article, the author header, report and favourite controls are
        // hidden, and neither state flag is set.
        if (AgreementConfig.getUserId() == authorUserId) {
            binding.run {
                ivReport.visibility = View.INVISIBLE
                ivCollection.visibility = View.INVISIBLE
                viewLine2.visibility = View.GONE
                ivHeaderImg.visibility = View.GONE
                ivCertificationMark.visibility = View.GONE
                tvNickName.visibility = View.GONE
                tvActiveTime.visibility = View.GONE
                tvItemAttention.visibility = View.GONE
            }
        } else {
            binding.run {
                ivReport.visibility = View.VISIBLE
                ivCollection.visibility = View.VISIBLE
                viewLine2.visibility = View.VISIBLE
                ivHeaderImg.visibility = View.VISIBLE
                ivCertificationMark.visibility = View.VISIBLE
                tvNickName.visibility = View.VISIBLE
                tvActiveTime.visibility = View.VISIBLE
                tvItemAttention.visibility = View.VISIBLE
            }

            if (!TextUtils.isEmpty(detail.author?.identityIcon)) {
                binding.ivCertificationMark.loadImage(detail.author?.identityIcon)
            }
            binding.ivHeaderImg.loadImage(detail.author?.portrait)
            binding.ivCertificationMark.loadImage(detail.author?.identityIcon)
            binding.tvNickName.text = detail.author?.userName
            // An empty publish time leaves the label blank instead of being passed to the
            // formatter.
            binding.tvActiveTime.text = if (detail.publishTime.isNotEmpty()) TimeUtils.formatRelativeDefault(detail.publishTime) else ""
            // Types 0 and 2 render as not followed and arm a follow (true); types 1 and 3 render
            // as followed and arm an unfollow (false). Any other value, or a null author, leaves
            // the label and attentionState unchanged.
            when (detail.author?.friendType) {
                0 -> {
                    binding.tvItemAttention.text = "关注"
                    binding.tvItemAttention.setTextColor(
                        ContextCompat.getColor(this, R.color.white)
                    )
                    binding.tvItemAttention.delegate.backgroundColor =
                        ContextCompat.getColor(this, R.color.bg_DC3333)

                    attentionState = true
                }
                1 -> {
                    binding.tvItemAttention.text = "已关注"
                    binding.tvItemAttention.setTextColor(
                        ContextCompat.getColor(this, R.color.text_999999)
                    )
                    binding.tvItemAttention.delegate.backgroundColor =
                        ContextCompat.getColor(this, R.color.bg_F3F3F3)
                    attentionState = false
                }
                2 -> {
                    binding.tvItemAttention.text = "关注"
                    binding.tvItemAttention.setTextColor(
                        ContextCompat.getColor(this, R.color.white)
                    )
                    binding.tvItemAttention.delegate.backgroundColor =
                        ContextCompat.getColor(this, R.color.bg_DC3333)

                    attentionState = true
                }
                3 -> {
                    binding.tvItemAttention.text = "已关注"
                    binding.tvItemAttention.setTextColor(
                        ContextCompat.getColor(this, R.color.text_999999)
                    )
                    binding.tvItemAttention.delegate.backgroundColor =
                        ContextCompat.getColor(this, R.color.bg_F3F3F3)

                    attentionState = false
                }
            }

            // collectState is the inverse of isCollect. For example, an article already saved
            // gives false, so the next click removes it.
            if (detail.isCollect) {
                binding.root.findViewById<ImageView>(R.id.ivCollection)
                    .setImageResource(R.mipmap.article_detail_page_icon_collection_yes)
                collectState = false
            } else {
                binding.root.findViewById<ImageView>(R.id.ivCollection)
                    .setImageResource(R.mipmap.article_detail_page_icon_collection)
                collectState = true
            }
        }
        // Content width is the screen width minus 60dp. For example, 1080px at density 3 gives
        // 1080 − 180 = 900px.
        RichTextHelper.getInstance()
            .loadRichText(
                this,
                detail.content,
                binding.richEditText,
                ScreenUtils.getScreenWidth() - DensityUtil.dp2px(60f)
            )
        //分享
        binding.ivShare.setOnClickListener { onShareClick(detail, it) }


        // The annex title and list are hidden for both a null and an empty file list.
        if (detail.fileList == null || detail.fileList.size == 0) {
            binding.tvAnnexTitle.visibility = View.GONE
            binding.recyclerViewAnnex.visibility = View.GONE
        } else {
            binding.tvAnnexTitle.visibility = View.VISIBLE
            binding.recyclerViewAnnex.visibility = View.VISIBLE

            binding.recyclerViewAnnex.adapter = annexAdapter


            annexAdapter.setList(detail.fileList)
        }
    }

    /**
     * Joins the cache directory and the file name directly, then checks that the canonical target
     * lies strictly inside the canonical directory. A name such as "../x" resolves outside it and
     * returns null. An empty name resolves to the directory itself and fails the separator check,
     * so it also returns null.
     */
    private fun annexFilePath(annex: Annex): String? {
        val dir = FileCachePaths.getCacheDir()
        val path = dir + annex.name
        val base = File(dir).canonicalFile
        val target = File(path).canonicalFile
        return if (target.path.startsWith(base.path + File.separator)) path else null
    }

    /**
     * The request runs asynchronously. The body is written to disk on a plain background thread,
     * and every screen update is posted back with runOnUiThread.
     */
    fun downloadAnnex(annex: Annex, position: Int) {
        val fileName = annexFilePath(annex)
        if (fileName == null) {
            ToastUtils.showToast("下载失败，请稍后重试")
            return
        }
        showLoading()
        // Retrofit on Android delivers these callbacks on the main thread, which is why the
        // non-thread branches call hideLoading and show toasts directly.
        ApiServiceHolder.getService().downloadFile(BaseUrls.fullUrl(annex.url)).enqueue(object :
            Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>,
            ) {
                if (response.isSuccessful) {
                    // Writing the stream is blocking I/O, so it runs off the callback thread.
                    thread {
                        val result = FileUtils.saveStream(
                            fileName,
                            response.body()?.byteStream(),
                            false
                        )
                        if (result) {
                            runOnUiThread {
                                hideLoading()
                                // position is captured when the download starts, and only that row
                                // is redrawn once the file exists.
                                annexAdapter.notifyItemChanged(position)
                                ToastUtils.showToast("下载成功")
                                startActivity(CommonHelper.buildOpenFileIntent(fileName))
                            }
                        } else {
                            runOnUiThread {
                                hideLoading()
                                ToastUtils.showToast("下载失败，请稍后重试")
                            }
                        }
                    }
                } else {
                    hideLoading()
                    ToastUtils.showToast("下载失败，请稍后重试")
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                hideLoading()
                t.printStackTrace()
                ToastUtils.showToast("下载失败，请稍后重试")
            }
        })
    }

    /**
     * 接口失败自动退出  errorCode: 8070213
     */
    fun handleError(e: ApiException?) {
        // A null exception counts as code 0 and leaves the screen open. Only the listed code
        // closes the activity, after 500ms, on the main thread.
        if ((e?.errorCode ?: 0) == 8070213) {
            Observable.timer(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe {
                    finish()
                }
        }
    }


    private fun onBackClick(view: View) {
        finish()
    }

    private fun onHeaderClick(view: View) {
        // Before a detail loads, the null authorUserId is passed as the string "null".
        AccountMainActivity.start(this, authorUserId.toString())
    }

    private fun onFollowClick(view: View) {
        // The event is tracked on every click, even when no request follows.
        Analytics.trackEvent(this, "click_article_follow", Analytics.buildParams())
        //关注

        if (authorUserId != null && attentionState != null) {
            // The request sends the armed action, and the lambda then broadcasts the outcome and
            // flips the button.
            presenter.commitAttention(
                AttentionCommitBean(
                    arrayOf(authorUserId!!), attentionState!!
                )
            ) {
                // status is read before the flip, so it is true when this commit was a follow.
                sendBroadcast(Intent("attention_status").putExtra("userId", authorUserId).putExtra("status", attentionState == true))
                if (attentionState == true) {
                    binding.tvItemAttention.text = "已关注"
                    binding.tvItemAttention.setTextColor(
                        ContextCompat.getColor(this, R.color.text_999999)
                    )
                    binding.tvItemAttention.delegate.backgroundColor =
                        ContextCompat.getColor(this, R.color.bg_F3F3F3)
                    attentionState = false
                } else {
                    binding.tvItemAttention.text = "关注"
                    binding.tvItemAttention.setTextColor(
                        ContextCompat.getColor(this, R.color.white)
                    )
                    binding.tvItemAttention.delegate.backgroundColor =
                        ContextCompat.getColor(this, R.color.bg_DC3333)

                    attentionState = true
                }
            }
        }
    }

    /**
     * The share link appends the content and author ids as query parameters. A missing author
     * yields "userId=null".
     */
    private fun onShareClick(detail: ArticleDetailResultBean, view: View) {
        Analytics.trackEvent(this, "click_article_share", Analytics.buildParams())
        val shareBean = ShareBean(
            detail.title,
            "下载示例APP，一站获取权威资讯。",
            null,
            detail.shareImg,
            WebPageUrls.getIndexPageUrl() + "contentId=" + detail.contentId + "&userId=" + detail.author?.userId
        )
        ShareBottomDialog(
            shareBean,
            4, this
        ).show()
    }

    private fun onCollectClick(view: View) {
        // Users who are not logged in are sent to account selection instead of committing
        // anything.
        if (AgreementConfig.isLoggedIn()) {
            Analytics.trackEvent(this, "click_article_collect", Analytics.buildParams())
            //收藏
            if (collectState != null) {
                presenter.commitCollection(
                    CollectionCommitBean(
                        contentId, collectState!!, AgreementConfig.getUserId()
                    )
                ) {
                    // Flips the icon and the armed action. For example, true (add) becomes false
                    // after the commit callback runs.
                    if (collectState == true) {
                        binding.root.findViewById<ImageView>(R.id.ivCollection)
                            .setImageResource(R.mipmap.article_detail_page_icon_collection_yes)
                        collectState = false
                    } else {
                        binding.root.findViewById<ImageView>(R.id.ivCollection)
                            .setImageResource(R.mipmap.article_detail_page_icon_collection)

                        collectState = true
                    }
                }
            }

        } else {
            Router.startWithContext(this, "/account/SelectAccountActivity")
        }

    }

    /**
     * 举报
     */
    private fun onReportClick(view: View) {
        // The dialog callback only shows a confirmation toast; guests are redirected to account
        // selection as with the favourite button.
        if (AgreementConfig.isLoggedIn()) {
            ReportDialog(this) {
                ToastUtils.showToast("已收到您的举报！")
            }.show()
        } else {
            Router.startWithContext(this, "/account/SelectAccountActivity")
        }

    }

}
