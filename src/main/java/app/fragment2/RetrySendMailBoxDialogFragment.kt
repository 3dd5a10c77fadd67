/*
 * Bottom dialog that takes an email address and asks the server to resend an invoice to it. The
 * invoice code travels in the fragment arguments, which create sets. The result goes back through
 * the constructor lambda: -1 after a successful resend, and -2 when the close icon is tapped.
 * onCreateView inflates the binding that onViewCreated wires up, and onStart stretches the window
 * to full width at the bottom.
 */
package app.fragment2

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.api.ApiServiceHolder
import com.synonor.network.responseHandle.ApiCallback
import app.rx.RxTransformers
import app.util.StringUtils
import app.util.ToastUtils
import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.bean.invoice.InvoiceDetailChangeReceivedMailCommitBean
import com.lanvonor.app.caa.databinding.DialogFragmentRetrySendMailboxLayoutBinding
import com.synonor.network.responseHandle.ApiException

/**
 * 重新发送邮箱弹窗
 *
 */
class RetrySendMailBoxDialogFragment(private val callback: (Int) -> Unit = {}) : DialogFragment() {
    // Read from the arguments on each access; it is null when the fragment was built without
    // create.
    private val invoiceCode get() = arguments?.getString("invoiceCode")

    private lateinit var binding: DialogFragmentRetrySendMailboxLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.BottomDialogFragment)
        // A dialog the system rebuilds (rotation, restore) has only the empty default callback,
        // so it closes at once and the caller's button opens it again.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // binding is lateinit, so it must be assigned here before onViewCreated touches any view.
        DialogFragmentRetrySendMailboxLayoutBinding.inflate(inflater, container, false).apply {
            binding = this
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists by onStart, so width and gravity are set here; with no dialog
        // the block is skipped.
        val window = dialog?.window
        window?.let {
            val attributes: WindowManager.LayoutParams = it.attributes
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes.gravity = Gravity.BOTTOM
            it.attributes = attributes
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivClose.setOnClickListener {
            callback.invoke(-2)
            dismiss()
        }
        binding.tvCommit.setOnClickListener {
            // The trimmed text is both checked and sent, so surrounding spaces never reach the
            // server; a failed check only shows a toast.
            if (StringUtils.isEmail(binding.etEmail.text.toString().trim())) {
                val inputManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.hideSoftInputFromWindow(it.windowToken, 0)
                ApiServiceHolder.service.saveInvoiceResendEmail(InvoiceDetailChangeReceivedMailCommitBean(binding.etEmail.text.toString().trim(), invoiceCode))
                        .compose(RxTransformers.bind(this@RetrySendMailBoxDialogFragment))
                        .subscribe(object : ApiCallback<Int>() {
                            override fun onSuccess(next: Int?) {
                                callback.invoke(-1)
                                dismiss()
                            }

                            // On failure the dialog stays open for another try and the callback is
                            // not invoked.
                            override fun onFailure(e: ApiException) {
                                ToastUtils.show(e?.errorMessage)
                            }
                        })
            } else {
                ToastUtils.show("邮箱填写不正确")
            }
        }
        binding.ivClear.setOnClickListener {
            binding.etEmail.text = Editable.Factory.getInstance().newEditable("")
        }
    }

    companion object Factory {
        /**
         * Stores the id under the key that invoiceCode reads.
         */
        fun create(inOutReceiveId: String?, callback: (Int) -> Unit) = RetrySendMailBoxDialogFragment(callback).apply { arguments = Bundle().apply { putString("invoiceCode", inOutReceiveId) } }

        fun show(mFragmentManager: FragmentManager, inOutReceiveId: String?, callback: (Int) -> Unit): RetrySendMailBoxDialogFragment {
            val instance = create(inOutReceiveId, callback)
            // Each call creates and adds a new instance under the same tag.
            instance.show(mFragmentManager, "RetrySendMailBoxDialogFragment")
            return instance
        }
    }
}
