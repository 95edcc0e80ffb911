/*
 * Describes a declaration: optional name and descriptor, modifier flags, a typed value, member
 * types and a value-matching check.
 */
package unnamed

interface Declaration<T> : DeclarationContainer, AnnotatedElement, Classifier {
    val name: String?
    val descriptor: String?
    val isStatic: Boolean
    val isAbstract: Boolean
    val isFinal: Boolean
    val value: T?
    val members: List<ReflectedType>
    fun matchesValue(value: Any?): Boolean

    override fun hashCode(): Int
}
