/*
 * Shows one view in a system overlay window above other apps. A Builder gathers the view,
 * placement and behaviour, and build() dismisses any window already held before storing the new
 * one, so only the latest is kept here. show() adds it through the WindowManager when the overlay
 * permission is granted and reports the permission either way.
 */
package floating

import android.animation.TimeInterpolator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.provider.Settings
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager

/**
 * The one small window over other apps. Sizes and positions are a ratio of the screen width
 * (type 0) or height (type 1). show() reports through the result listener whether the app may draw
 * over other apps; only then is the window added.
 */
object FloatWindowHelper {
    private var window: FloatWindow? = null

    @JvmStatic fun builder(context: Context) = Builder(context)

    @JvmStatic fun current(): FloatWindow? = window

    @JvmStatic fun getFloatWindow(): FloatWindow? = window

    @JvmStatic fun dismiss() {
        window?.dismiss()
        window = null
    }

    class Builder(val context: Context) {
        internal var view: View? = null
        internal var x = 0
        internal var y = 0
        internal var width = WindowManager.LayoutParams.WRAP_CONTENT
        internal var height = WindowManager.LayoutParams.WRAP_CONTENT
        internal var gravity = Gravity.TOP or Gravity.START
        internal var draggable = true
        internal var duration = 0L
        internal var interpolator: TimeInterpolator? = null

        /**
         * Turns a ratio into pixels of the screen width for type 0 and of the height for any other
         * type; 0.3 on a 1080-pixel-wide screen gives 324.
         */
        private fun of(type: Int, ratio: Float): Int {
            val m = context.resources.displayMetrics
            return ((if (type == 0) m.widthPixels else m.heightPixels) * ratio).toInt()
        }

        fun setView(view: View) = apply { this.view = view }
        /**
         * Position sets x, margin sets y, size sets the width and scale sets the height, each from
         * a screen ratio.
         */
        fun setPosition(type: Int, ratio: Float) = apply { x = of(type, ratio) }
        fun setMargin(type: Int, ratio: Float) = apply { y = of(type, ratio) }
        fun setSize(type: Int, ratio: Float) = apply { width = of(type, ratio) }
        fun setScale(type: Int, ratio: Float) = apply { height = of(type, ratio) }
        /**
         * Adds TOP when the gravity has no vertical part, so the y offset counts from the top
         * edge; START alone becomes TOP or START.
         */
        fun setGravity(gravity: Int) = apply { this.gravity = if (gravity and Gravity.VERTICAL_GRAVITY_MASK == 0) gravity or Gravity.TOP else gravity }
        fun setDraggable(draggable: Boolean) = apply { this.draggable = draggable }
        fun setAnimation(duration: Long, interpolator: TimeInterpolator?) = apply { this.duration = duration; this.interpolator = interpolator }

        fun build(): FloatWindow {
            window?.dismiss()
            return FloatWindow(this).also { window = it }
        }
    }

    class FloatWindow internal constructor(private val b: Builder) {
        private val windowManager = b.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        private var resultListener: ((Boolean) -> Unit)? = null
        var isShowing = false
            private set
        val view: View? get() = b.view

        fun setOnResultListener(listener: (Boolean) -> Unit) {
            resultListener = listener
        }

        @SuppressLint("ClickableViewAccessibility")
        fun show() {
            // Before Android 6.0 the overlay permission is granted at install, so only newer
            // systems are checked.
            val allowed = Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(b.context)
            val v = b.view
            if (allowed && v != null && !isShowing) {
                // From Android 8.0 overlays must use TYPE_APPLICATION_OVERLAY instead of
                // TYPE_PHONE; NOT_FOCUSABLE lets key input reach what lies behind.
                val params = WindowManager.LayoutParams(b.width, b.height,
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY else @Suppress("DEPRECATION") WindowManager.LayoutParams.TYPE_PHONE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT).apply {
                    gravity = b.gravity; x = b.x; y = b.y
                }
                if (b.draggable) {
                    var lastX = 0f
                    var lastY = 0f
                    // Each move adds the raw screen distance since the last event to the window
                    // offsets; raw coordinates stay steady while the window itself moves.
                    v.setOnTouchListener { _, e ->
                        when (e.action) {
                            MotionEvent.ACTION_DOWN -> { lastX = e.rawX; lastY = e.rawY }
                            MotionEvent.ACTION_MOVE -> {
                                params.x += (e.rawX - lastX).toInt(); params.y += (e.rawY - lastY).toInt()
                                lastX = e.rawX; lastY = e.rawY
                                windowManager.updateViewLayout(v, params)
                            }
                        }
                        false
                    }
                }
                windowManager.addView(v, params)
                // The fade only shows if the view's alpha was lowered beforehand, since it
                // animates up to 1.
                if (b.duration > 0) v.animate().alpha(1f).setDuration(b.duration).setInterpolator(b.interpolator).start()
                isShowing = true
            }
            resultListener?.invoke(allowed)
        }

        fun dismiss() {
            if (isShowing) {
                // Only a window that was added is removed, so dismissing one never shown does
                // nothing.
                windowManager.removeViewImmediate(b.view)
                isShowing = false
            }
        }
    }
}
