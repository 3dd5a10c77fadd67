/*
 * One-argument function type, callable as f(x) via operator invoke.
 */
package app.functional

import app.core.kotlin.BaseFunction

/**
 * 一元函数接口
 *
 */
interface UnaryFunction<P1, R> : BaseFunction<R> {

    operator fun invoke(arg: P1): R

}
