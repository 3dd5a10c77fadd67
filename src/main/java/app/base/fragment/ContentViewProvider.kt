/*
 * Supplies the layout resource id a fragment inflates; zero means none.
 */
package app.base.fragment

import android.os.Bundle
import androidx.annotation.LayoutRes

interface ContentViewProvider {
    @LayoutRes
    fun getContentViewId(savedInstanceState: Bundle?): Int
}
