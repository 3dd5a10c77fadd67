/*
 * Converts nullable flags to and from 1/0 form, and treats null as false or 0.
 */
package app.util

object ConversionUtils {
    // 判断 Int 是否等于 1
    fun isOne(value: Int?): Boolean {
        return value != null && 1 == value
    }

    fun toInt(value:Boolean?):Int{
        return if(value == null) 0 else (if (value) 1 else 0)
    }
}
