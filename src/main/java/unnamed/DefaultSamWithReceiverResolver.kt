/*
 * Open concrete subclass of AbstractSamWithReceiverResolver that adds no members.
 */
package unnamed

open class DefaultSamWithReceiverResolver : AbstractSamWithReceiverResolver()
