/*
 * View contract for the home screen: it receives member detail, which may be null, the banners,
 * and a paged course list wrapped in ConditionBean.
 */
package ui.contract

import app.base.view.BaseView
import com.lanvonor.app.caa.bean.CourseListBean
import com.lanvonor.app.caa.bean.membership.MemberDetailBean
import com.lanvonor.app.caa.ui.home.bean.BannerBean
import com.synonor.base.model.ConditionBean

interface HomeView : BaseView {
    fun showMemberDetail(data: MemberDetailBean?)
    fun showBanners(data: List<BannerBean>)
    fun showCourseList(data: ConditionBean<CourseListBean>)
}
