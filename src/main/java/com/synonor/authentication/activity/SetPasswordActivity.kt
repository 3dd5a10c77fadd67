/*
 * Asks for a new password and returns it encrypted to the calling activity. start launches it for
 * a result with request code 291. A confirm click either sets RESULT_OK with the encrypted value
 * under "password" and finishes, or shows a toast and stays open.
 */
package com.synonor.authentication.activity

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import androidx.core.content.ContextCompat
import base.activity.BaseActivity
import com.lanvonor.app.caa.R
import com.synonor.authentication.databinding.AuthActivitySetPasswordBinding
import com.synonor.common.widget.view.navigationbar.DefaultNavigationBar
import util.EncryptUtils as CryptoUtils
import app.util.KeyboardUtils
import app.util.StringUtils
import app.util.ToastUtils

class SetPasswordActivity : BaseActivity() {
    private val binding by lazy { AuthActivitySetPasswordBinding.inflate(layoutInflater).apply { setContentView(root) } }

    companion object {
        fun start(context: Activity) {
            context.startActivityForResult(Intent(context, SetPasswordActivity::class.java), 291)
        }
    }

    override fun initHead() {
        super.initHead()
        DefaultNavigationBar.Builder(this)
                .create()
    }

    override fun initView() {
        super.initView()
        window.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this, R.color.auth_window_background)))
        binding.tvConfirm.setOnClickListener {
            // The keyboard is hidden on every click, whether or not the password is valid.
            KeyboardUtils.hideKeyboard(this)
            // Leading and trailing spaces are dropped before validation, so they never reach the
            // encrypted value.
            val password = binding.etSetPassword.text.toString().trim()
            if (StringUtils.isValidPassword(password)) {
                val intent = Intent()
                intent.putExtra("password", CryptoUtils.encrypt(password))
                setResult(Activity.RESULT_OK, intent)
                finish()
            } else {
                ToastUtils.showToast("请填写正确的密码")
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        setResult(Activity.RESULT_CANCELED)
    }
}
