package app.core.kotlin

/** Common supertype of the app's function interfaces (NoArgFunction, UnaryFunction, ...). */
interface BaseFunction<R>
