/*
 * Wraps the default EventBus in one lazily made instance. register and unregister check
 * registration first, so repeated or unmatched calls do nothing. post and dispatch both go
 * straight to bus.post.
 */
package com.synonor.base.event

import org.greenrobot.eventbus.EventBus

/**
 * Event bus facade over EventBus; subscribers use @Subscribe.
 */
class EventDispatcher private constructor(private val bus: EventBus) {

    fun register(subscriber: Any) {
        if (!bus.isRegistered(subscriber)) bus.register(subscriber)
    }

    fun unregister(subscriber: Any) {
        if (bus.isRegistered(subscriber)) bus.unregister(subscriber)
    }

    fun post(event: Any) = bus.post(event)

    fun dispatch(event: Any) = bus.post(event)

    companion object {
        // getDefault and getInstance both return this one object.
        private val shared by lazy { EventDispatcher(EventBus.getDefault()) }

        @JvmStatic
        fun getDefault(): EventDispatcher = shared

        @JvmStatic
        fun getInstance(): EventDispatcher = shared
    }
}
