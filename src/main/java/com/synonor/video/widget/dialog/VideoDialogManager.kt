/*
 * Keeps one lazily built instance of each player dialog (speed, clarity, more settings and related
 * suggestions) and shows it on request. Each show method builds its dialog only while the matching
 * field is null. It then calls show() only when the dialog is not already showing, so repeat calls
 * reuse the first instance and the arguments it was built with. The more-settings dialog built in
 * showHorizontalMoreDialog opens the speed and clarity pickers from its own action lambdas, and it
 * creates those pickers on their first tap as well. AppConfig.platformCode() decides between two
 * dialog classes at each build, and dismissAll hides every dialog while keeping the references.
 */
package com.synonor.video.widget.dialog

import android.content.Context
import com.synonor.video.bean.MatchListBean
import app.player.VideoPlayerOptions
import app.player.dialog.MoreSettingDialog
import app.player.dialog.SpeedClarityDialog
import app.config.AppConfig

class VideoDialogManager {
    //竖屏
    private var verticalClarityDialog: VerticalSpeedClarityDialog? = null
    /**
     * Holds the clarity picker, built from the qualityNames list and opened by the third action of
     * that same dialog.
     */
    private var verticalSpeedDialog: VerticalSpeedClarityDialog? = null
    /**
     * Built and shown by showHorizontalMoreDialog.
     */
    private var verticalMoreSettingDialog: VerticalMoreSettingDialog? = null
    /**
     * Built and shown by showVerticalMoreSettingDialog.
     */
    private var horizontalMoreSettingDialog: HorizontalMoreSettingDialog? = null
    private var horizontalSpeedDialog: HorizontalSpeedClarityDialog? = null
    private var horizontalClarityDialog: HorizontalSpeedClarityDialog? = null
    private var relatedSuggestionDialog: RelatedSuggestionDialog? = null


    /**
     * Dismisses each dialog that has been built, and the safe calls skip null fields. The fields
     * are not cleared, so the next show call reuses the same instance with its original arguments.
     */
    fun dismissAll() {
        verticalClarityDialog?.dismiss()
        verticalSpeedDialog?.dismiss()
        verticalMoreSettingDialog?.dismiss()
        horizontalMoreSettingDialog?.dismiss()
        horizontalSpeedDialog?.dismiss()
        horizontalClarityDialog?.dismiss()
        relatedSuggestionDialog?.dismiss()
    }

    /**
     * The dialog is built on the first call only, so select, list and callBack from later calls
     * are not applied to the cached dialog.
     */
    fun showHorizontalClarityDialog(
        context: Context,
        select: String,
        list: List<String>,
        callBack: (String) -> Unit
    ) {
        if (horizontalClarityDialog == null)
            horizontalClarityDialog =
                HorizontalSpeedClarityDialog(context, select, list, callBack)
        // Skipping show() while the dialog is visible means a repeated call leaves it as it is.
        if (horizontalClarityDialog != null && !horizontalClarityDialog!!.isShowing) {
            horizontalClarityDialog?.show()
        }
    }

