/*
 * Carries the order type used when asking whether an order exists.
 */
package com.lanvonor.app.caa.bean.membership

data class OrderIsExistParam(
    //订单类型、1：公会订单、2：会员订单
    var orderType: Int? = null
)
