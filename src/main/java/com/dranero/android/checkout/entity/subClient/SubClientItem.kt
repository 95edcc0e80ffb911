package com.dranero.android.checkout.entity.subClient

/**
 * One choice of whom the order is for: no one in particular, the account's own store, or one of
 * its sub-clients.
 */
data class SubClientItem(
    val itemType: SubClientItemType,
    var selected: Boolean,
    var enabled: Boolean,
    val subClientId: String,
    val title: String,
    val description: String
)

enum class SubClientItemType {
    NOT_ASSIGN,
    YOUR_STORE,
    SUB_CLIENT
}
