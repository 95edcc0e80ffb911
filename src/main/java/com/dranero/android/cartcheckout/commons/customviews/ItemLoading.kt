/*
 * Identifies the item a pricing run targets by its kind (subclass) and id; Default carries an
 * empty id and targets no particular item.
 */
package com.dranero.android.cartcheckout.commons.customviews

sealed class ItemLoading(val id: String) {
    object Default: ItemLoading("")
    data class Empty(val emptyId: String): ItemLoading(emptyId)
    data class Reward(val rewardId: String): ItemLoading(rewardId)
    data class Product(val productId: String): ItemLoading(productId)
}
