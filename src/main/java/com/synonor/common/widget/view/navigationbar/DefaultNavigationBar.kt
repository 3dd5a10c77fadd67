package com.synonor.common.widget.view.navigationbar

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.lanvonor.app.caa.R
import com.synonor.common.databinding.PlatformMainToolbarLayoutBinding

/**
 * The title bar put above an activity's content: back button (finishes the activity unless another
 * listener is set), centred title, right icon or text. Built with [Builder] after setContentView.
 */
class DefaultNavigationBar private constructor(builder: Builder) {
    private val binding = PlatformMainToolbarLayoutBinding.inflate(LayoutInflater.from(builder.activity))
    val navigationView: View = binding.root
    val titleTextView: TextView = binding.tvToolbarTitle
    val rightTextView: TextView = binding.tvRightText
    val leftTextView: TextView = binding.tvLeftText

    init {
        val activity = builder.activity
        binding.tvToolbarTitle.text = builder.title
        binding.btBack.visibility = if (builder.showBack) View.VISIBLE else View.GONE
        binding.tvLeftText.text = builder.leftText
        binding.llLeft.setOnClickListener { builder.leftClick?.invoke(it) ?: activity.finish() }
        if (builder.rightIcon != 0) {
            binding.ivRightBt.setImageResource(builder.rightIcon)
            binding.ivRightBt.visibility = View.VISIBLE
            binding.ivRightBt.setOnClickListener { builder.rightClick?.invoke(it) }
        }
        if (!builder.rightText.isNullOrEmpty()) {
            binding.tvRightText.text = builder.rightText
            binding.tvRightText.visibility = View.VISIBLE
            binding.tvRightText.setOnClickListener { builder.rightClick?.invoke(it) }
        }
        builder.backgroundColor?.let { navigationView.setBackgroundColor(it) }
        if (builder.backIcon != 0) binding.btBack.setImageResource(builder.backIcon)
        navigationView.findViewById<View>(R.id.viewLine).visibility = if (builder.showDivider) View.VISIBLE else View.GONE
        navigationView.visibility = if (builder.visible) View.VISIBLE else View.GONE
        attach(activity)
    }

    /** Puts the bar above the activity's layout, in a vertical LinearLayout that takes its place. */
    private fun attach(activity: Activity) {
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        val page = content.getChildAt(0)
        // Built before the screen's layout: the bar goes above the content frame, so setContentView keeps it.
        val frame = content.parent as? LinearLayout
        if (page == null && frame != null) return frame.addView(navigationView, frame.indexOfChild(content))
        val column = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
        column.addView(navigationView)
        if (page != null) {
            content.removeView(page)
            column.addView(page, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        }
        content.addView(column, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // A page added later (a fragment put straight into android.R.id.content) also goes below the bar.
        if (page == null) content.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View?, child: View?) {
                if (child != null && child !== column) content.post {
                    content.removeView(child)
                    column.addView(child, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
                }
            }

            override fun onChildViewRemoved(parent: View?, child: View?) {}
        })
    }

    class Builder(val activity: Activity) {
        internal var title: String? = null
        internal var leftText: String? = null
        internal var rightText: String? = null
        internal var rightIcon = 0
        internal var showBack = true
        internal var visible = true
        internal var showDivider = true
        internal var backIcon = 0
        internal var backgroundColor: Int? = null
        internal var leftClick: ((View) -> Unit)? = null
        internal var rightClick: ((View) -> Unit)? = null

        fun setTitle(title: String?) = apply { this.title = title }
        fun setLeftText(text: String?) = apply { leftText = text }
        fun setShowBack(show: Boolean) = apply { showBack = show }
        fun setBackVisible(show: Boolean) = setShowBack(show)
        fun setNormalBackIcon(resId: Int) = apply { backIcon = resId }
        fun setShowDivider(show: Boolean) = apply { showDivider = show }
        fun setVisible(show: Boolean) = apply { visible = show }
        fun setLineVisible(show: Boolean) = setShowDivider(show)
        fun setNormalBackIcon(show: Boolean) = setShowBack(show)
        fun setLeftClickListener(listener: (View) -> Unit) = apply { leftClick = listener }
        fun setBackClickListener(listener: (View) -> Unit) = setLeftClickListener(listener)
        fun setRightIcon(resId: Int) = apply { rightIcon = resId }
        fun setMenuIcon(resId: Int) = setRightIcon(resId)
        fun setRightText(text: String?) = apply { rightText = text }
        fun setRightClickListener(listener: (View) -> Unit) = apply { rightClick = listener }
        fun setRightClick(listener: (View) -> Unit) = setRightClickListener(listener)
        fun setMenuClickListener(listener: (View) -> Unit) = setRightClickListener(listener)

        /** A colour value for the bar's background. */
        fun setBackground(color: Int) = apply { backgroundColor = color }

        fun build() = DefaultNavigationBar(this)
        fun create() = build()
        fun builder() = build()
    }
}
