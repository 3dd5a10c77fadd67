package com.synonor.pay

/** WeChat pay parameters as the payment server returns them. */
data class WxReq(
    val appid: String? = null,
    val partnerid: String? = null,
    val prepayid: String? = null,
    val noncestr: String? = null,
    val timestamp: String? = null,
    val sign: String? = null
)

/** Alipay's payV2 result map: resultStatus ("9000" paid, "6001" cancelled) and result. */
class AliPayResult(raw: Map<String?, String?>?) {
    val resultStatus: String? = raw?.get("resultStatus")
    val result: String? = raw?.get("result")
}
