/*
 * Lets the user edit one profile text field, picked by the title extra, and submit it through the
 * presenter. initData reads the title. initHead builds the bar, whose save action checks the text
 * and sends a ModifyUserInfoCommitBean with only the matching field set. initView fills the editor
 * and applies limits that depend on the title. When the presenter reports success, the screen
 * returns RESULT_OK and closes, and LoadingUtils shows and hides the loading state.
 */
package com.lanvonor.app.caa.ui.my.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import app.util.ToastUtils
import base.BaseMvpActivity
import loading.LoadingUtils
import contract.EditUserInfoView
import mvp.EditUserInfoPresenter
import androidx.core.content.ContextCompat
import com.bytedance.applog.tracker.Tracker
import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.databinding.ActivityEditInformationInputBinding
import com.lanvonor.app.caa.ui.my.bean.ModifyUserInfoCommitBean
import com.synonor.common.widget.view.navigationbar.DefaultNavigationBar

class EditInformationInputActivity : BaseMvpActivity<EditUserInfoPresenter>(), EditUserInfoView {

    /**
     * The first access inflates the layout and sets it as the content view, so every view used
     * below comes from this single inflation.
     */
    private val binding: ActivityEditInformationInputBinding by lazy {
        ActivityEditInformationInputBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    private var title: String? = null

    /**
     * Reached through the EditUserInfoView this screen passes to its presenter, and RESULT_OK
     * tells the starting screen the field was saved.
     */
    override fun onSuccess() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun hideLoading() {
        LoadingUtils.hide()
    }

    override fun initData(savedInstanceState: Bundle?) {
        val intent = intent
        // The title labels the bar and also decides which field is saved and which limits apply,
        // so it must be read before initHead and initView use it. A missing extra leaves it null,
        // and then no save branch matches.
        title = intent?.getStringExtra("title")
    }

    override fun initHead() {
        binding.apply {
            DefaultNavigationBar.Builder(this@EditInformationInputActivity)
                .setTitle(title)
                .setRightText("保存")
                .setRightClickListener { view: View ->
                    Tracker.onClick(view)
                    // The text is trimmed before the empty check, so input of only spaces, such as
                    // "   ", is rejected with a toast and nothing is sent.
                    if (binding.etContainer.text.toString().trim() == "") {
                        ToastUtils.show("请输入内容")
                        return@setRightClickListener
                    }
                    // Each listed title builds a bean with just that one field filled. A title not
                    // listed here falls through, and tapping save then does nothing.
                    when (title) {
                        "专业" -> {
                            presenter.commit(
                                ModifyUserInfoCommitBean(
                                    major = binding.etContainer.text.toString().trim())
                            )
                            return@setRightClickListener
                        }
                        "邮箱" -> {
                            presenter.commit(
                                ModifyUserInfoCommitBean(
                                    userEmail = binding.etContainer.text.toString().trim())
                            )
                            return@setRightClickListener
                        }
                        "毕业院校" -> {
                            presenter.commit(
                                ModifyUserInfoCommitBean(
                                    graduateInstitution = binding.etContainer.text.toString().trim())
                            )
                            return@setRightClickListener
                        }
                        "体重" -> {
                            presenter.commit(
                                ModifyUserInfoCommitBean(
                                    userWeight = binding.etContainer.text.toString().trim())
                            )
                            return@setRightClickListener
                        }
                        "身高" -> {
                            presenter.commit(
                                ModifyUserInfoCommitBean(
                                    userHeight = binding.etContainer.text.toString().trim())
                            )
                            return@setRightClickListener
                        }
                        "个人简介" -> {
                            // The introduction and the nickname go through commitText, while the
                            // other fields use commit.
                            presenter.commitText(
                                ModifyUserInfoCommitBean(
                                    introduction = binding.etContainer.text.toString()
                                        .trim())
                            )
                            return@setRightClickListener
                        }
                        "昵称" -> {
                            presenter.commitText(
                                ModifyUserInfoCommitBean(
                                    accountNick = binding.etContainer.text.toString()
                                        .trim())
                            )
                            return@setRightClickListener
                        }
                    }
                }
                .create()?.titleTextView?.setTextColor(
                    ContextCompat.getColor(
                        this@EditInformationInputActivity,
                        R.color.text_333333
                    )
                )
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        super.initView()
        val content = intent.getStringExtra("content")
        // The text and cursor are set before the length filters below, and filters act only on
        // later edits. So a stored nickname of 12 characters stays whole and setSelection(12)
        // stays in range. Null content puts the cursor at 0.
        binding.etContainer.setText(content)
        binding.etContainer.setSelection(content?.length ?: 0)
        binding.etContainer.requestFocus()
        if (title == "昵称") {
            binding.tvCount.visibility = View.GONE
            // A nickname is limited to 10 characters on one line, with the counter hidden.
            binding.etContainer.filters = arrayOf<InputFilter>(
                InputFilter.LengthFilter(
                    10
                )
            )
            binding.etContainer.hint = "有趣的名字更容易被记住~"

            binding.etContainer.setLines(1)
        } else if (title == "个人简介") {
            binding.etContainer.hint = "请输入..."
            // An introduction is limited to 50 characters, which matches the "/50" the counter
            // shows.
            binding.etContainer.filters = arrayOf<InputFilter>(
                InputFilter.LengthFilter(
                    50
                )
            )
            binding.tvCount.visibility = View.VISIBLE
            // The watcher is added only afterwards, so setText above did not update the counter,
            // and this line sets its starting value. For example, a 20-character introduction
            // shows "20/50".
            binding.tvCount.text = (content?.length ?: 0).toString() + "/50"
        }
        addCountWatcher()
    }

    private fun addCountWatcher() {
        binding.etContainer.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            @SuppressLint("SetTextI18n")
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // This runs on every edit whatever the title, so the counter also changes while
                // hidden for a nickname, and the limit it shows is the literal 50.
                binding.tvCount.text = s?.length.toString() + "/50"
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    override fun showLoading() {
        LoadingUtils.show()
    }

    /**
     * Passing this screen as the view is how onSuccess and the loading callbacks reach it.
     */
    override fun createPresenter(): EditUserInfoPresenter {
        return EditUserInfoPresenter(this)
    }
}
