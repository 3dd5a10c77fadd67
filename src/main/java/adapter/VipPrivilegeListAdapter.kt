/*
 * Binds one card per privilege category, sizes each card to the screen, and fills its nested grid
 * with what VipPrivilegeProvider returns for the category title. A new VipPrivilegeBottomAdapter
 * is created on every bind, so a reused card's nested list is replaced rather than updated.
 */
package adapter

import androidx.recyclerview.widget.RecyclerView
import android.view.View
import app.adapter.BaseAdapter
import app.common.VipPrivilegeProvider
import app.ui.decoration.GridDividerDecoration
import app.util.DensityUtil
import app.util.ScreenUtils
import app.util.ToolbarInsetHelper
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.ui.membership.bean.VipPrivilegeBean

class VipPrivilegeListAdapter : BaseAdapter<VipPrivilegeBean, BaseViewHolder>(R.layout.item_more_privilege) {
    override fun convert(helper: BaseViewHolder, item: VipPrivilegeBean) {

        var view = helper.getView<View>(R.id.relative_layout);
        // Card width is the screen width less 60dp, so 1080 px at density 3 gives 900 px. Height
        // is the full screen height.
        val width: Int = ScreenUtils.screenWidth() - DensityUtil.dp2px(60f)
        val height: Int = ScreenUtils.screenHeight()
        ToolbarInsetHelper.setLayoutSize(view, width, 0f, height)

        val recyclerView = helper.getView<RecyclerView>(R.id.recycler_view)
        // The count check stops a reused view from stacking another divider decoration on each
        // bind.
        if (recyclerView.itemDecorationCount == 0) recyclerView.addItemDecoration(GridDividerDecoration(DensityUtil.dp2px(30f)))
        val privilegeBottomAdapter = VipPrivilegeBottomAdapter()
        var bottomPrivilegeProvider = VipPrivilegeProvider.instance
        val data = bottomPrivilegeProvider.getPrivilegesByCategory(item.title)
        privilegeBottomAdapter.setList(data)
        recyclerView.adapter = privilegeBottomAdapter
    }
}
