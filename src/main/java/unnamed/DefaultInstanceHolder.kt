/*
 * Supplies one shared InstanceHolder that declares no members of its own.
 */
package unnamed

object DefaultInstanceHolder : InstanceHolder
