package app.list

/**
 * Lets one list hold several row kinds. The returned value selects the row type.
 */
interface MultiTypeItem {
    fun getItemType(): Int
}
