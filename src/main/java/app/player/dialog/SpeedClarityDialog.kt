/*
 * Restyles the vertical speed and clarity picker: the list, selected index and selection callback
 * go to the superclass and are kept in overriding properties. initWheelView adds the app's
 * backgrounds and confirm color after the superclass builds the wheel.
 */
package app.player.dialog

import android.content.Context
import com.lanvonor.app.caa.R
import androidx.core.content.ContextCompat
import com.synonor.video.widget.dialog.VerticalSpeedClarityDialog

class SpeedClarityDialog : VerticalSpeedClarityDialog {

  override val list: List<String>

  override val selectedIndex: Int

  override val callBack: (String) -> Unit

  constructor(
      context: Context, list: List<String>,
      selectedIndex: Int,
      callBack: (String) -> Unit
  ) : super(context,list, selectedIndex, callBack) {
      this.list = list
      this.selectedIndex = selectedIndex
      this.callBack = callBack
  }

  override fun initWheelView() {
    // Colors are applied after the super call so they replace the superclass defaults.
    super.initWheelView()
    binding.root.setBackgroundResource(R.drawable.bg_vertical_dialog)
      binding.relativeLayout.setBackgroundColor( ContextCompat.getColor(context,  R.color.dialog_secondary_background))
      binding.linearLayout.setBackgroundColor( ContextCompat.getColor(context,  R.color.dialog_background))
      binding.tvOk.setTextColor( ContextCompat.getColor(context,  R.color.dialog_confirm_text))
  }

}
