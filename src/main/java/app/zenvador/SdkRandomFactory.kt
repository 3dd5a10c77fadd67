/*
 * Chooses the Random implementation by Android API level. SdkVersion reads Build.VERSION.SDK_INT
 * once by reflection, so the class also loads off Android. random() returns JdkRandom when the
 * level is unknown or at least 24, and otherwise the parent's Random.
 */
package app.zenvador

import app.compat.ThrowableSuppressingStrategy
import platform.JdkRandom
import kotlin.random.Random

/**
 * 随机数实现选择：SDK 版本未知或不低于 24 时使用 JdkRandom，否则使用父类实现。
 */
open class SdkRandomFactory : ThrowableSuppressingStrategy() {
    override fun random(): Random = if (isSdkAtLeast(24)) JdkRandom() else super.random()

    private fun isSdkAtLeast(level: Int): Boolean {
        val sdk = SdkVersion.sdkInt
        // An unknown level (null) counts as new enough, so a plain JVM gets JdkRandom.
        return sdk == null || sdk >= level
    }

    object SdkVersion {
        @JvmField
        val sdkInt: Int? = try {
            // Any failure, such as the class being absent, yields null, and zero or negative
            // values are also turned into null.
            Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
        } catch (t: Throwable) {
            null
        }?.let { if (it > 0) it else null }
    }
}
