/*
 * Wraps an Annotations value in a mergeable node: merging combines the annotations of two nodes,
 * and intersecting keeps a node only when both sides hold equal annotations.
 */
package unnamed

import kotlin.reflect.KClass

class AnnotationsNode(annotations: Annotations) : MergeableNode<AnnotationsNode?>() {
    val annotations: Annotations = annotations

    public override fun kClass(): KClass<out AnnotationsNode> {
        return AnnotationsNode::class
    }

    /**
     * A null other returns this node as it is; otherwise the result is a new node built from
     * combine.
     */
    override fun merge(other: AnnotationsNode?): AnnotationsNode? {
        if (other == null) {
            return this
        }
        return AnnotationsNode(combine(this.annotations, other.annotations))
    }

    /**
     * Uses equals below, so equal annotations intersect to this; null or different annotations
     * give null.
     */
    override fun intersect(other: AnnotationsNode?): AnnotationsNode? = if (other == this) this else null

    override fun equals(other: Any?): Boolean {
        if (other !is AnnotationsNode) {
            return false
        }
        return other.annotations == this.annotations
    }

    override fun hashCode(): Int {
        return this.annotations.hashCode()
    }
}
