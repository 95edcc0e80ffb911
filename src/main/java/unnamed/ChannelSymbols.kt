/*
 * Declares six named Symbol constants as JVM fields; each is one shared instance that serves as a
 * distinct marker value.
 */
package unnamed

@JvmField val EMPTY = Symbol("EMPTY")
@JvmField val OFFER_SUCCESS = Symbol("OFFER_SUCCESS")
@JvmField val OFFER_FAILED = Symbol("OFFER_FAILED")
@JvmField val POLL_FAILED = Symbol("POLL_FAILED")
@JvmField val ENQUEUE_FAILED = Symbol("ENQUEUE_FAILED")
@JvmField val ON_CLOSE_HANDLER_INVOKED = Symbol("ON_CLOSE_HANDLER_INVOKED")
