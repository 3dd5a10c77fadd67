package com.lanvonor.app.caa.bean.membership

/**
 * 下单参数
 */
data class CreateOrderParam(

    //实付金额
    var actualPrice: Double? = null,

    var orderType: Int? = null,

    //优惠券id， orderType为1时需填写
    var preferentialSchemeId: Int? = null,

    //优惠券类型 0：会员优惠券、1：公会优惠券
    var preferentialSchemeType: Int? = null,

    var subOrderList: MutableList<SubOrder> = mutableListOf(),

    //用户发票id，获取用户发票列表里有id,不填为不需要发票
    var userInvoiceId: Int? = null
)
