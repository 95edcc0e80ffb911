/*
 * Wraps a SimpleType so that it reports a fixed set of TypeAttributes, with the rest of its
 * behaviour coming from DelegatingSimpleType. replaceDelegate builds a new wrapper around the new
 * delegate that keeps the same attributes.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.types.TypeAttributes

class AttributedDelegatedType(
    delegate: SimpleType,
    private val attributes: TypeAttributes
) : DelegatingSimpleType(delegate) {
    override fun getAttributes() = attributes
    override fun replaceDelegate(delegate: SimpleType) = AttributedDelegatedType(delegate, attributes)
}
