/*
 * Collects a new phone number, gates it behind a slider check and, once the server accepts that
 * check, opens ValidateCodeActivity with the number. start and initData agree on the
 * "VERIFY_CODE_TYPE" key, which carries the code type through to both later steps. In initView, a
 * text watcher shows the slider only while the entry holds exactly 11 characters. The slider's
 * result callback then validates the number, refuses the current account phone and calls
 * verifyNcCaptcha.
 */
package com.synonor.account.activity

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import base.activity.BaseActivity
import com.synonor.account.databinding.ActivitySetPhoneNumBinding
import com.synonor.account.fragment.SlidingVerificationFragment
import com.synonor.account.loginHelper.AccountHelper
import com.synonor.common.widget.view.navigationbar.DefaultNavigationBar
import app.account.AgreementConfig
import loading.LoadingUtils
import res.StringIds as CommonStrings
import app.util.ActivityNavigator
import app.util.KeyboardUtils
import app.util.StringUtils
import app.util.ToastUtils
import com.synonor.network.responseHandle.ApiException

/**
 * 绑定手机  -- 切换手机
 */
class SetPhoneNumActivity : BaseActivity() {

    /**
     * May stay null; it is forwarded unchanged to verifyNcCaptcha and ValidateCodeActivity.
     */
    private var verifyCodeType: String? = null

    // Inflates the binding by reflection and sets it as the content view on first access
    private val binding by lazy {
        val inflated = ActivitySetPhoneNumBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivitySetPhoneNumBinding
        setContentView(inflated.root)
        inflated
    }
    private var verificationFragment: SlidingVerificationFragment? = null

    override fun initData(bundle: Bundle?) {
        verifyCodeType = intent?.getStringExtra("VERIFY_CODE_TYPE")
    }


    override fun initHead() {
        DefaultNavigationBar.Builder(this)
            .setNormalBackIcon(false)
            .builder()
    }

    override fun initView() {
        KeyboardUtils.showKeyboard(binding.etAccount)
        // The safe cast gives null if the container holds any other fragment type, and then no
        // result callback is ever attached.
        verificationFragment = supportFragmentManager.findFragmentById(binding.fragmentContainerView.id) as? SlidingVerificationFragment?
        if (binding.etAccount.getTextWithoutBlanks().length == 11){
            binding.fragmentContainerView.visibility = View.VISIBLE
        }

        binding.etAccount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // Only a length of exactly 11 counts: at 10 or 12 characters the slider is hidden
                // again and the keyboard stays up.
                if (binding.etAccount.getTextWithoutBlanks().length == 11){
                    KeyboardUtils.hideKeyboard(binding.etAccount)
                }
                binding.fragmentContainerView.visibility =
                    if (binding.etAccount.getTextWithoutBlanks().length == 11) View.VISIBLE else View.GONE
            }

        })
        // Length 11 alone does not prove a valid number, so StringUtils.isMobile checks it again
        // here before any request is made.
        verificationFragment?.resultCallback = { it ->
            val currentPhone = binding.etAccount.getTextWithoutBlanks()
            if (!StringUtils.isMobile(currentPhone)) {
                ToastUtils.showToast(getString(CommonStrings.validate_phone))
            } else {
                // If accountInfo is null, oldPhone is null and never equals the non-null entry, so
                // the request goes ahead.
                val oldPhone = AgreementConfig.getUserInfo().accountInfo?.accountPhone
                if (currentPhone == oldPhone) {
                    ToastUtils.showToast("修改的手机号和当前的手机号一样")
                } else {
                    // The slider result fields are passed through untouched, together with the
                    // checked number and this activity.
                    AccountHelper.instance.verifyNcCaptcha(
                        verifyCodeType,
                        it.nc_token,
                        it.scene,
                        it.sessionId,
                        it.sig,
                        currentPhone,
                        this,
                        {
                            // Runs only on success, handing on the same number that was verified.
                            ValidateCodeActivity.start(this, currentPhone, verifyCodeType)
                        }, { e: ApiException? ->
                            ToastUtils.showToast(e?.errorMessage)
                        }
                    )
                }
            }
            // Reloaded after every outcome, including rejected input, so each new attempt needs a
            // fresh slider pass. It runs right after verifyNcCaptcha is called, without waiting for
            // its success or error callback.
            verificationFragment?.reloadWebView()
        }

    }

    override fun showLoading() {
        LoadingUtils.showLoading()
    }

    override fun hideLoading() {
        LoadingUtils.hideLoading()
    }

    companion object {
        /**
         * A null context is ignored and nothing is started.
         */
        fun start(context: Context?, verifyCodeType: String?) {
            context?.let {
                val bundle = Bundle()
                bundle.putString("VERIFY_CODE_TYPE", verifyCodeType)
                ActivityNavigator.startActivity(bundle, it, SetPhoneNumActivity::class.java)
            }
        }
    }
}
