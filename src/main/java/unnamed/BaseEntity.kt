/*
 * Open subclass adding no members to DefaultSamWithReceiverResolver; subclasses inherit its
 * behavior unchanged.
 */
package unnamed

open class BaseEntity : DefaultSamWithReceiverResolver()
