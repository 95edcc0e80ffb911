package unnamed

/**
 * A blank implementation of [kotlin.reflect.jvm.internal.impl.storage.a] with both `lock`
 * and `unlock` doing nothing
 */
object NoOpLock : kotlin.reflect.jvm.internal.impl.storage.a {
    /**
     * Both calls return at once, so callers get no mutual exclusion.
     */
    override fun lock() = Unit
    override fun unlock() = Unit
}
