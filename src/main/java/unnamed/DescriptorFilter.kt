/*
 * Filters class and function descriptor pairs. One filter accepts every pair, and the other
 * accepts a function only when the check against DeprecatedAnnotation's name is false.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.g

fun interface DescriptorFilter {
    fun accept(classDescriptor: ClassDescriptorNode, functionDescriptor: g): Boolean

    object AcceptAllFilter : DescriptorFilter {
        override fun accept(classDescriptor: ClassDescriptorNode, functionDescriptor: g): Boolean {
            return true
        }
    }

    // Rejects functions that carry the marker annotation
    object AnnotationExcludingFilter : DescriptorFilter {
        override fun accept(classDescriptor: ClassDescriptorNode, functionDescriptor: g): Boolean {
            return !functionDescriptor.annotations.w0(DeprecatedAnnotation.annotationName())
        }
    }
}
