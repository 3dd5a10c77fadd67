/*
 * Lazily binds a fragment's view by calling the binding class's static bind(View) through
 * reflection, then caches the result. The first read also registers a view-lifecycle observer that
 * clears the cache on destroy, so each new view gets a fresh binding.
 */
package com.synonor.base.view

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewbinding.ViewBinding
import kotlin.reflect.KProperty

class FragmentBindingDelegate<VB : ViewBinding>(
    private val clazz: Class<VB>
) {
    private var binding: VB? = null
    private var bound = false

    fun requireBinding(): VB {
        // Throws when read before the first getValue or after the view has been destroyed.
        return binding!!
    }

    operator fun getValue(
        thisRef: Fragment,
        property: KProperty<*>
    ): VB {
        if (!bound) {
            thisRef.viewLifecycleOwner.lifecycle.addObserver(object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                fun onDestroyView() {
                    binding = null
                    bound = false
                }
            })
            binding = clazz
                .getMethod("bind", View::class.java)
                .invoke(null, thisRef.requireView()) as VB
            bound = true
        }
        return requireBinding()
    }
}
