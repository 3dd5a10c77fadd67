/*
 * Shows a dialog that is about 82% of the screen wide, with a transparent window background and
 * three actions: close, positive and organization register. Each action records the click with
 * Tracker and then dismisses the dialog. The positive action also shows the agreement for the host
 * activity. The register action navigates to the organization register route and then runs the
 * confirm callback. That callback lives in the companion object, so it is shared by every instance
 * and set through setConfirmCallback rather than through arguments.
 */
package app.fragment

import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.account.AgreementConfig
import app.router.core.Router
import app.util.ScreenUtils
import com.bytedance.applog.tracker.Tracker
import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.databinding.DialogFragmentPersonalMemberBinding

class MemberDialogFragment : DialogFragment() {
    private lateinit var binding: DialogFragmentPersonalMemberBinding

    companion object {
        /**
         * Holds the lambda until it is replaced or set to null. As a companion property it belongs
         * to no instance and is not part of the fragment's saved state.
         */
        private var confirmCallback: (() -> Unit)? = null

        fun newInstance(): MemberDialogFragment {
            return MemberDialogFragment().apply {
                arguments = Bundle()
            }
        }

        fun setConfirmCallback(confirmCallback: (() -> Unit)?) {
            Companion.confirmCallback = confirmCallback
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding is lateinit and is read in onViewCreated, which the fragment lifecycle runs
        // after onCreateView returns.
        binding = DialogFragmentPersonalMemberBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        // Width is screen width times 0.82446809, truncated. For example, 1080 px gives 890.43,
        // which becomes 890. Height wraps the content.
        window?.setLayout(
            (ScreenUtils.screenWidth() * 0.82446809).toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it is called in onCreate
        // and not later.
        setStyle(STYLE_NO_TITLE, R.style.ios_bottom_dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvOrganizationRegister.paintFlags = Paint.UNDERLINE_TEXT_FLAG

        binding.ivClose.setOnClickListener { closeClick(it) }
        binding.tvButtonPositive.setOnClickListener { confirmClick(it) }
        binding.tvOrganizationRegister.setOnClickListener { organizationClick(it) }
    }

    private fun closeClick(view: View) {
        Tracker.onClick(view)
        dismiss()
    }

    private fun confirmClick(view: View) {
        Tracker.onClick(view)
        AgreementConfig.showAgreement(activity)
        dismiss()
    }

    private fun organizationClick(view: View) {
        Tracker.onClick(view)
        AgreementConfig.onOrganizationRegister()
        Router.navigateInContext(context, "/account/organizationRegister")
        // The callback runs after navigation is requested and before the dialog is dismissed; the
        // close and positive buttons never trigger it.
        confirmCallback?.invoke()
        dismiss()
    }
}