    /**
     * Builds into verticalMoreSettingDialog and wires the speed, touPingCallBack and clarity
     * actions. The whole build runs once, so the speedSelect, clarity and callbacks captured here
     * stay those of the first call.
     */
    fun showHorizontalMoreDialog(
        hasHd: Boolean,
        context: Context,
        speedSelect: String,
        speedCallBack: (String) -> Unit,
        touPingCallBack: () -> Unit,
        clarity: String,
        clarityCallBack: (String) -> Unit
    ) {
        //竖屏更多设置弹窗
        if (verticalMoreSettingDialog == null) {
            // When platformCode() is "1003", a MoreSettingDialog is built with the three action
            // lambdas and an empty trailing lambda. Any other code builds a
            // VerticalMoreSettingDialog with the same actions and an empty fourth lambda.
            verticalMoreSettingDialog =
                if (AppConfig.platformCode() == "1003") {
                    MoreSettingDialog(
                        hasHd,
                        context,
                        {
                            //倍速
                            if (verticalClarityDialog == null) {
                                // Created on the first tap only and reused after that, so the
                                // selected index comes from the speedSelect of the call that built
                                // the outer dialog.
                                verticalClarityDialog =
                                    if (AppConfig.platformCode() == "1003") {
                                        // indexOf gives -1 when speedSelect is not in
                                        // speedNamesDesc; the first position is selected then.
                                        SpeedClarityDialog(
                                            context, VideoPlayerOptions.speedNamesDesc,
                                            VideoPlayerOptions.speedNamesDesc.indexOf(
                                                speedSelect
                                            ).coerceAtLeast(0)
                                        ) {
                                            // The name picked in the speed picker is passed
                                            // straight on to the caller's speedCallBack.
                                            speedCallBack(it)
                                        }
                                    } else {
                                        VerticalSpeedClarityDialog(
                                            context, VideoPlayerOptions.speedNamesDesc,
                                            VideoPlayerOptions.speedNamesDesc.indexOf(
                                                speedSelect
                                            ).coerceAtLeast(0)
                                        ) {
                                            speedCallBack(it)
                                        }
                                    }
                            }
                            // Unlike the top-level show methods, this path calls show() without
                            // checking isShowing.
                            verticalClarityDialog?.show()
                        },
                        {
                            //投屏
                            touPingCallBack()
                        },
                        {
                            //清晰度
                            if (verticalSpeedDialog == null) {
                                // Example: if clarity sits at position 2 of qualityNames, the
                                // picker opens with index 2, and the chosen name goes to
                                // clarityCallBack.
                                verticalSpeedDialog =
                                    if (AppConfig.platformCode() == "1003") {
                                        // As with speed, a clarity not among qualityNames
                                        // selects the first position.
                                        SpeedClarityDialog(
                                            context,
                                            VideoPlayerOptions.qualityNames,
                                            VideoPlayerOptions.qualityNames.indexOf(
                                                clarity
                                            ).coerceAtLeast(0)
                                        ) {
                                            clarityCallBack(it)
                                        }
                                    } else {
                                        VerticalSpeedClarityDialog(
                                            context,
                                            VideoPlayerOptions.qualityNames,
                                            VideoPlayerOptions.qualityNames.indexOf(
                                                clarity
                                            ).coerceAtLeast(0)
                                        ) {
                                            clarityCallBack(it)
                                        }
                                    }
                            }
                            // Shows the clarity picker on each tap of the third action, whether it
                            // was just created or cached.
                            verticalSpeedDialog?.show()
                        },
                    ) {
                    }
                } else {
                    // Same three actions as the "1003" branch, filling the same two picker fields.
                    // The only difference is the outer dialog class and where the empty lambda is
                    // passed.
                    VerticalMoreSettingDialog(
                        hasHd,
                        context,
                        {
                            // Same lazy speed picker as in the branch above, stored in
                            // verticalClarityDialog and reused on later taps.
                            if (verticalClarityDialog == null) {
                                verticalClarityDialog =
                                    if (AppConfig.platformCode() == "1003") {
                                        SpeedClarityDialog(
                                            context,
                                            VideoPlayerOptions.speedNamesDesc,
                                            VideoPlayerOptions.speedNamesDesc.indexOf(
                                                speedSelect
                                            ).coerceAtLeast(0)
                                        ) {
                                            speedCallBack(it)
                                        }
                                    } else {
                                        // Example: if speedSelect sits at position 3 of
                                        // speedNamesDesc, the picker opens with index 3.
                                        VerticalSpeedClarityDialog(
                                            context,
                                            VideoPlayerOptions.speedNamesDesc,
                                            VideoPlayerOptions.speedNamesDesc.indexOf(
                                                speedSelect
                                            ).coerceAtLeast(0)
                                        ) {
                                            speedCallBack(it)
                                        }
                                    }
                            }
                            verticalClarityDialog?.show()
                        },
                        {
                            //投屏
                            touPingCallBack()
                        },
                        {
                            // Same lazy clarity picker as in the branch above, stored in
                            // verticalSpeedDialog.
                            if (verticalSpeedDialog == null) {
                                verticalSpeedDialog =
                                    if (AppConfig.platformCode() == "1003") {
                                        SpeedClarityDialog(
                                            context,
                                            VideoPlayerOptions.qualityNames,
                                            VideoPlayerOptions.qualityNames.indexOf(
                                                clarity
                                            ).coerceAtLeast(0)
                                        ) {
                                            clarityCallBack(it)
                                        }
                                    } else {
                                        VerticalSpeedClarityDialog(
                                            context,
                                            VideoPlayerOptions.qualityNames,
                                            VideoPlayerOptions.qualityNames.indexOf(
                                                clarity
                                            ).coerceAtLeast(0)
                                        ) {
                                            clarityCallBack(it)
                                        }
                                    }
                            }
                            verticalSpeedDialog?.show()
                        },
                        {
                        },
                    )
                }
        }
        // Shown on this and every later call while it is hidden, including after dismissAll.
        if (verticalMoreSettingDialog != null && !verticalMoreSettingDialog!!.isShowing) {
            verticalMoreSettingDialog?.show()
        }
    }

