package com.synonor.router.model.auth

/** A company-register name search; pageQueryFlag asks for a paged answer. */
class QccFuzzySearchParam {
    var keyword: String? = null
    var pageNo: Int? = null
    var pageSize: Int? = null
    var pageQueryFlag: Boolean? = null
}

/** One company found by name. */
data class QccFuzzySearchInfo(val name: String? = null)
