/*
 * Fills one team row from an organization record. It loads the icon, with an error image as
 * fallback, and shows the organization name and a labelled legal-person name. A certificate icon
 * is drawn to the left of that name unless organizationType is 5.
 */
package app.my.adapter

import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvonor.app.caa.R
import com.synonor.router.model.login.OrganizationDetailInfo
import app.image.loadImage
import com.chad.library.adapter.base.BaseQuickAdapter

class TeamAdapter : BaseQuickAdapter<OrganizationDetailInfo, BaseViewHolder>(R.layout.item_team) {
    override fun convert(holder: BaseViewHolder, item: OrganizationDetailInfo) {
        holder.getView<ImageView>(com.yalantis.ucrop.R.id.image)
            .loadImage(item.organizationIcon, R.mipmap.icon_default_error)
        holder.getView<TextView>(R.id.tv_company_name).text = item.organizationName
        val tvUserName = holder.getView<TextView>(R.id.tv_user_name)
        tvUserName.text = "企业主    ${item.legalPersonName}"

        val drawable: Drawable?

        val organizationType = item.organizationType
        // A null organizationType, or any value other than 5, takes the else branch and gets the
        // icon. The clear here matters because a recycled view may still hold the icon from an
        // earlier row.
        if (organizationType != null && organizationType == 5) {
            tvUserName.setCompoundDrawables(null, null, null, null)
        } else {
            drawable = ContextCompat.getDrawable(tvUserName.context, R.mipmap.icon_certificate)
            // setCompoundDrawables draws a drawable only within its bounds, so the bounds are
            // first set to the drawable's minimum width and height.
            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            tvUserName.setCompoundDrawables(drawable, null, null, null)
        }
    }

}
