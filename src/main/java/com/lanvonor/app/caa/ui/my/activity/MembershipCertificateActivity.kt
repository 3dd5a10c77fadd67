/*
 * Shows a membership certificate built at runtime. initView reads the organization name, member
 * number and expiry time from the intent that Launcher.start fills, and puts them into a
 * separately inflated certificate layout. That layout is never attached to the window. captureView
 * renders it into a bitmap, which is shown in the page image and saved to a file under a fixed
 * name. A long press opens the share dialog with only that file name, so the file has to be saved
 * first.
 */
package com.lanvonor.app.caa.ui.my.activity

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import app.dialog2.ImageHolder2
import app.util.ActivityNavigator
import app.util.DensityUtil
import app.util.ScreenUtils
import app.util.ToolbarInsetHelper
import base.activity.BaseActivity
import com.lanvonor.app.caa.databinding.ActivityMembershipCertificateBinding
import com.lanvonor.app.caa.databinding.ViewMembershipCertificateLayoutBinding
import com.lanvonor.app.caa.utils.BitmapUtils
import com.lanvonor.app.caa.widget.dialog.MemberCertificateShareBottomDialog
import com.synonor.common.widget.view.navigationbar.DefaultNavigationBar
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * desc : 会员证书详情
 */
class MembershipCertificateActivity : BaseActivity() {

    /**
     * The save in initView and the share dialog both refer to the image by this name, so it must
     * stay the same for both.
     */
    private val imageFileName = "membership_certificate.jpg"

    // 首次使用时加载布局并设为页面内容
    private val binding: ActivityMembershipCertificateBinding by lazy {
        val inflated = ActivityMembershipCertificateBinding.inflate(layoutInflater)
        setContentView(inflated.root)
        inflated
    }

    @SuppressLint("SetTextI18n", "SimpleDateFormat")
    override fun initView() {
        super.initView()

        // The width is the screen width less 30 dp converted to pixels, and the image view is
        // sized from it with a 1/0.75 ratio.
        val width = ScreenUtils.getScreenWidth() - DensityUtil.dp2px(30f)
        ToolbarInsetHelper.setSizeByRatio(binding.ivMemberShip, width, 1f / 0.75f, 0)

        // Inflated without a parent and never added to the screen, so it is only rendered into a
        // bitmap.
        val viewBinding = ViewMembershipCertificateLayoutBinding.inflate(layoutInflater)
        viewBinding.tvContent.text = intent?.getStringExtra("organizationName")
        viewBinding.tvMembershipNumber.text = "会员编号：${intent?.getStringExtra("memberId")}"

        val calendar = Calendar.getInstance()
        // 获取有效期
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val format2 = SimpleDateFormat("yyyy年MM月dd日")
        // Expects text in the form yyyy-MM-dd HH:mm:ss and rewrites it as year, month and day in
        // Chinese form. A missing extra becomes an empty string, which parse rejects with
        // ParseException, so the label then shows no date.
        val time = try {
            calendar.time = format.parse(intent?.getStringExtra("expirationTime") ?: "")
            format2.format(calendar.timeInMillis)
        } catch (e: ParseException) {
            ""
        }
        viewBinding.tvTermOfValidity.text = "有效期至：$time"

        // Only when a bitmap was captured is it shown, saved and given the long-press share
        // action.
        captureView(viewBinding.root)?.also {
            binding.ivMemberShip.setImageBitmap(it)
            BitmapUtils.saveToFiles(this, it, imageFileName)

            binding.ivMemberShip.setOnLongClickListener(this::showShareDialog)
        }
    }

    override fun initHead() {
        super.initHead()
        DefaultNavigationBar.Builder(this)
            .setTitle("会员证书")
            .create()
    }

    private fun captureView(view: View): Bitmap? {
        view.isDrawingCacheEnabled = true // 允许View绘制缓存
        // UNSPECIFIED lets the detached layout take its natural size, and the layout call then
        // gives it those bounds so it can be drawn.
        view.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        // The cache is copied because turning the drawing cache off on the next line releases the
        // cached bitmap.
        val bitmap: Bitmap? = view.drawingCache?.let { Bitmap.createBitmap(it) }
        view.isDrawingCacheEnabled = false // 清除View绘制缓存
        return bitmap
    }

    private fun showShareDialog(view: View): Boolean {
        MemberCertificateShareBottomDialog(
            this,
            ImageHolder2(imageFileName)
        ).show()
        return false
    }

    /**
     * 会员证书页面跳转启动器
     */
    companion object Launcher {

        /**
         * 跳转会员证书页面
         *
         * @param context 上下文（跳转的启动页面）
         *
         * @param organizationName 证书关联的机构名称
         *
         * @param memberId 会员编号
         *
         * @param expirationTime 证书过期时间
         */
        fun start(
            context: Context?,
            organizationName: String?,
            memberId: String?,
            expirationTime: String?,
        ) {
            val bundle = Bundle()
            bundle.putString("organizationName", organizationName)
            bundle.putString("memberId", memberId)
            bundle.putString("expirationTime", expirationTime)
            ActivityNavigator.startActivityWithBundle(bundle, context, MembershipCertificateActivity::class.java)
        }
    }


}
