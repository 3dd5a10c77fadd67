/*
 * Records a suppressed exception on its cause with Throwable.addSuppressed when the Android SDK
 * level is 19 or higher, and also when no SDK level can be read; otherwise it defers to the parent
 * strategy. SdkVersion reads the level once, by reflection, when it is first touched.
 */
package app.compat

import app.platform.SuppressionStrategy

open class ThrowableSuppressingStrategy : SuppressionStrategy() {
    override fun recordSuppressed(cause: Throwable, exception: Throwable) {
        if (isApiLevelAtLeast(19)) {
            cause.addSuppressed(exception)
        } else {
            super.recordSuppressed(cause, exception)
        }
    }

    // Android SDK level read by reflection; null when not running on Android
    object SdkVersion {
        @JvmField
        val sdkInt: Int?

        init {
            val sdkVersionInt = try {
                val clazz = Class.forName("android.os.Build\$VERSION")
                with(clazz.getField("SDK_INT").get(null)) {
                    if (this is Int) this else null
                }
            } catch (e: Throwable) {
                null /* ignore */
            }

            // A missing, non-Int or non-positive SDK_INT all become null.
            sdkInt = if (sdkVersionInt is Int && sdkVersionInt > 0) {
                sdkVersionInt
            } else {
                null
            }
        }
    }

    /**
     * A null level counts as meeting any target, so off Android this returns true.
     */
    private fun isApiLevelAtLeast(target: Int) = SdkVersion.sdkInt?.let { it >= target } ?: true

}
