/*
 * Declares an internal ResultHandler over Any that adds no members of its own.
 */
package unnamed

internal class EmptyResultHandler : ResultHandler<Any>