    /**
     * Built once from the first data list and callBack, so lists passed in later calls do not
     * change the cached dialog.
     */
    fun showRelatedSuggestionDialog(
        context: Context,
        data: List<MatchListBean>,
        callBack: (MatchListBean) -> Unit
    ) {
        //相关视频推荐
        if (relatedSuggestionDialog == null)
            relatedSuggestionDialog = RelatedSuggestionDialog(context, data, callBack)
        if (relatedSuggestionDialog != null && !relatedSuggestionDialog!!.isShowing) {
            relatedSuggestionDialog?.show()
        }
    }

    /**
     * Works like showHorizontalClarityDialog but keeps its own field, so the speed and clarity
     * dialogs are cached and shown independently.
     */
    fun showHorizontalSpeedDialog(
        context: Context,
        speedSelect: String,
        list: List<String>,
        speedCallBack: (String) -> Unit
    ) {
        if (horizontalSpeedDialog == null)
            horizontalSpeedDialog =
                HorizontalSpeedClarityDialog(context, speedSelect, list, speedCallBack)
        if (horizontalSpeedDialog != null && !horizontalSpeedDialog!!.isShowing) {
            horizontalSpeedDialog?.show()
        }
    }

    /**
     * Builds into horizontalMoreSettingDialog and passes an empty lambda as its second action. The
     * selections (speedSelect, screenSelect and playType) and their callbacks are fixed by the
     * first call.
     */
    fun showVerticalMoreSettingDialog(
        hasHd: Boolean,
        context: Context,
        speedSelect: String,
        speedCallBack: (String) -> Unit,
        touPingCallBack: () -> Unit,
        pictureCallBack: () -> Unit,
        screenSelect: String,
        screenCallBack: (String) -> Unit,
        playType: String,
        playTypeCallBack: (String) -> Unit
    ) {
        if (horizontalMoreSettingDialog == null)
            horizontalMoreSettingDialog = HorizontalMoreSettingDialog(
                hasHd,
                context, touPingCallBack,
                {}, pictureCallBack,
                speedSelect, speedCallBack,
                screenSelect, screenCallBack,
                playType, playTypeCallBack
            )
        // Once built, the dialog is shown again on any later call while it is not visible.
        if (horizontalMoreSettingDialog != null && !horizontalMoreSettingDialog!!.isShowing) {
            horizontalMoreSettingDialog?.show()
        }
    }
}
