package app.functional

import app.core.kotlin.BaseFunction

/**
 * 六元函数接口
 *
 */
interface SenaryFunction<P1, P2, P3, P4, P5, P6, R> : BaseFunction<R>
