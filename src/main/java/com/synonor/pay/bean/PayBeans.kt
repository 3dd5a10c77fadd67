package com.synonor.pay.bean

/** Asks the cashier desk for the payment channels of an order. */
data class PayTypeListParam(val orderId: String?, val terminal: String?)

/** The cashier desk: its id and the channels shown at once and behind "more". */
data class PayTypeListBean(
    val id: String? = null,
    val channelDiscountsShowList: MutableList<PayTypeBean>? = null,
    val channelDiscountsHiddenList: MutableList<PayTypeBean>? = null
)

/** One payment channel with its price before and after the channel's discount. */
data class PayTypeBean(
    val payChannelName: String? = null,
    val payChannelCode: String? = null,
    var defaultFlag: Int? = null,
    val discountsDesc: String? = null,
    val payAmountOrigin: String? = null,
    val payAmountDiscountsAfter: String? = null
)

data class OnlinePaymentParam(
    val paymentAmount: String,
    val payType: Int?,
    val orderId: String?,
    val goodsName: String?,
    val type: Int?
)

/** What the app hands to the payment channel (SDK order string, return data or page). */
data class OnlinePaymentBean(val result: String? = null, val returnData: String? = null, val returnHtml: String? = null)

/** paymentStatus 3 paid, 2 failed. */
data class PaymentResultBean(val paymentStatus: Int? = null)
