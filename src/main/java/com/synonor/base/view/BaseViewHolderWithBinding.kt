/*
 * Keeps a typed view binding on a list view holder built from that binding's root.
 */
package com.synonor.base.view

import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class BaseViewHolderWithBinding<VB : ViewBinding>(val binding: VB) : BaseViewHolder(binding.root)
