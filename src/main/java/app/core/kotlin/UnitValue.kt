package app.core.kotlin

/** Singleton whose string form is "kotlin.Unit". */
public object UnitValue {
    /**
     * Gives the same text as Kotlin's own Unit when printed.
     */
    override fun toString(): String = "kotlin.Unit"
}
