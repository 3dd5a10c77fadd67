package app.common

import android.content.ActivityNotFoundException
import android.content.Intent
import android.media.MediaCodecList
import android.net.Uri
import android.webkit.MimeTypeMap
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import app.player.PlayerTextUtils
import app.util.ApplicationHolder
import app.util.SpUtils
import app.util.StringUtils
import app.util.ToastUtils
import com.lanvonor.app.caa.R
import com.synonor.common.utils.DefaultPageUtils
import com.synonor.common.utils.DefaultPageUtils.DefaultPageBean
import com.synonor.common.utils.DefaultPageUtils.TYPE
import res.Drawables
import java.io.File

/** Small shared helpers of the screens. */
object CommonHelper {
	private const val KEY_READ_NEWS = "read_news_ids"

	@JvmField
	val instance: CommonHelper = this

	/** The empty and error pages of the types DefaultPageUtils has no entry for. */
	@JvmStatic
	fun getDefaultPageConfigs(): Map<TYPE, DefaultPageBean> = mapOf(
		TYPE.NO_SCORE to DefaultPageBean(Drawables.noData, "暂无成绩"),
		TYPE.CONTENT_OFFLINE to DefaultPageBean(Drawables.noData, "内容已下线"),
		TYPE.NO_SEARCH_RESULTS to DefaultPageBean(Drawables.noData, "暂无搜索结果"),
		TYPE.NO_PRODUCT to DefaultPageBean(Drawables.noData, "暂无商品"),
		TYPE.NO_QUERY_RESULTS to DefaultPageBean(Drawables.noData, "暂无查询结果"),
		TYPE.NO_MESSAGE to DefaultPageBean(Drawables.noData, "暂无消息"),
		TYPE.NO_COUPON to DefaultPageBean(Drawables.noData, "暂无优惠券"),
		TYPE.NO_ORDER to DefaultPageBean(Drawables.noData, "暂无订单"),
		TYPE.NO_DEVICES to DefaultPageBean(Drawables.noData, "暂无设备"),
		TYPE.NO_ADDRESS to DefaultPageBean(Drawables.noData, "暂无地址"),
		TYPE.NO_REGISTERED_EVENTS to DefaultPageBean(Drawables.noData, "暂无报名赛事"),
		TYPE.NO_EXERCISE_RECORD to DefaultPageBean(Drawables.noData, "暂无运动记录"),
		TYPE.NO_CONTESTANTS to DefaultPageBean(Drawables.noData, "暂无参赛人"),
		TYPE.NO_RUNNING_GROUP to DefaultPageBean(Drawables.noData, "暂无跑团"),
		TYPE.LOST_PAGE to DefaultPageBean(Drawables.loadError, "页面迷路啦,请稍后重试～", "重新加载")
	)

	/** Opens the app's page in the app store; a toast if there is no store. */
	@JvmStatic
	fun openAppMarket(packageName: String) {
		val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
			.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
		try {
			ApplicationHolder.getContext().startActivity(intent)
		} catch (e: ActivityNotFoundException) {
			ToastUtils.show("未找到应用市场")
		}
	}

	/** The ids of the news read on this device. */
	@JvmStatic
	fun getReadNewsIds(): Set<String> = SpUtils.getString(KEY_READ_NEWS, "").split(",").filter { it.isNotEmpty() }.toSet()

	/** Marks a news item read, then calls [onRecorded]. */
	@JvmStatic
	fun recordNewsId(id: String, onRecorded: () -> Unit) {
		val ids = getReadNewsIds()
		if (id !in ids) SpUtils.putString(KEY_READ_NEWS, (ids + id).joinToString(","))
		onRecorded()
	}

	/** A count for display (PlayerTextUtils.formatCount: "1.5w", "100w+"). */
	@JvmStatic
	fun formatCount(count: Long): String = PlayerTextUtils.formatCount(count)

	/** Whether the device has a hardware H.264 decoder. */
	@JvmStatic
	fun hasHardwareVideoCodec(): Boolean = MediaCodecList(MediaCodecList.REGULAR_CODECS).codecInfos.any { info ->
		!info.isEncoder && info.supportedTypes.any { it.equals("video/avc", true) } &&
			!info.name.startsWith("OMX.google.") && !info.name.startsWith("c2.android.")
	}

	/** "138****5678" for an 11-digit number; other text unchanged, null as "". */
	@JvmStatic
	fun maskPhoneNumber(phone: String?): String =
		if (phone != null && phone.length == 11) phone.substring(0, 3) + "****" + phone.substring(7) else phone.orEmpty()

	@JvmStatic
	fun isValidPhoneNumber(phone: String?) = StringUtils.isPhoneNumber(phone)

	/** Marks a form field as missing or wrong: text and hint in the error colour. */
	@JvmStatic
	fun setTextAndHintColor(view: TextView) {
		val color = ContextCompat.getColor(view.context, R.color.text_E02020)
		view.setTextColor(color)
		view.setHintTextColor(color)
	}

	/** Gives a form field its normal text and hint colours back. */
	@JvmStatic
	fun applyTextAndHintColor(view: TextView) {
		view.setTextColor(ContextCompat.getColor(view.context, R.color.text_333333))
		view.setHintTextColor(ContextCompat.getColor(view.context, R.color.text_999999))
	}

	/** A view intent for a downloaded file, shared through the app's FileProvider. */
	@JvmStatic
	fun buildOpenFileIntent(path: String): Intent {
		val context = ApplicationHolder.getContext()
		val file = File(path)
		val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
		val type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase()) ?: "*/*"
		return Intent(Intent.ACTION_VIEW).setDataAndType(uri, type)
			.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
	}
}
