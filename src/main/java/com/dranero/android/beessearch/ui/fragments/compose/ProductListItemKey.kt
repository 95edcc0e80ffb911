package com.dranero.android.beessearch.ui.fragments.compose

// Lazy list key for the item at a given index, built from the caller's key function.
class ProductListItemKey(
    private val key: (Int, Any?) -> Any?,
    private val items: List<*>
) : (Int) -> Any? {

    /**
     * i must be a valid index into items. The element at i is passed along with the index.
     */
    override fun invoke(i: Int): Any? {
        return key.invoke(i, items[i])
    }

}
