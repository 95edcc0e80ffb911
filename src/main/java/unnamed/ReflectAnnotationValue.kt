/*
 * Wraps a runtime annotation instance as a reflected annotation argument, exposing its class, its
 * element values and identity-based equality.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaClass
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.a

class ReflectAnnotationValue(
    val annotation: Annotation
) : ReflectJavaAnnotationArguments(), DerivedReflectedType {

    override val classId: ClassId
        get() = annotation.annotationClass.java.a()

    /**
     * Both flags are fixed at false for every annotation.
     */
    override val isInfix: Boolean get() = false

    override val isSuspend: Boolean get() = false

    override fun resolve(): ReflectJavaClass = ReflectJavaClass(annotation.annotationClass.java)

    override val arguments: Collection<JavaAnnotationArgument>
        get() = annotation.annotationClass.java.declaredMethods.map {
            ReflectJavaAnnotationArgument.create(
                it.invoke(annotation), Name.identifier(it.name)
            )
        }

    /**
     * Equality is by reference to the same annotation instance, and hashCode uses the identity
     * hash to match.
     */
    override fun equals(other: Any?): Boolean =
        other is ReflectAnnotationValue && annotation === other.annotation

    override fun hashCode(): Int = System.identityHashCode(annotation)

    override fun toString(): String = ReflectAnnotationValue::class.java.name + ": " + annotation
}
