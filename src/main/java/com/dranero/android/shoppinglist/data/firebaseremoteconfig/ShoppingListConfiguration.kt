/*
 * Groups the remote shopping-list settings; endpoints is lateinit, so reading it before it is
 * assigned throws.
 */
package com.dranero.android.shoppinglist.data.firebaseremoteconfig

class ShoppingListConfiguration {
    var baseUrl: String? = null
    var enabled: Boolean = false
    lateinit var endpoints: ShoppingListEndpoints
    val configs: ShoppingListConfigsDTO? = null
}
