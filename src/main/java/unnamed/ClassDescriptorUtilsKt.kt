/*
 * Returns true only when r() equals Modality.FINAL and g() is not ClassKind.ENUM_CLASS.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
import kotlin.reflect.jvm.internal.impl.descriptors.Modality

internal fun ClassDescriptor.isFinalNonEnum(): Boolean {
    return r() == Modality.FINAL && g() != ClassKind.ENUM_CLASS
}
