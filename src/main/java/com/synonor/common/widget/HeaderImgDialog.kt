/*
 * Shows a modal dialog with an optional header image, title, description and up to two buttons,
 * all configured through a Bundle of arguments. Builder puts values into that Bundle and holds the
 * two listeners, then show() replaces any fragment tagged "base_dialog" with a new instance inside
 * a back-stack transaction. onCreate copies the arguments into the public fields, and
 * onViewCreated applies those fields to the bound views, hiding or skipping any part whose value
 * is empty, null or the -1 sentinel. onStart sizes the window, and each button first runs its
 * listener; confirm always dismisses, cancel only when btLeftCancel is true.
 */
package com.synonor.common.widget

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.util.ScreenUtils
import androidx.core.content.ContextCompat
import app.dismiss.AbstractDismissible
import com.synonor.base.view.FragmentBindingDelegate
import com.synonor.common.databinding.PlatformHeaderImgDialogBinding
import res.ColorIds
import res.LayoutIds

open class HeaderImgDialog: DialogFragment() {
    var title: String? = ""
    var desc : CharSequence? = ""
    /**
     * Here and in the other Int? fields, -1 means unset: onViewCreated skips a value that is null
     * or -1, so the layout's own image, colour or size stays in place.
     */
    var imageResId:Int? = -1

    var confirmText: String? = ""
    var confirmTextColor:Int? = -1
    var confirmBgColor:Int? = -1

    var cancelText: String? = ""
    var cancelTextColor:Int? = -1
    var cancelBgColor:Int? = -1

    var descColor:Int? = -1
    var titleColor:Int? = -1
    var descFontSize:Int? = -1
    var titleFontSize:Int? = -1
    /**
     * When false, onViewCreated also installs BackKeyListener, so neither an outside touch nor the
     * back key closes the dialog.
     */
    var cancelOutside: Boolean = true
    /**
     * When false, the cancel button still calls its listener but leaves the dialog open.
     */
    var btLeftCancel:Boolean = true
    /**
     * Not carried in the arguments; it must be set directly on the instance, and onDismiss calls
     * it before the framework's own dismiss handling.
     */
    var dismissListener: DismissListener? = null
    var descTextAttribute: DialogDescTextAttribute? = null
    interface DismissListener {
        fun onDismissed(dialog: DialogInterface)
    }
    private val bindingDelegate =
        FragmentBindingDelegate(PlatformHeaderImgDialogBinding::class.java)
    private val mBinding by bindingDelegate

    /**
     * Both button listeners live only in fields, not in the arguments Bundle, so Builder hands
     * them over through these setters after it creates the instance.
     */
    private var confirmListener: AbstractDismissible? = null
    fun setConfirmListener(confirmListener: AbstractDismissible?) {
        this.confirmListener = confirmListener
    }

    private var cancelListener: AbstractDismissible? = null
    fun setCancelListener(cancelListener: AbstractDismissible?) {
        this.cancelListener = cancelListener
    }

    fun onConfirmClick(view: View?) {
        // The confirm button calls the listener's onCancel, then dismisses with
        // dismissAllowingStateLoss, which the framework also permits after the host's state has
        // been saved.
        confirmListener?.onCancel()
        dismissAllowingStateLoss()
    }

    fun onCancelClick(view: View?) {
        cancelListener?.onCancel()
        if (btLeftCancel) {
            dismissAllowingStateLoss()
        }
    }


    class Builder(private val fragmentManager: FragmentManager) {
        /**
         * Becomes the dialog's arguments, so every key here must match a key read in onCreate.
         */
        private val args = Bundle()
        private var confirmListener: AbstractDismissible? = null
        private var cancelListener: AbstractDismissible? = null

        fun setTitle(title: String?): Builder {
            args.putString("title", title)
            return this
        }
        fun setDesc(desc: CharSequence?): Builder {
            args.putCharSequence("desc", desc)
            return this
        }

        fun setDescFontSize(desc: Int?): Builder {
            // A null size leaves the key absent, so onCreate reads -1 and the layout's size is
            // kept.
            desc?.also { args.putInt("descfont_size", it) }
            return this
        }

        fun setConfirmText(confirmText: String?): Builder {
            args.putString("confirm_txt", confirmText)
            return this
        }

        fun setCancelText(cancelText: String?): Builder {
            args.putString("cancel_txt", cancelText)
            return this
        }


        fun setCancelListener(cancelListener: AbstractDismissible?): Builder {
            this.cancelListener = cancelListener
            return this
        }

