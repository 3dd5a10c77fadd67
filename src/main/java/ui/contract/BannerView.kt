/*
 * View contract for screens that display a list of banners.
 */
package ui.contract

import app.base.view.BaseView
import com.lanvonor.app.caa.ui.home.bean.BannerBean

interface BannerView : BaseView {
    fun showBanners(data: List<BannerBean>)
}
