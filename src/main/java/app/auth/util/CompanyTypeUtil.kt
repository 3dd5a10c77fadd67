package app.auth.util

import com.synonor.common.entity.ConditionKeyValue

/** The organization types (code → name) of the registration and certification forms. */
object CompanyTypeUtil {
    @JvmStatic
    fun getTypeList() = listOf(
        ConditionKeyValue(1, "企业"),
        ConditionKeyValue(2, "政府单位"),
        ConditionKeyValue(5, "社会团体"),
        ConditionKeyValue(4, "个体工商"),
        ConditionKeyValue(3, "其他")
    )

    /** The name of a type code; "" for null or an unknown code. */
    @JvmStatic
    fun getTypeName(type: Int?): String = getTypeList().firstOrNull { it.value == type?.toString() }?.show ?: ""

    @JvmStatic fun organizationTypeName(type: Int?) = getTypeName(type)
    @JvmStatic fun getName(type: Int?) = getTypeName(type)
}
