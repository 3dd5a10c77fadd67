/*
 * Extensions letting a BaseViewHolder carry a ViewBinding: withBinding wraps the item view's
 * binding in a new holder, and getBinding casts it back.
 */
package app.base.view

import android.view.View
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.synonor.base.view.BaseViewHolderWithBinding

/**
 * VB 表示 ViewBinding 的具体实现
 */
@Suppress("UNCHECKED_CAST")
fun <VB : ViewBinding> BaseViewHolder.getBinding(): VB {
    // Holders not built as BaseViewHolderWithBinding throw here.
    if (this !is BaseViewHolderWithBinding<*>) {
        throw IllegalStateException("The binding could not be found.")
    }
    return this.binding as VB
}

/**
 * 让BaseQuickAdapter支持 ViewBinding
 */
fun <VB : ViewBinding> BaseViewHolder.withBinding(
    bind: (View) -> VB
): BaseViewHolder {
    // Returns a new holder; the receiver is used only for its itemView.
    return BaseViewHolderWithBinding(bind(itemView))
}
