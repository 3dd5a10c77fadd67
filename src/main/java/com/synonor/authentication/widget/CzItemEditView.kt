/*
 * Builds a form row from a title, an EditText and a divider inside a ConstraintLayout, inflating a
 * horizontal or vertical layout chosen by the orientation attribute. The init block reads the
 * styled attributes in a fixed order. Orientation comes first because it picks the layout, and
 * padding is read before the content view is set up. The values are then applied through the
 * private setters. Child views are looked up lazily in the inflated layout, so none may be touched
 * before inflation. Every text change passes through an internal watcher that drops the read-only
 * style and then forwards the event to the public textWatcher.
 */
package com.synonor.authentication.widget

import android.content.Context
import android.content.res.Resources
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.picker.ColorIds
import res.Layouts
import res.Palette
import res.Styleables
import app.picker.ViewIds

/**
 * A null defStyleAttr is passed to ConstraintLayout as 0, meaning no default style attribute.
 */
class CzItemEditView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int? = null) :
    ConstraintLayout(context, attrs, defStyleAttr ?: 0) {
    private var itemView: View
    /**
     * 0 selects the horizontal layout and any other value selects the vertical one. The layout is
     * inflated only in init, so a later change affects only the padding branches in setTitleView
     * and setupContentView.
     */
    var orientation: Int = 0
    /**
     * 0 makes the content a focusable, typeable field. Any other value makes it non-focusable, so
     * taps reach the click listener instead. This value is only read in init.
     */
    var inputType = 0
    /**
     * External listener that receives every event forwarded by contentWatcher; null means none.
     */
    var textWatcher: TextWatcher? = null
    /**
     * Set by applyReadOnlyStyle and cleared by applyNormalStyle; afterTextChanged checks it.
     */
    private var contentLocked = false
    private val titleLazy = lazyTitleView()
    private val contentLazy = lazyContentView()
    private val dividerLazy = lazyDividerView()
    /**
     * Default of 10dp, replaced in init by the contentPadding attribute when that attribute is
     * non-negative.
     */
    private var contentPadding = 10f.dpToPx()
    private val dependent: Float = 1f.dpToPx()
    private var paddingStart = 15f.dpToPx().toInt()
    private var paddingEnd = 15f.dpToPx().toInt()

    /**
     * 设置监听
     */
    @Suppress("ControlFlowWithEmptyBody")
    private val contentWatcher: TextWatcher = object : TextWatcher {

        // Any text change, including setText from the content setters, resets the read-only
        // colours before the external watcher sees the change.
        override fun afterTextChanged(s: Editable?) {
            if (contentLocked) {
                applyNormalStyle()
            }
            textWatcher?.afterTextChanged(s)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            textWatcher?.beforeTextChanged(s, start, count, after)
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            textWatcher?.onTextChanged(s, start, before, count)
        }
    }

    init {
        // Each attribute below falls back to a sentinel (-1 or -1f) when absent, and the sentinel
        // leaves the current default untouched.
        val typedArray = context.obtainStyledAttributes(attrs, Styleables.CzItemEditView)
        val o = typedArray.getInt(Styleables.orientation, -1)
        if (o >= 0) {
            orientation = o
        }
        // The orientation must be known here, because it decides which layout is inflated and
        // attached to this view.
        if (orientation == 0) {
            itemView = LayoutInflater.from(context).inflate(Layouts.horizontalItem, this, true)
        } else {
            itemView = LayoutInflater.from(context).inflate(Layouts.verticalItem, this, true)
        }
        val type = typedArray.getInt(Styleables.inputType, -1)
        if (type >= 0) {
            inputType = type
        }
        // Read before setupContentView, which uses contentPadding for the content view's padding.
        val padding = typedArray.getDimension(Styleables.contentPadding, -1f)
        if (padding >= 0) {
            contentPadding = padding
        }
        // Only a non-empty title reaches setTitleView, so the removal branch there is never taken
        // from init.
        typedArray.getString(Styleables.title).takeIf { !it.isNullOrEmpty() }?.let {
            setTitleView(it)
            title = it
        }
        setupContentView(
            typedArray.getString(Styleables.content),
            typedArray.getString(Styleables.hint)
        )
        // A missing attribute gives -1, which falls into the else branch of setContentInputType
        // and keeps the layout's own input type.
        setContentInputType(typedArray.getInteger(Styleables.contentInputType, -1))
        setDividerShow(typedArray.getBoolean(Styleables.dividerShow, true))
        typedArray.getDimension(Styleables.dividerHeight, -1f).takeIf { it > -1f }?.let {
            setDividerHeight(it)
        }
        setContentEnable(typedArray.getBoolean(Styleables.contentEnable, true))
        val maxLength = typedArray.getInt(Styleables.maxLength, -1)
        if (maxLength > -1) {
            // Replaces any filters already on the field with a single length limit; for example, a
            // maxLength of 11 stops input at 11 characters.
            contentView.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
        }
        if (inputType == 0) {
            contentView.isFocusable = true
            contentView.isFocusableInTouchMode = true
            contentView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        } else {
            contentView.isFocusable = false
            contentView.isFocusableInTouchMode = false
            // The end icon is shown unless showEndIcon is explicitly false.
            if (typedArray.getBoolean(Styleables.showEndIcon, true)) {
                contentView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0, 0,
                    ColorIds.endIcon, 0
                )
            } else {
                contentView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            }

        }

        // The TypedArray is released only after every attribute has been read.
        typedArray.recycle()
    }

    /**
     * Sets the title's padding for the current orientation, then applies the text colour and a
     * 15sp size in both branches.
     */
    private fun setTitleView(title: String) {
        if (title.isEmpty()) {
            removeView(titleView)
        } else {
            ensureLayoutParams(titleView)
            if (orientation == 0) {
                titleView.setPadding(paddingStart, 0, 0, 0)
            } else {
                titleView.setPadding(paddingStart, 14f.dpToPx().toInt(), paddingEnd, 0)
            }
        }
        titleView.setTextColor(ContextCompat.getColor(context, Palette.textColor))
        titleView.textSize = 15f
    }

    var title: String
        get() = titleView.text.toString().trim()
        set(value) {
            titleView.text = value
        }
    val titleView: TextView
        get() = titleLazy.value

    val contentView: EditText
        get() = contentLazy.value

    /**
     * Adds contentWatcher each time it is called, so calling it twice would forward every text
     * event twice.
     */
    fun setupContentView(text: String?, hint: String?) {
        ensureLayoutParams(contentView)
        if (orientation == 0) {
            contentView.setPadding(contentPadding.toInt(), 0, paddingEnd, 0)
        } else {
            contentView.setPadding(
                paddingStart, contentPadding.toInt(), paddingEnd, 14f.dpToPx().toInt()
            )
        }
        if (text.isNullOrEmpty().not()) {
            contentView.setText(text)
        }
        if (hint.isNullOrEmpty().not()) {
            contentView.hint = hint
        }
        contentView.background = null
        contentView.setTextColor(ContextCompat.getColor(context, Palette.textColor))
        contentView.setHintTextColor(ContextCompat.getColor(context, Palette.hintColor))
        contentView.textSize = 13f
        contentView.addTextChangedListener(contentWatcher)
    }

    var content: String
        get() = contentView.text.toString().trim()
        set(value) {
            contentView.setText(value)
        }

    private val dividerView: View
        get() = dividerLazy.value

    /**
     * Unlike the other callers of ensureLayoutParams, this method assigns the returned params back
     * to the view so that the new height takes effect.
     */
    private fun setDividerHeight(height: Float) {
        val layoutParams = ensureLayoutParams(dividerView)
        layoutParams.height = height.toInt()
        dividerView.layoutParams = layoutParams
    }

    private fun setDividerShow(show: Boolean) {
        val layoutParams = ensureLayoutParams(dividerView)
        dividerView.setBackgroundColor(ContextCompat.getColor(context, Palette.dividerColor))
        dividerView.visibility = if (show) VISIBLE else GONE
    }

    private fun setContentInputType(inputType: Int) {
        // 1 gives integers, 2 gives decimals, 3 gives an e-mail address; any other value changes
        // nothing.
        when (inputType) {
            1 -> contentView.inputType = InputType.TYPE_CLASS_NUMBER
            2 -> contentView.inputType =
                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            3 -> contentView.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            else -> Unit
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
    }

    fun setContentNotModify(content: String?) {
        setHaveContentNotModify(content)
    }

    /**
     * Disables the EditText and this whole row together.
     */
    fun setContentEnable(enable: Boolean) {
        contentView.isEnabled = enable
        isEnabled = enable
    }

    fun setContentEnableFalse(content: String?) {
        contentView.setText(content)
        setContentEnable(false)
    }

    /**
     * Editing is allowed only when there is no content. For example, "abc" disables the row, while
     * null or "" enables it.
     */
    fun setHaveContentNotModify(content: String?) {
        contentView.setText(content)
        setContentEnable(content.isNullOrEmpty())
    }

    /**
     * Also set on the EditText so that taps on the content reach the same listener, including when
     * the content is non-focusable.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(l)
        contentView.setOnClickListener(l)
    }

    /**
     * Empty content always enables the field; otherwise the enabled state is the noEnable value
     * exactly as passed.
     */
    fun setContentText(content: String?, noEnable: Boolean) {
        contentView.setText(content)
        if (content.isNullOrEmpty()) {
            setContentEnable(true)
        } else {
            setContentEnable(noEnable)
        }
    }

    /**
     * 样式
     */
    fun applyReadOnlyStyle() {
        // Stays in effect only until the next text change, when contentWatcher calls
        // applyNormalStyle.
        contentLocked = true

        val black = ContextCompat.getColor(context, Palette.highlightColor)
        contentView.setTextColor(black)
        contentView.setHintTextColor(black)
        dividerView.setBackgroundColor(black)
    }

    fun applyNormalStyle() {
        contentLocked = false

        val divider = ContextCompat.getColor(context, Palette.dividerColor)
        val content = ContextCompat.getColor(context, Palette.textColor)
        val hint = ContextCompat.getColor(context, Palette.hintColor)
        contentView.setTextColor(content)
        contentView.setHintTextColor(hint)
        dividerView.setBackgroundColor(divider)
    }

    /**
     * 工具方法
     */
    fun Float.dpToPx(): Float {
        // Uses the system display density, so at density 2.0 a value of 10dp becomes 20.5, which
        // toInt callers truncate to 20px.
        val scale = Resources.getSystem().displayMetrics.density
        return (this * scale + 0.5f)
    }

    /**
     * Returns the view's existing ConstraintLayout params, or a default or converted copy when
     * they are missing or rejected. The result is not attached to the view; callers must assign it
     * themselves.
     */
    fun ensureLayoutParams(view: View): LayoutParams {
        val layoutParams = view.layoutParams as? LayoutParams
        return when {
            layoutParams == null -> generateDefaultLayoutParams()
            checkLayoutParams(layoutParams).not() ->
                (generateLayoutParams(layoutParams) as LayoutParams)

            else -> layoutParams
        }
    }

    fun lazyTitleView() = lazy {
        itemView.findViewById<TextView>(ViewIds.title)
    }

    fun lazyDividerView() = lazy {
        itemView.findViewById<View>(ViewIds.divider)
    }

    /**
     * 内容
     */
    fun lazyContentView() = lazy {
        itemView.findViewById<EditText>(ViewIds.content).apply {
            // Gives each instance's EditText its own id rather than the id shared from the layout,
            // so several rows in one hierarchy do not collide on saved state.
            id = generateViewId()
        }
    }

    companion object
}
