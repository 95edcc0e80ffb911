/*
 * Abstract wrapper whose toString, equals and hashCode delegate to its value, so wrappers with
 * equal values are equal even across subclasses.
 */
package unnamed

public abstract class ValueWrapper<T>(public open val value: T) {
    abstract fun resolve(descriptor: NavigableDescriptor): KotlinType2
    override fun toString(): String {
        return value.toString()
    }

    override fun equals(other: Any?): Boolean {
        return this === other || value == (other as? ValueWrapper<*>)?.value
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

}
