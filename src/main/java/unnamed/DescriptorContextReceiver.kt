/*
 * A ContextBase receiver context that keeps the given declarationDescriptor and an optional
 * receiver value, and prints itself with that descriptor.
 */
package unnamed

internal class DescriptorContextReceiver(
    val declarationDescriptor: kotlin.reflect.jvm.internal.impl.descriptors.a,
    receiverType: AbstractKotlinType,
    override val receiverValue: ReceiverValue?,
    sourceOrigin: SourceOrigin?
) : ContextBase(receiverType, sourceOrigin), ReceiverContextHolder {
    override fun toString() = "Cxt { $declarationDescriptor }"
}
