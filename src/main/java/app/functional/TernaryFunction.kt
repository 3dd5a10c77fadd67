/*
 * Three-argument function type, callable as f(a, b, c) via operator invoke.
 */
package app.functional

import app.core.kotlin.BaseFunction

/**
 * 三元函数接口
 *
 *
 */
interface TernaryFunction<P1, P2, P3, R> : BaseFunction<R> {

    operator fun invoke(arg1: P1, arg2: P2, arg3: P3): R

}
