package com.lanvonor.app.caa.bean.membership

/*
* 公会订单列表实体对象
* */
data class MembershipOrderListBean(
    val actualPrice: String?,
    val createTime: String?,
    val id: Int?,
    val memberId: String?,
    val orderId: String?,
    val orderStatus: Int?,
    val orderType: Int?
)
