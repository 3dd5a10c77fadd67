/*
 * Restyles the vertical more-settings dialog from the video widget library. The constructor
 * forwards the play-speed flag and four item callbacks to the superclass and also stores them in
 * its own overriding properties. updatePlaySpeedVisibility lets the superclass run first, then
 * applies this app's background, text colors and top icons, and forces the HD item visible.
 */
package app.player.dialog

import android.content.Context
import android.view.View
import com.lanvonor.app.caa.R
import androidx.core.content.ContextCompat
import com.synonor.video.widget.dialog.VerticalMoreSettingDialog

open class MoreSettingDialog : VerticalMoreSettingDialog {

   /**
    * Passed to the superclass and returned by isHidePlaySpeed.
    */
   final override val hidePlaySpeed: Boolean

   final override val playSpeedCallBack: () -> Unit

   final override val touPingCallBack: () -> Unit

   final override val hDCallBack: () -> Unit

   final override val reportCallBack: () -> Unit

   constructor(
       hidePlaySpeed: Boolean, context: Context,
       playSpeedCallBack: () -> Unit,
       touPingCallBack: () -> Unit,
       hDCallBack: () -> Unit,
       reportCallBack: () -> Unit) : super(hidePlaySpeed, context, playSpeedCallBack, touPingCallBack, hDCallBack, reportCallBack) {
        this.hidePlaySpeed = hidePlaySpeed
       this.playSpeedCallBack = playSpeedCallBack
       this.touPingCallBack = touPingCallBack
       this.hDCallBack = hDCallBack
       this.reportCallBack = reportCallBack

   }

   /**
    * Styling follows the super call so it replaces whatever the superclass set, including the HD
    * item's visibility.
    */
   override fun updatePlaySpeedVisibility() {
       super.updatePlaySpeedVisibility()
       binding.root.setBackgroundResource(R.drawable.bg_vertical_dialog)
       binding.tvHd.visibility = View.VISIBLE
       binding.tvHd.setTextColor(ContextCompat.getColor(getContext(), R.color.dialog_text_color))
       binding.tvHd.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_dialog_hd, 0, 0)
       binding.tvPlaySpeed.setTextColor(ContextCompat.getColor(getContext(), R.color.dialog_text_color))
       binding.tvPlaySpeed
            .setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_dialog_play_speed, 0, 0)
       binding.tvTouPing.setTextColor(ContextCompat.getColor(getContext(), R.color.dialog_text_color))
       binding.tvTouPing
            .setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_dialog_tou_ping, 0, 0)
       binding.tvReport.setTextColor(ContextCompat.getColor(getContext(), R.color.dialog_text_color))
       binding.tvReport
            .setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_dialog_report, 0, 0)
       binding.tvCancel.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.dialog_secondary_background))
       binding.tvCancel.setTextColor(ContextCompat.getColor(getContext(), R.color.dialog_text_color))
   }

    /**
     * Java-style accessor for the flag given to the constructor.
     */
    fun isHidePlaySpeed(): Boolean {
        return hidePlaySpeed
    }
}
