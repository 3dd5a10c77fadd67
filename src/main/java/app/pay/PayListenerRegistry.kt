/*
 * Holds pending payment listeners and delivers one outcome to all of them. Each notify method
 * calls every listener in insertion order and removes it right after, so a listener hears at most
 * one outcome and the list is empty afterwards.
 */
package app.pay

object PayListenerRegistry {
    var listeners: MutableList<PayListener> = mutableListOf()

    fun addListener(listener: PayListener) {
        listeners.add(listener)
    }

    fun notifySuccess() {
        val iterator = listeners.iterator()
        while (iterator.hasNext()) {
            iterator.next().onSuccess()
            iterator.remove()
        }
    }

    fun notifyFailure() {
        val iterator = listeners.iterator()
        while (iterator.hasNext()) {
            iterator.next().onFailure()
            iterator.remove()
        }
    }

    fun notifyCancel() {
        val iterator = listeners.iterator()
        while (iterator.hasNext()) {
            iterator.next().onCancel()
            iterator.remove()
        }
    }
}
