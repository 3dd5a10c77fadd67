/*
 * Builds a single 300 ms linear fade animator for the given view, taking its alpha from startAlpha
 * (0 by default) up to fully opaque 1.
 */
package animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator

/**
 * 透明度变化
 */
class FadeInAnimator(
    private val startAlpha: Float = 0f
) : AnimatorFactory {
    override fun createAnimators(view: View): Array<Animator> {
        val anim = ObjectAnimator.ofFloat(view, "alpha", startAlpha, 1f)
        anim.duration = 300
        anim.interpolator = LinearInterpolator()
        return arrayOf(anim)
    }

    companion object {
    }
}
