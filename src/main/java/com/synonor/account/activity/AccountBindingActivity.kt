/*
 * Shows and changes which phone number and which WeChat account are bound to the signed-in
 * account. The WeChat row is drawn from the stored third-party record with key 1, and
 * refreshWeChatBindingState redraws it after every bind or unbind. The phone row is rebuilt in
 * onResume, so a number changed in SetPhoneNumActivity appears when this screen comes back. Bind
 * and unbind go through AccountHelper, and the local record is updated only in their success
 * callbacks.
 */
package com.synonor.account.activity

import android.content.Context
import android.view.View
import app.dismiss.AbstractDismissible
import app.login4.WeChatChecker
import app.util.ActivityNavigator
import app.util.ConversionUtils
import app.util.ToastUtils
import androidx.core.content.ContextCompat
import base.activity.BaseActivity
import app.account.AgreementConfig
import loading.LoadingUtils
import com.synonor.account.databinding.ActivityAccountBindingBinding
import com.synonor.account.loginHelper.AccountHelper
import com.synonor.common.widget.HeaderImgDialog
import com.synonor.common.widget.view.navigationbar.DefaultNavigationBar
import res.ColorIds as ColorRes
class AccountBindingActivity : BaseActivity() {
    /**
     * The first access inflates the layout and sets it as the activity's content. initView reaches
     * it through refreshWeChatBindingState.
     */
    private val binding by lazy {
        ActivityAccountBindingBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    override fun initHead() {
        DefaultNavigationBar.Builder(this).setTitle("账号绑定").build()

    }

    override fun initView() {
        refreshWeChatBindingState()


        binding.tvReplace.setOnClickListener(::onPhoneReplaceClick)
        binding.tvWxBindingState.setOnClickListener(::onWeChatBindingClick)
    }

    override fun showLoading() {
        LoadingUtils.show()
    }

    override fun hideLoading() {
        LoadingUtils.hide()
    }

    /**
     * A missing record, or a state that ConversionUtils.isOne rejects, falls to the unbound
     * branch. A bound record with a null name shows "已绑定 " followed by nothing.
     */
    private fun refreshWeChatBindingState() {
        val b = AgreementConfig.getThirdInfo(1)
        if (ConversionUtils.isOne(b?.state)) {
            binding.tvWxBindingState.setTextColor(ContextCompat.getColor(this, ColorRes.boundText))
            binding.tvWxBindingState.setBackgroundColor(ContextCompat.getColor(this, ColorRes.boundBackground))
            binding.tvWxBindingState.setText("解绑")
            binding.tvWxBindingDes.setText("已绑定 ${b?.name ?: ""}")
        } else {
            binding.tvWxBindingState.setTextColor(ContextCompat.getColor(this, ColorRes.unboundText))
            binding.tvWxBindingState.setBackgroundColor(ContextCompat.getColor(this, ColorRes.unboundBackground))
            binding.tvWxBindingState.setText("绑定")
            binding.tvWxBindingDes.setText("未绑定")
        }
    }

    /**
     * A number of 11 or more characters is masked as its first three characters, four asterisks
     * and characters 7 to 10. For example, "13812345678" becomes "138****5678", and any characters
     * past the eleventh are dropped. Shorter numbers are shown in full.
     */
    override fun onResume() {
        super.onResume()
        val logOutOrBigLoginData=AgreementConfig.getLoginData()
        val phoneNo=logOutOrBigLoginData?.accountInfo?.accountPhone
        binding.tvPhoneBinding.text = when {
            phoneNo.isNullOrEmpty() -> "未绑定"
            phoneNo.length >= 11 -> "已绑定 ${phoneNo.substring(0,3)}****${phoneNo.substring(7,11)}"
            else -> "已绑定 $phoneNo"
        }
    }

    fun onPhoneReplaceClick(btn: View) {
        SetPhoneNumActivity.start(this, "4")
    }

    /**
     * The bound state is read again at click time rather than taken from the label, so the action
     * always follows the stored record.
     */
    fun onWeChatBindingClick(btn: View) {
        val b = AgreementConfig.getThirdInfo(1)
        if (ConversionUtils.isOne(b?.state)) {
            HeaderImgDialog.Builder(supportFragmentManager)
                .setTitle("是否解除微信绑定")
                .setConfirmText("解除绑定")
                .setCancelText("再想想")
                .setConfirmListener(object : AbstractDismissible() {
                    // The unbind request is started from this listener's onCancel override. The
                    // dialog's own texts offer "解除绑定" as the confirm choice.
                    override fun onCancel() {
                            AccountHelper.instance
                                .unboundThird(this@AccountBindingActivity,
                                    {
                                        // The local record is marked unbound only after
                                        // unboundThird reports success, then the view is redrawn
                                        // from it.
                                        AgreementConfig.updateThirdBinding(1, ConversionUtils.toInt(false),null)
                                        refreshWeChatBindingState()
                                    })
                    }
                }).show()
        } else {
            // Binding starts only when the WeChat client is installed. Otherwise only a toast is
            // shown and the stored state is unchanged.
            if (WeChatChecker.isWeChatInstalled(this)) {
                AccountHelper.instance
                    .bindingThird(4,1, this, {nickName: String? ->
                        AgreementConfig.updateThirdBinding(1, ConversionUtils.toInt(true),nickName)
                        refreshWeChatBindingState()
                    })

            } else {
                ToastUtils.show("请先安装微信客户端")
            }


        }

    }



    companion object {
        /**
         * A null context is ignored, so nothing is launched.
         */
        fun start(context: Context?) {
            if (context != null) {
                ActivityNavigator.startActivity(context, AccountBindingActivity::class.java)
            }
        }
    }

}
