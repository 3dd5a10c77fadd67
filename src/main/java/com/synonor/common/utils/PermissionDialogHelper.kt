/*
 * Shows a dialog that cannot be cancelled, with an optional header picture, a title, a description
 * and two buttons, and reports the tapped button to the callback as true or false.
 * showPermissionDialog puts the texts and the bitmap into the fragment's arguments, because a
 * Bundle holds only parcelable data. The callback goes into an instance field instead. The dialog
 * reads the arguments when it builds its view and sizes its window in onStart.
 */
package com.synonor.common.utils

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.synonor.common.databinding.PlatformHeaderImgDialogBinding

/** Explains a permission before it is asked: picture, title, text; the answer goes to the callback. */
object PermissionDialogHelper {
    @JvmStatic
    fun showPermissionDialog(
        fragmentManager: FragmentManager, callback: (Boolean) -> Unit, title: String?, desc: String?,
        okText: String?, cancelText: String?, image: Bitmap?
    ) {
        val dialog = PermissionDialog()
        dialog.callback = callback
        dialog.arguments = Bundle().apply {
            putString("title", title)
            putString("desc", desc)
            putString("ok", okText)
            putString("cancel", cancelText)
            // The bitmap travels in the arguments, so the fragment keeps it when it saves its
            // state.
            putParcelable("image", image)
        }
        dialog.show(fragmentManager, "permission_dialog")
    }

    class PermissionDialog : DialogFragment() {
        var callback: ((Boolean) -> Unit)? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Rebuilt by the system (rotation, restore) without its callback: closed at once.
            if (callback == null) dismiss()
        }

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            // Clears the default dialog window background, so only the inflated layout is drawn.
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val binding = PlatformHeaderImgDialogBinding.inflate(inflater, container, false)
            val args = requireArguments()
            binding.tvOrderTitle.text = args.getString("title")
            binding.tvDesc.text = args.getString("desc")
            // A null ok or cancel text keeps the button label from the layout; a null title or
            // description leaves that view empty.
            args.getString("ok")?.let { binding.btnConfirm.text = it }
            args.getString("cancel")?.let { binding.btnCancel.text = it }
            val image = args.getParcelable<Bitmap>("image")
            if (image != null) binding.headerImg.setImageBitmap(image) else binding.headerImg.visibility = View.GONE
            binding.btnConfirm.setOnClickListener { answer(true) }
            binding.btnCancel.setOnClickListener { answer(false) }
            // Back presses and outside taps no longer close the dialog, so the callback is reached
            // only through the two buttons.
            isCancelable = false
            return binding.root
        }

        private fun answer(granted: Boolean) {
            // Allowing state loss stops a tap that lands after the activity saved its state from
            // throwing. The callback runs after the dismiss request.
            dismissAllowingStateLoss()
            callback?.invoke(granted)
        }

        override fun onStart() {
            super.onStart()
            // 82% of the screen width, truncated: a 1080 px wide screen gives 885 px.
            val width = (resources.displayMetrics.widthPixels * 0.82f).toInt()
            dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
