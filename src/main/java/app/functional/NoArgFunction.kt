/*
 * Zero-argument function type, callable as f() via operator invoke.
 */
package app.functional

import app.core.kotlin.BaseFunction

/**
 * 无参函数接口
 *
 */
interface NoArgFunction<R> : BaseFunction<R> {

    operator fun invoke(): R

}
