/*
 * Wraps JPush calls and turns push JSON into the app's data classes. parseNotice reads a notice
 * payload into a NoticeEntity and keeps n_extras as a raw string, which parseExtras can turn into
 * an NExtras. clearAlias deletes the alias, removes the given string as a tag and calls onPause.
 */
package app.push

import android.content.Context
import cn.jpush.android.api.JPushInterface
import org.json.JSONException
import org.json.JSONObject

object PushHelper {

    const val keyMsgId = "msg_id"
    const val keyRomType = "rom_type"
    const val keyTitle = "n_title"
    const val keyContent = "n_content"
    const val keyExtras = "n_extras"

    fun clearAlias(context: Context, alias: String) {
        JPushInterface.deleteAlias(context.applicationContext, 1)
        JPushInterface.deleteTags(context.applicationContext, 0, setOf(alias))
        JPushInterface.onPause(context.applicationContext)
    }

    fun parseExtras(extras: String): NExtras {
        // Malformed JSON throws JSONException here, whereas parseNotice returns null.
        val jsonObject = JSONObject(extras)
        val path = jsonObject.optString("path")
        val actionId = jsonObject.optString("actionId")
        val userId = jsonObject.optString("userId")
        // optString gives empty strings for absent keys and optBoolean gives false, so no NExtras
        // field is null here.
        val isNeedLogin = jsonObject.optBoolean("isNeedLogin")
        return NExtras(path, actionId, userId, isNeedLogin)
    }

    fun parseNotice(json: String?): NoticeEntity? {
        try {
            val notice = NoticeEntity()
            val jo = JSONObject(json ?: return null)
            val msgId = jo.optString(PushHelper.keyMsgId)
            val romType = jo.optInt(PushHelper.keyRomType)
            val title = jo.optString(PushHelper.keyTitle)
            val content = jo.optString(PushHelper.keyContent)
            val extras = jo.optString(PushHelper.keyExtras)
            notice.msg_id = msgId
            notice.n_content = content
            notice.n_extras = extras
            notice.n_title = title
            // show_type stays null because no key is read for it.
            notice.rom_type = romType
            return notice
        } catch (e: JSONException) {
            return null
        }
    }
}