        fun setCancelOutside(cancelOutside: Boolean?): Builder {
            // A null value leaves the key absent, so onCreate falls back to true.
            cancelOutside?.also { args.putBoolean("cancel_out_side",it) }
            return this
        }

        fun setConfirmListener(confirmListener: AbstractDismissible?): Builder {
            this.confirmListener = confirmListener
            return this
        }

        fun show(): HeaderImgDialog {
            val fragmentTransaction = fragmentManager.beginTransaction()
            // Removing the fragment with the shared tag in the same transaction that shows the new
            // one keeps a single dialog of this tag at a time.
            val prev: Fragment? = fragmentManager.findFragmentByTag("base_dialog")
            if (prev != null) {
                fragmentTransaction.remove(prev)
            }
            // dialog.show below commits this transaction, so the removal, the back-stack entry and
            // the add all happen together.
            fragmentTransaction.addToBackStack(null)

            val dialog = HeaderImgDialog()
            dialog.arguments = args
            dialog.setConfirmListener(confirmListener)
            dialog.setCancelListener(cancelListener)
            // Any exception thrown while showing is caught and dropped, and the instance is
            // returned either way.
            try {
                if (dialog.isAdded) {
                    dialog.dismiss()
                } else {
                    dialog.show(fragmentTransaction, "base_dialog")
                }
            }catch (e:Exception){ }

            return dialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = arguments?.getString("title")
        // The Builder puts only title, desc, descfont_size, confirm_txt, cancel_txt and
        // cancel_out_side, so for a Builder-made dialog the image, colour and title size fields
        // below all read -1.
        desc = arguments?.getCharSequence("desc","")
        imageResId = arguments?.getInt("img_src",-1)
        confirmText = arguments?.getString("confirm_txt")
        confirmTextColor = arguments?.getInt("confirm_txt_color",-1)
        confirmBgColor = arguments?.getInt("confirm_bg_color",-1)
        cancelText = arguments?.getString("cancel_txt")
        cancelTextColor = arguments?.getInt("cancel_txt_color",-1)
        cancelBgColor = arguments?.getInt("cancel_bg_color",-1)
        descColor = arguments?.getInt("desc_color",-1)
        titleColor = arguments?.getInt("title_color",-1)
        descFontSize = arguments?.getInt("descfont_size",-1)
        titleFontSize = arguments?.getInt("titlefont_size",-1)
        // The default passed to getBoolean is the field's current value (true), and ?:true covers
        // the case where arguments is null.
        cancelOutside = arguments?.getBoolean("cancel_out_side",cancelOutside)?:true
        btLeftCancel = arguments?.getBoolean("bt_left_cancel",btLeftCancel)?:true
        descTextAttribute = arguments?.getParcelable("desc_text_type")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view: View = inflater.inflate((LayoutIds.platform_header_img_dialog), container, false)
        // A transparent window background means the window draws no frame of its own behind the
        // inflated layout.
        dialog?.window?.also { window ->
            window.setBackgroundDrawable(
                ColorDrawable(Color.TRANSPARENT)
            )
        }
        return view
    }

