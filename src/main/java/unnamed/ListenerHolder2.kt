/*
 * Adds no members beyond BaseListenerHolder, so it serves only as a distinct type.
 */
package unnamed

interface ListenerHolder2 : BaseListenerHolder
