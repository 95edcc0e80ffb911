/*
 * Passes a class descriptor's internal name and the given JVM descriptor to k and returns its
 * string.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.load.kotlin.SignatureBuildingComponents

fun SignatureBuildingComponents.classSignature(
    classDescriptor: ClassDescriptor,
    jvmDescriptor: String
): String = k(classDescriptor.internalName, jvmDescriptor)
