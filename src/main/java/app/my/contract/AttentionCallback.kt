package app.my.contract

/** Told which row's follow request went through. */
interface AttentionCallback {
    fun onRefresh(position: Int)
}
