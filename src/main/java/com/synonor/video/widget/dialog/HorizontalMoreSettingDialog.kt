/*
 * Shows a right-side panel, half the screen wide, with three action buttons (tou ping, report,
 * picture-in-picture) and three single-choice lists for aspect ratio, play speed and play mode.
 * Each button runs its callback and then closes the dialog. A list tap marks the tapped value as
 * selected and passes it to its callback, but the dialog stays open so the user can change several
 * settings. onCreate fills the lists from VideoPlayerOptions and preselects the values passed in,
 * then wires the buttons. onStart sets placement, size and cancel behaviour every time the dialog
 * is shown.
 */
package com.synonor.video.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.synonor.video.databinding.DialogVideoHorizontalMoreBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import match.StringTabAdapter
import app.player.VideoPlayerOptions
import res.DialogResources
import app.util.ScreenUtils

class HorizontalMoreSettingDialog(
    private val hidePlayOptions: Boolean,
    context: Context,
    private val touPingCallBack: () -> Unit,
    private val reportCallBack: () -> Unit,
    private val pictureCallBack: () -> Unit,
    private val speedSelect: String,
    private val playSpeedCallBack: (String) -> Unit,
    private val screenSelect: String,
    private val screenCallBack: (String) -> Unit,
    private val playType: String,
    private val playTypeCallBack: (String) -> Unit
) : Dialog(context, DialogResources.sideDialogTheme) {


    /**
     * The first access inflates the layout and sets it as the content view. That first access is
     * in setupViews during onCreate, so it must not happen before the dialog is created.
     */
    private val binding by lazy {
        DialogVideoHorizontalMoreBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    private fun onTouPingClick(v: View) {
        touPingCallBack.invoke()
        dismiss()
    }

    private fun onReportClick(v: View) {
        reportCallBack.invoke()
        dismiss()
    }

    private fun onPictureInPictureClick(v: View) {
        pictureCallBack.invoke()
        dismiss()
    }

    private fun onScreenSizeItemClick(
        adapter: StringTabAdapter, baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int
    ) {
        // The value is read from the adapter's own list at the tapped position, so the callback
        // receives exactly the string shown. Position must be a valid index into that list.
        adapter.setSelectedValue(adapter.data[position])
        screenCallBack.invoke(adapter.data[position])
    }

    private fun onPlaySpeedItemClick(
        adapter: StringTabAdapter, baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int
    ) {
        adapter.setSelectedValue(adapter.data[position])
        playSpeedCallBack.invoke(adapter.data[position])
    }

    private fun onPlayTypeItemClick(
        adapter: StringTabAdapter, baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int
    ) {
        adapter.setSelectedValue(adapter.data[position])
        playTypeCallBack.invoke(adapter.data[position])
    }

    private fun bindClickListeners() {
        binding.touPing.setOnClickListener { onTouPingClick(it) }
        binding.report.setOnClickListener { onReportClick(it) }
        binding.pictureInPicture.setOnClickListener { onPictureInPictureClick(it) }
    }

    private fun setupViews() {
        // Speed and play type rows keep their space but are hidden when requested
        if (hidePlayOptions) {
            binding.linPlaySpeed.visibility = View.INVISIBLE
            binding.linPlaySpeedLine.visibility = View.INVISIBLE
            binding.linPlayType.visibility = View.INVISIBLE
            binding.linPlayTypeLine.visibility = View.INVISIBLE
        } else {
            binding.linPlaySpeed.visibility = View.VISIBLE
            binding.linPlaySpeedLine.visibility = View.VISIBLE
            binding.linPlayType.visibility = View.VISIBLE
            binding.linPlayTypeLine.visibility = View.VISIBLE
        }

        val options = VideoPlayerOptions

        val screenSizeAdapter = StringTabAdapter(options.aspectRatioNames)
        binding.recyclerViewScreenSize.adapter = screenSizeAdapter
        // This marks the caller's current value before any tap. For example, a screenSelect equal
        // to one of aspectRatioNames starts as the selected tab.
        screenSizeAdapter.setSelectedValue(screenSelect)
        screenSizeAdapter.setOnItemClickListener { baseAdapter, view, position ->
            onScreenSizeItemClick(screenSizeAdapter, baseAdapter, view, position)
        }

        val playSpeedAdapter = StringTabAdapter(options.speedNamesAsc)
        binding.recyclerViewPlaySpeed.adapter = playSpeedAdapter
        playSpeedAdapter.setSelectedValue(speedSelect)
        playSpeedAdapter.setOnItemClickListener { baseAdapter, view, position ->
            onPlaySpeedItemClick(playSpeedAdapter, baseAdapter, view, position)
        }

        val playTypeAdapter = StringTabAdapter(options.playModeNames)
        binding.recyclerViewPlayType.adapter = playTypeAdapter
        playTypeAdapter.setSelectedValue(playType)
        playTypeAdapter.setOnItemClickListener { baseAdapter, view, position ->
            onPlayTypeItemClick(playTypeAdapter, baseAdapter, view, position)
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
        bindClickListeners()
    }

    public override fun onStart() {
        super.onStart()
        // These calls are in onStart rather than onCreate, so they run again each time the dialog
        // is shown.
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        val window = window
        window?.setGravity(Gravity.END)
        // Width is integer half of the screen width; for example, 2401 px gives 1200 px. Height
        // fills the screen. Gravity END pins the panel to the trailing edge.
        window?.setLayout(ScreenUtils.getScreenWidth() / 2, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
