/*
 * Declares an abstract base type that extends d1_2 and adds no members.
 */
package android.dispatch

import app.coroutine.d1_2

internal abstract class AndroidDispatcherBase : d1_2()
