/*
 * Receives the refresh gesture that a RefreshController forwards.
 */
package ui.refresh

interface RefreshListener {
    fun onRefresh()
}
