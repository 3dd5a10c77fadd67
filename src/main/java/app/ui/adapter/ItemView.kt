/*
 * Inflates an item layout with this ViewGroup as parent, so the parent's layout params apply, but
 * attachToRoot is false, so the caller must add the view itself.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

fun ViewGroup.inflateItemView(layoutResId: Int): View =
    LayoutInflater.from(context).inflate(layoutResId, this, false)
