package com.dranero.android.beesdsm.components.hexadsm.visibility

/** An item of a watched lazy list: its key in the list, told when it scrolls out of view. */
interface LazyListVisibleItem {
    val identityKey: Any

    fun setNotVisible()
}
