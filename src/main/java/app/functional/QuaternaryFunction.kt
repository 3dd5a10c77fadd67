/*
 * Four-argument function type, callable as f(a, b, c, d) via operator invoke.
 */
package app.functional

import app.core.kotlin.BaseFunction

/**
 * 四元函数接口
 *
 *
 */
interface QuaternaryFunction<P1, P2, P3, P4, R> : BaseFunction<R> {

    operator fun invoke(arg1: P1, arg2: P2, arg3: P3, arg4: P4): R

}
