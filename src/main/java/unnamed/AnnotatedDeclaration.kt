package unnamed

/**
 * Common interface for declarations where annotations can be attached
 */
public interface AnnotatedDeclaration : DeclarationDescriptor {
    public val annotations: Collection<AnnotationDescriptor>

    public fun hasAnnotations(): Boolean

    /**
     * The nullable result lets callers handle a classId with no match.
     */
    public fun findAnnotation(classId: ClassId): AnnotationDescriptor?
}
