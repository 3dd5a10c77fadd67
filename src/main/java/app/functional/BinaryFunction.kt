/*
 * Two-argument function type, callable as f(a, b) via operator invoke.
 */
package app.functional

import app.core.kotlin.BaseFunction

/**
 * 二元函数接口
 *
 */
interface BinaryFunction<P1, P2, R> : BaseFunction<R> {

    operator fun invoke(arg1: P1, arg2: P2): R

}
