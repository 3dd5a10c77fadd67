package com.lanvonor.app.caa.bean.membership

/*
* desc: 公会订单列表申请类
*
* */
class MembershipOrderListCommitBean (val orderByType: Int?,val pageNo: Int?,val pageSize: Int?,val orderType:Int?)
