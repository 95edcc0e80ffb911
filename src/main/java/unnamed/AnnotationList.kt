/*
 * Exposes a fixed list of AnnotationItem values as Annotations; lookups use the interface
 * defaults, while iteration, emptiness and text come straight from the list.
 */
package unnamed

class AnnotationList(private val annotations: List<AnnotationItem>) : Annotations {
    override fun findAnnotation(fqName: AnnotationClass) = super.findAnnotation(fqName)

    override fun hasAnnotation(fqName: AnnotationClass) = super.hasAnnotation(fqName)

    override fun iterator(): Iterator<AnnotationItem> = this.annotations.iterator()

    override fun isEmpty(): Boolean = this.annotations.isEmpty()

    override fun toString(): String = this.annotations.toString()

}
