package com.dranero.android.cartcheckout.commons.adapter

import unnamed.RecyclerListItem

/**
 * A section of a [GroupsAdapter]: an optional header row followed by its items. Changes are told
 * to the adapter in positions counted among the items.
 */
class Group {

    enum class NotifyType { UPDATE }

    var header: RecyclerListItem? = null
        private set

    private val itemList = mutableListOf<RecyclerListItem>()
    val items: List<RecyclerListItem> get() = itemList

    internal var observer: ((first: Int, count: Int) -> Unit)? = null

    /** The header row and the items, in the order they are drawn. */
    internal val rows: List<RecyclerListItem> get() = listOfNotNull(header) + itemList

    fun setHeader(item: RecyclerListItem) {
        header = item
        observer?.invoke(0, rows.size)
    }

    fun add(item: RecyclerListItem) {
        itemList.add(item)
        observer?.invoke(0, rows.size)
    }

    fun notifyChange(type: NotifyType, position: Int, count: Int) {
        when (type) {
            NotifyType.UPDATE -> observer?.invoke(position + if (header == null) 0 else 1, count)
        }
    }
}
