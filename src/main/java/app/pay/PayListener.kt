/*
 * Receives one payment outcome: success, failure or cancellation.
 */
package app.pay

interface PayListener {
    fun onSuccess()
    fun onFailure()
    fun onCancel()
}
