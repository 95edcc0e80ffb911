package com.dranero.android.checkout.entity.subClient

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One choice of whom the order is for: no one in particular, the account's own store, or one of
 * its sub-clients.
 */
@Parcelize
data class SubClientItem(
    val itemType: SubClientItemType,
    var selected: Boolean,
    var enabled: Boolean,
    val subClientId: String,
    val title: String,
    val description: String
) : Parcelable

enum class SubClientItemType {
    NOT_ASSIGN,
    YOUR_STORE,
    SUB_CLIENT
}
