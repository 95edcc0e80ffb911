package unnamed

import androidx.compose.runtime.Composable

/**
 * Provides the items of a lazy layout.
 */
internal interface LazyItemProvider {
    /**
     * Number of items.
     */
    val itemCount: Int

    /**
     * [Composable] content of the item at the given [index].
     */
    @Composable fun Item(index: Int)

    /**
     * A map between an item's key and its index; empty by default.
     */
    val keyToIndexMap: Map<Any, Int>
        get() = emptyMap()

    /**
     * Returns a key for the item in the given position.
     */
    fun getKey(index: Int): Any = DefaultLazyKeys.forIndex(index)

    /**
     * Returns a content type for the item in the given position; null by default.
     */
    fun getContentType(index: Int): Any? = null
}
