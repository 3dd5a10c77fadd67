/*
 * Inflates the match detail layout binding and installs its root as the activity's content view
 * before returning the binding for later view access.
 */
package com.lanvonor.app.caa.ui.match.activity

import android.app.Activity
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import app.functional.NoArgFunction
import com.lanvonor.app.caa.databinding.ActivityMatchDetailLayoutBinding

class MatchDetailBindingInflater(private val thisInflate: Activity) : NoArgFunction<ViewBinding> {
    override fun invoke(): ViewBinding {
        val inflater = thisInflate.layoutInflater
        // The binding's static inflate(LayoutInflater) is looked up by reflection, which is why
        // invoke passes null as the receiver.
        val method = ActivityMatchDetailLayoutBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
        val result = method.invoke(null, inflater) as ActivityMatchDetailLayoutBinding
        thisInflate.setContentView(result.root)
        return result
    }
}
