package app.functional

import app.core.kotlin.BaseFunction

/**
 * 八元函数接口
 *
 */
interface OctonaryFunction<P1, P2, P3, P4, P5, P6, P7, P8, R> : BaseFunction<R>
