package unnamed

import androidx.compose.runtime.ActualAndroid_androidKt
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * Helpers for creating Compose snapshot state objects.
 */
internal object SnapshotStateUtils {

    /**
     * Creates a new empty [SnapshotStateList] instance.
     */
    @JvmStatic
    fun <T> createSnapshotStateList(): SnapshotStateList<T> {
        return SnapshotStateList()
    }

    /**
     * Creates a [SnapshotStateList] containing the specified elements.
     */
    @JvmStatic
    fun <T> snapshotStateListOf(vararg elements: T): SnapshotStateList<T> {
        // The vararg array is turned into a list for addAll, and element order is kept.
        return SnapshotStateList<T>().apply { addAll(elements.toList()) }
    }

    /**
     * Creates a new empty [ehb] instance.
     */
    @JvmStatic
    fun <K, V> createSnapshotStateMap(): ehb<K, V> {
        return ehb()
    }

    /**
     * Creates a new [ce7] instance with the specified initial value.
     *
     * @param initialValue The initial value to store in the state
     * @param policy The policy that decides when a new value counts as a change
     * @return A new instance of ce7<T>
     */
    @JvmStatic
    fun <T> createSnapshotState(initialValue: T, policy: ygb<T> = zgb.p()): ce7<T> {
        // The policy decides whether assigning an equal value counts as a change.
        return ActualAndroid_androidKt.a(initialValue, policy)
    }

    /**
     * Remembers a state holder across recompositions and sets it to the latest [value]
     * on every composition.
     */
    @JvmStatic
    @Composable
    fun <T> rememberUpdatedState(value: T): mnb<T> =
        remember { zgb.h(value) }.apply { this.value = value }

    /**
     * Copies the elements of a Collection<T> into a new SnapshotStateList<T>.
     */
    @JvmStatic
    fun <T> Collection<T>.toSnapshotStateList(): SnapshotStateList<T> {
        // Inside apply, this is the new list. The labelled receiver is needed, because plain this
        // would add the list to itself.
        return SnapshotStateList<T>().apply { addAll(this@toSnapshotStateList) }
    }
}
