package com.synonor.base.view

import android.view.View
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class BaseBindingHolder : BaseViewHolder {
    // A plain item view is wrapped in a binding whose root is that view
    constructor(itemView: View) : this(ViewBinding { itemView })
    /**
     * Both constructors end here, so binding is always set.
     */
    constructor(binding: ViewBinding) : super(binding.root) {
        this.binding = binding
    }

    val binding: ViewBinding
}