    // 拦截返回键
    class BackKeyListener : DialogInterface.OnKeyListener {
        override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
            // Returns true for both the down and up events of BACK, consuming them so the dialog
            // is not cancelled; every other key is passed on.
            return keyCode == KeyEvent.KEYCODE_BACK
        }

    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs before super.onDismiss, so the listener sees the dialog before the fragment
        // finishes dismissing.
        dismissListener?.onDismissed(dialog)
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.also { window ->
            window.setLayout((ScreenUtils.getScreenWidth() * 0.82446809).toInt(), -2)
            window.setBackgroundDrawable(
                ColorDrawable(Color.TRANSPARENT)
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val cancelOutside = cancelOutside
        dialog?.setCanceledOnTouchOutside(cancelOutside)
        if (!cancelOutside) {
            dialog?.setOnKeyListener(BackKeyListener())
        }
        mBinding.btnConfirm.setOnClickListener { v -> onConfirmClick(v) }
        mBinding.btnCancel.setOnClickListener { v -> onCancelClick(v) }

        // Hidden when no resource id was given, which for a Builder-made dialog is the case, since
        // it never puts img_src.
        if (imageResId==null || imageResId==-1){
            mBinding.headerImg.visibility = View.GONE
        }else{
            mBinding.headerImg.visibility = View.VISIBLE
            imageResId?.let { mBinding.headerImg.setImageResource(it) }
        }

        if (TextUtils.isEmpty(title)) {
            mBinding.tvOrderTitle.visibility = View.GONE
        } else {
            mBinding.tvOrderTitle.visibility = View.VISIBLE
            mBinding.tvOrderTitle.text = title
        }
        if (TextUtils.isEmpty(desc)) {
            mBinding.tvDesc.visibility = View.GONE
        } else {
            mBinding.tvDesc.visibility = View.VISIBLE
            mBinding.tvDesc.text = desc
        }
        context?.let {
            // The highlight colour is resolved through ContextCompat.getColor from a ColorIds entry.
            // The colour fields below go through the same call.
            mBinding.tvDesc.setHighlightColor(ContextCompat.getColor(it,ColorIds.desc_highlight))
        }

        // LinkMovementMethod makes any ClickableSpan inside desc respond to taps, and the
        // highlight colour set above is what these spans use when pressed.
        mBinding.tvDesc.movementMethod = LinkMovementMethod.getInstance()
        // An empty confirmText keeps the label from the layout, whereas an empty cancelText hides
        // the cancel button, leaving a single-button dialog.
        if (!TextUtils.isEmpty(confirmText)) mBinding.btnConfirm.text = confirmText
        if (!TextUtils.isEmpty(cancelText)) {
            mBinding.btnCancel.text = cancelText
        } else {
            mBinding.btnCancel.visibility = View.GONE
        }

        // Without a context the colours cannot be resolved, so all six colour overrides are
        // skipped together.
        if (context != null) {
            descColor?.let {
                if (it != -1){
                    mBinding.tvDesc.setTextColor(ContextCompat.getColor(requireContext(), it))
                }
            }
            titleColor?.let {
                if (it != -1){
                    mBinding.tvOrderTitle.setTextColor(ContextCompat.getColor(requireContext(), it))
                }
            }
            confirmTextColor?.let {
                if (it != -1){
                    mBinding.btnConfirm.setTextColor(ContextCompat.getColor(requireContext(), it))
                }
            }
            confirmBgColor?.let {
                if (it != -1){
                    mBinding.btnConfirm.delegate.setBackgroundColor(ContextCompat.getColor(requireContext(), it))
                }
            }
            cancelTextColor?.let {
                if (it != -1){
                    mBinding.btnCancel.setTextColor(ContextCompat.getColor(requireContext(), it))
                }
            }
            cancelBgColor?.let {
                if (it != -1){
                    mBinding.btnCancel.delegate.setBackgroundColor(ContextCompat.getColor(requireContext(), it))
                }
            }
        }
        descFontSize?.let {
            if (it != -1){
                // Sizes are read as dp, so 14 gives the same physical size on any screen density.
                mBinding.tvDesc.setTextSize(TypedValue.COMPLEX_UNIT_DIP,it.toFloat())
            }
        }
        titleFontSize?.let {
            if (it != -1){
                mBinding.tvOrderTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP,it.toFloat())
            }
        }
        //描述文字多颜色、大小处理
        descTextAttribute?.let {
            // The spans replace the plain desc set above; for example, desc "Total 12 items" with
            // startIndex 6 and endIndex 8 recolours and resizes only "12". Both indices must lie
            // within desc, because setSpan throws for a range outside the text.
            if (!TextUtils.isEmpty(desc) && context!=null) {
                val spannableString = SpannableString(desc)
                // The true flag makes textSize a dp value, matching descFontSize.
                val sizeSpan = AbsoluteSizeSpan(it.textSize, true)
                val colorSpan =
                    ForegroundColorSpan(ContextCompat.getColor(requireContext(), it.textColor))
                spannableString.setSpan(
                    colorSpan,
                    it.startIndex,
                    it.endIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableString.setSpan(
                    sizeSpan,
                    it.startIndex,
                    it.endIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                mBinding.tvDesc.visibility = View.VISIBLE
                mBinding.tvDesc.text = spannableString
            }
        }
    }

    /**
     * All four fields default to 0. textColor is resolved through ContextCompat.getColor like the
     * other colours.
     */
    class DialogDescTextAttribute() : Parcelable {
        var textSize:Int = 0
        var textColor:Int = 0
        var startIndex:Int = 0
        var endIndex:Int = 0

        constructor(parcel: Parcel) : this() {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<DialogDescTextAttribute> {
            override fun createFromParcel(parcel: Parcel): DialogDescTextAttribute {
                return DialogDescTextAttribute(parcel)
            }

            override fun newArray(size: Int): Array<DialogDescTextAttribute?> {
                return arrayOfNulls(size)
            }
        }

    }
}
