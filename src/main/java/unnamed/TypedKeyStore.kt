package unnamed

/**
 * Subclasses define lookup in get. elements is a public, mutable map.
 */
public abstract class TypedKeyStore {
    public val elements: MutableMap<TypedKey<*>, Any> = mutableMapOf()

    public abstract operator fun <T> get(key: TypedKey<T>): T?

    /**
     * Typed key used to identify values in [TypedKeyStore].
     */
    interface TypedKey<T>

    /**
     * Key store that holds no values.
     */
    class EmptyKeyStore : TypedKeyStore() {
        override fun <T> get(key: TypedKey<T>): T? = null

        companion object {
            /**
             * A shared instance whose get always returns null.
             */
            val EMPTY = EmptyKeyStore()
        }
    }
}
