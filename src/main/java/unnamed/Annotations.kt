/*
 * Defines an iterable set of annotation descriptors with lookup by AnnotationClass; create hands
 * back the shared EMPTY instance for an empty list and an AnnotationList otherwise.
 */
package unnamed

public interface Annotations : Iterable<AnnotationDescriptor> {
    public fun isEmpty(): Boolean

    /**
     * Scans in iteration order and returns the first descriptor whose fqName matches, so later
     * duplicates are never found.
     */
    public fun findAnnotation(fqName: AnnotationClass): AnnotationDescriptor? =
        iterator().asSequence().firstOrNull { it.fqName == fqName }

    public fun hasAnnotation(fqName: AnnotationClass): Boolean = findAnnotation(fqName) != null

    public companion object {
        public fun create(annotations: List<AnnotationDescriptor>): Annotations =
            if (annotations.isEmpty()) EMPTY else AnnotationList(annotations)

        public val EMPTY: Annotations = object : Annotations {
            override fun isEmpty(): Boolean = true

            // Answers null directly without iterating.
            override fun findAnnotation(fqName: AnnotationClass): AnnotationDescriptor? = null

            override fun iterator(): Iterator<AnnotationDescriptor> =
                emptyList<AnnotationDescriptor>().iterator()

            override fun toString(): String = "EMPTY"
        }
    }
}
