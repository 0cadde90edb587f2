/*
 * Declares a memberless marker interface that types can implement as a tag.
 */
package unnamed

interface EmptyMarker
