/*
 * Declares class-descriptor lookup: a handling check for an annotation and name, resolution by
 * ClassId, and a query for all descriptors of an annotation.
 */
package unnamed

public interface NodeLookup {
    public fun canHandle(annotationClass: AnnotationClass, name: Name2): Boolean

    public fun resolve(classId: ClassId): ClassDescriptor

    public fun findAll(annotationClass: AnnotationClass): Collection<ClassDescriptor>
}
