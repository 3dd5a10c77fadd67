/*
 * Two hooks an activity supplies: its layout id, which may depend on saved state, and a
 * lifecycle-bound stream transformer.
 */
package base

import android.os.Bundle
import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.android.ActivityEvent

/**
 * Layout and lifecycle-binding hooks of BaseActivity.
 */
interface BaseInit {
    fun getContentViewId(savedInstanceState: Bundle?): Int

    fun <T> bindUntilEvent(event: ActivityEvent): LifecycleTransformer<T>
}
