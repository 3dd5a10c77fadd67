/*
 * Reports whether a package named com.tencent.mm is installed, by scanning the list of installed
 * packages. A null context gives false.
 */
package app.login4

import android.content.Context
import android.content.pm.PackageInfo
import java.util.Locale

object WeChatChecker {

    fun isWeChatInstalled(context: Context?): Boolean {

        var info: PackageInfo? = null

        if (context != null) {
            val packageManager = context.packageManager
            if (packageManager != null) {
                // On Android 11 and later, this list holds only the packages visible to this app,
                // so the result depends on what the app's manifest declares.
                val pinfo = packageManager.getInstalledPackages(0)
                if (pinfo != null) {
                    val pi = pinfo.iterator()
                    while (pi.hasNext()) {
                        val packageInfo = pi.next()
                        val packageName = packageInfo.packageName // 包名
                        // The name is lowercased with the English locale, and the loop stops at
                        // the first match.
                        if (packageName.lowercase(Locale.ENGLISH) == "com.tencent.mm") {
                            info = packageInfo
                            break
                        }
                    }
                }
            }
        }

        return info != null
    }
}
