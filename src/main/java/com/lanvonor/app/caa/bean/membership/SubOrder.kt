/*
 * Holds one sub-order's price, goods, quantity, remarks, order type and discount scheme; every
 * field is nullable and defaults to null.
 */
package com.lanvonor.app.caa.bean.membership

data class SubOrder(
    //实付价格
    var actualPrice :Double?=null,
    //商品id
    var goodsId :Int?=null,
    //商品数量
    var goodsNumber:Int?=null,
    //备注
    var orderRemarks :String?=null,
    //订单类型
    var orderType:Int?=null,
    //优惠方案id
    var preferentialSchemeId :Int?=null,
    //优惠方案类型
    var preferentialSchemeType:Int?=null
)
