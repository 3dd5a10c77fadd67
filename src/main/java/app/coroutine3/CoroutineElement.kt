/*
 * Base for context elements that take their key as a constructor argument rather than overriding
 * it.
 */
package app.coroutine3

import kotlin.coroutines.CoroutineContext

abstract class CoroutineElement(override val key: CoroutineContext.Key<*>): CoroutineContext.Element {
}
