package unnamed

/**
 * transform runs a suspend block with the current T as its receiver and returns the resulting T.
 */
interface TransformableData<T> {
    val data: og4<T>
    suspend fun transform(transform: suspend T.() -> T): T
}
