/*
 * Exposes a Flow of T and a suspending transform that returns a T.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

interface TransformableData<T> {
    val data: Flow<T>
    suspend fun transform(transform: suspend T.() -> T): T
}
