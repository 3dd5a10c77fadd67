/*
 * Open subclass of ArrayUtilsCore that adds no members of its own.
 */
package app.collections

open class ArrayUtilsBase : ArrayUtilsCore()
