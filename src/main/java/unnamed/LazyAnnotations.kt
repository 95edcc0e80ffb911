/*
 * Annotations whose list comes from the storage manager's lazy value, which isEmpty and iterator
 * both read.
 */
package unnamed

open class LazyAnnotations(
    storageManager: StorageManager,
    compute: () -> List<AnnotationDescriptor>
) : Annotations {
    private val lazyAnnotations = storageManager.createLazyValue(compute)

    /**
     * Delegating to the lazy value defers compute until the first read.
     */
    private val annotations: List<AnnotationDescriptor> by lazyAnnotations

    override fun isEmpty(): Boolean = annotations.isEmpty()

    override fun iterator(): Iterator<AnnotationDescriptor> = annotations.iterator()
}
