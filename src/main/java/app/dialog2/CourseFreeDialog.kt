/*
 * Shows a centred, round-cornered, non-cancelable dialog with one message and one action label,
 * and reports through a callback which of its two controls was tapped. Factory.show builds it and
 * adds it under a tag that includes the content. Android then calls onCreate, which sets the
 * style, onCreateView, which inflates the binding, and onViewCreated, which fills the text and
 * wires the clicks; onStart sizes the window. The binding field is written in onCreateView and
 * read in onViewCreated, so that order must hold.
 */
package app.dialog2

import android.content.DialogInterface
import android.graphics.Point
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.util.OutlineUtils
import com.bytedance.applog.tracker.Tracker
import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.databinding.DialogFragmentCourseFreeBinding
import com.youth.banner.util.BannerUtils

/**
 * The callback gets DialogInterface.BUTTON_NEGATIVE from the close icon and BUTTON_POSITIVE from
 * the action button, always before the dialog dismisses itself. A dialog the system rebuilds
 * (rotation, restore) has neither text nor callback, so it closes at once.
 */
class CourseFreeDialog(
    private val content: String = "",
    private val button: String = "",
    private val callback: (Int) -> Unit = {}
) : DialogFragment() {

    // Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
    private lateinit var binding: DialogFragmentCourseFreeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.PavedDialogFragment)
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogFragmentCourseFreeBinding.inflate(inflater, container, false)
        return binding.root.apply {
            val radius = BannerUtils.dp2px(5f)
            // The 5 dp radius is converted to pixels, and the Int result is passed on as a float.
            with(OutlineUtils) { setRoundedCorners(radius.toFloat()) }
        }
    }

    override fun onStart() {
        super.onStart()
        // With isCancelable false, back presses and outside touches do not dismiss the dialog.
        isCancelable = false
        dialog?.window?.apply {
            val params = attributes
            params.gravity = Gravity.CENTER
            // dialog takes 86% of the screen width
            val display = windowManager.defaultDisplay
            val size = Point()
            display.getSize(size)
            // Example: a display 1080 px wide gives 928.8, which toInt truncates to 928 px.
            val width = (size.x * 0.86)
            params.width = width.toInt()
            // Reassigning attributes is what applies the changed gravity and width to the window.
            attributes = params

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvContent.text = content
        binding.tvContinueAdd.text = button
        binding.ivClose.setOnClickListener {
            Tracker.onClick(it)
            callback.invoke(DialogInterface.BUTTON_NEGATIVE)
            dismiss()
        }
        binding.tvContinueAdd.setOnClickListener {
            Tracker.onClick(it)
            callback.invoke(DialogInterface.BUTTON_POSITIVE)
            dismiss()
        }
    }

    companion object Factory {

        fun create(
            content: String,
            button: String,
            callback: (Int) -> Unit
        ): CourseFreeDialog {
            return CourseFreeDialog(content, button, callback)
        }

        fun show(
            mFragmentManager: FragmentManager,
            content: String,
            button: String,
            callback: (Int) -> Unit
        ): CourseFreeDialog {
            val dialog = create(content, button, callback)
            // The tag is the fixed prefix joined directly to the content, so dialogs with
            // different content get different tags.
            dialog.show(mFragmentManager, "RaceByCouponDialogFragment$content")
            return dialog
        }

    }

}
