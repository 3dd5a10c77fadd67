package app.common

import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.ui.membership.bean.VipPrivilegeBean

/** The member privileges: each category (shown on the VIP tab and as pages) holds its items. */
object VipPrivilegeProvider {
	private val categories: Map<String, List<VipPrivilegeBean>> = linkedMapOf(
		"会员证书" to listOf(
			VipPrivilegeBean("电子会员证", "在线查看并分享会员证书", R.drawable.icon_privilege),
			VipPrivilegeBean("证书查询", "会员身份可在线查询验证", R.drawable.icon_privilege)
		),
		"赛事服务" to listOf(
			VipPrivilegeBean("赛事预约", "会员优先预约赛事直播", R.drawable.icon_privilege),
			VipPrivilegeBean("赛事资讯", "第一时间获取赛事动态", R.drawable.icon_privilege)
		),
		"培训课程" to listOf(
			VipPrivilegeBean("课程报名", "会员可报名协会培训课程", R.drawable.icon_privilege),
			VipPrivilegeBean("培训证书", "结业后获得培训证书", R.drawable.icon_privilege)
		)
	)

	@JvmStatic
	val instance: VipPrivilegeProvider
		get() = this

	/** One entry per category (title = category). */
	@JvmStatic
	val allPrivileges: MutableList<VipPrivilegeBean>
		get() = categories.keys.map { VipPrivilegeBean(it, categories[it]?.firstOrNull()?.describe, R.drawable.icon_privilege) }.toMutableList()

	@JvmStatic
	fun getHomePrivileges(): MutableList<VipPrivilegeBean> = allPrivileges

	/** The items of a category; empty for an unknown one. */
	@JvmStatic
	fun getPrivilegesByCategory(category: String?): MutableList<VipPrivilegeBean> = categories[category].orEmpty().toMutableList()
}
