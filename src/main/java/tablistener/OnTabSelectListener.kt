package tablistener

/** Told when a tab of a tab bar is picked, or picked again. */
interface OnTabSelectListener {
    fun onTabSelect(position: Int)
    fun onTabReselect(position: Int)
}
