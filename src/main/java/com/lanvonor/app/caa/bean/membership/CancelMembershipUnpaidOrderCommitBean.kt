package com.lanvonor.app.caa.bean.membership

/*
* 取消未支付公会订单提交参数
* */
data class CancelMembershipUnpaidOrderCommitBean(
    //订单id
    val orderId : String?
)
