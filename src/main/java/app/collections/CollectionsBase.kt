/*
 * Empty open class with no members, which other classes can extend.
 */
package app.collections

open class CollectionsBase
