/*
 * Turns a key function over index and item into an index-only key lookup on a fixed list.
 */
package com.dranero.android.browsecommons.compose.pagingcomponent

class PagingItemsKey(private val key: Function2<Int, String, Any>, private val items: List<String>) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return key.invoke(index, items[index])
    }
}
