/*
 * Declares TypedMarker, a TypeMarker that has a type parameter and no members.
 */
package app.core.reflect

interface TypedMarker<T> : TypeMarker {


}
