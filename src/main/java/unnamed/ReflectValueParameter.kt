/*
 * Describes a parameter found through Java reflection: its type, annotations, optional name and
 * vararg flag. Annotation lookups are delegated to helpers over the stored array.
 */
package unnamed

import java.lang.annotation.Annotation

class ReflectValueParameter(
    override val type: ReflectTypeWrapper,
    private val reflectAnnotations: Array<Annotation>,
    private val valueName: String?,
    override val isVararg: Boolean,
): ValueParameter, AbstractSourceBase() {
    /**
     * Null when no name was recorded; otherwise the name is wrapped as an identifier.
     */
    override val name: Name2? get() = valueName?.let(Name2::identifier)
    override val isHidden: Boolean get() = false
    override fun findAnnotation(fqName: AnnotationClass): ReflectAnnotationValue? =
        reflectAnnotations.findReflectAnnotation(fqName)

    override val annotations: List<ReflectAnnotationValue>
        get() = reflectAnnotations.reflectAnnotationsOf()

    /**
     * Gives, for example, "unnamed.ReflectValueParameter: vararg x: T", and a missing name prints
     * as null.
     */
    override fun toString(): String =
        ReflectValueParameter::class.java.name + ": " +
                (if (isVararg) "vararg " else "") +
                name + ": " + type
}
