/*
 * Shows a bottom-anchored list of ConditionKeyValue choices and hands the picked item and its
 * position to a callback. Launcher.show builds the fragment, gives it the list and the button
 * flag, and shows it. Callers then attach the callback with setListener. With buttons, tapping a
 * row only highlights it and Confirm reports the choice. Without buttons, tapping a row reports it
 * and closes the dialog at once. selectedIndex drives both the row text colour and the item passed
 * to the listener.
 */
package com.synonor.authentication.fragment

import android.graphics.Point
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvonor.app.caa.R
import com.synonor.common.entity.ConditionKeyValue
import com.synonor.authentication.databinding.FragmentDialogBottomDialogBinding
import com.synonor.authentication.databinding.ItemBottomDialogListBinding
import app.util.DensityUtil
import app.util.ToastUtils
import app.base.view.getBinding
import app.base.view.withBinding

internal class BottomDialogDialogFragment : DialogFragment() {

    private lateinit var binding: FragmentDialogBottomDialogBinding
    //用以标记当前所在位置，既用户做的选择，此处默认为-1，既未选择
    private val noSelection = -1
    /**
     * Index of the highlighted row. It starts at 0, so the first row is preselected when buttons
     * show; onCreate changes it to noSelection when they don't.
     */
    private var selectedIndex = 0
    /**
     * Set by Launcher.show before the dialog is shown; onViewCreated hands it to the adapter.
     */
    private var items: List<ConditionKeyValue> = ArrayList()
    /**
     * When non-null, Confirm has something to report. It is filled in onViewCreated from
     * selectedIndex, or on each row tap.
     */
    private var selectedItem: ConditionKeyValue? = null
    private var showButtons = true

    /**
     * Defaults to a no-op, so a choice made before setListener is called is dropped.
     */
    private var listener: ((item: ConditionKeyValue, position: Int) -> Unit) = { _, _ -> }

    companion object Launcher {
        fun show(
            mFragmentManager: FragmentManager,
            tag: String,
            list: List<ConditionKeyValue>,
            showButtons: Boolean = true
        ): BottomDialogDialogFragment {
            // Both fields are assigned before show commits the fragment, so onCreate and
            // onViewCreated can read them.
            return BottomDialogDialogFragment().apply {
                //使用语法糖
                items = list
                this.showButtons = showButtons
                show(mFragmentManager, tag)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //设置主题及风格
        setStyle(
            STYLE_NO_TITLE,
            R.style.BottomDialogStyle
        ) //style id
        arguments
        // Without buttons, no row is preselected. For example, showButtons false gives -1, so no
        // row is coloured and selectedItem stays null.
        selectedIndex = if (showButtons) selectedIndex else noSelection
        // A dialog the system rebuilds (rotation, restore) has no list and no listener, so it
        // closes at once.
        if (savedInstanceState != null) dismiss()
    }

    fun setListener(newListener: (item: ConditionKeyValue, position: Int) -> Unit) {
        listener = newListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDialogBottomDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Window attributes are set in onStart because the dialog window exists by then.
        dialog?.window?.apply {
            val layoutParams = attributes
            layoutParams.gravity = Gravity.BOTTOM
            val display = windowManager.defaultDisplay
            val point = Point()
            display.getSize(point) //获取全屏幕的大小
            if (showButtons) {
                // With buttons and more than two items, the height is capped at 3.5 rows of 60dp.
                // For example, if dpToPx(60f) returns 180, the height becomes 630. Otherwise the
                // layout's own height stands.
                if (items.size > 2) {
                    layoutParams.height = (DensityUtil.dpToPx(60f) * 3.5).toInt()
                }
            }
            // The width is the full display width, so the sheet spans the screen.
            layoutParams.width = point.x
            attributes = layoutParams
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The Cancel/Confirm row is hidden in no-button mode, where a row tap completes the choice
        // by itself.
        binding.clButton.visibility = if (showButtons) View.VISIBLE else View.GONE
        binding.tvCancel.setOnClickListener { onCancelClicked(it) }
        binding.tvDetermine.setOnClickListener { onConfirmClicked(it) }
        binding.rvJointlyOrganizeEventFD.adapter = object : BaseQuickAdapter<ConditionKeyValue, BaseViewHolder>(
            R.layout.item_bottom_dialog_list
        ) {
            // Attaches an ItemBottomDialogListBinding to each holder so that convert can fetch it
            // with getBinding.
            override fun onCreateDefViewHolder(
                parent: ViewGroup,
                viewType: Int
            ): BaseViewHolder = super.onCreateDefViewHolder(parent, viewType).withBinding { ItemBottomDialogListBinding.bind(it) }

            override fun convert(holder: BaseViewHolder, item: ConditionKeyValue) {
                val dataBinding = holder.getBinding<ItemBottomDialogListBinding>()
                dataBinding.tvBottomDialogList.text = item.show
                this@BottomDialogDialogFragment.context?.let {
                    dataBinding.tvBottomDialogList.setTextColor(
                        if (selectedIndex == getItemPosition(item)) {
                            ContextCompat.getColor(it, R.color.item_selected)
                        } else {
                            ContextCompat.getColor(it, R.color.item_normal)
                        }
                    )
                }
            }
        }.apply {
            setOnItemClickListener { adapter, view, position ->
                this@BottomDialogDialogFragment.onItemClicked(
                    this,
                    view,
                    position
                )
            }
            setList(items)
        }

        // Preselects the item at selectedIndex so Confirm works without a tap. This is skipped for
        // an empty list, where items[0] would throw.
        if (selectedIndex != noSelection) {
            if (items.isNotEmpty()) {
                selectedItem = items[selectedIndex]
            }
        }
    }

    private fun onConfirmClicked(view: View) {
        // If nothing is chosen, Confirm shows a toast and the dialog stays open.
        selectedItem?.let {
            listener(it, selectedIndex)
            dismiss()
        } ?: ToastUtils.show("请选择")
    }

    private fun onCancelClicked(view: View) {
        dismiss()
    }

    private fun onItemClicked(
        adapter: BaseQuickAdapter<ConditionKeyValue, BaseViewHolder>,
        view: View?,
        position: Int
    ) {
        selectedIndex = position
        // Reads from items, the same list given to the adapter, so the positions line up.
        selectedItem = items[position]
        if (showButtons) {
            // Button mode only redraws, moving the colour to the tapped row; the choice waits for
            // Confirm.
            adapter.notifyDataSetChanged()
        } else {
            // selectedItem was assigned just above, so the !! cannot fail here.
            listener(selectedItem!!, selectedIndex)
            dismiss()
        }
    }
}
