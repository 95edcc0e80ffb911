package com.dranero.android.sdk.actions.modules.cart

import com.dranero.android.cartcheckout.commons.utilities.AccountNavigateEnum

/**
 * Where the cart leads: checkout, rewards, the account or invoices, a product, the seller's
 * partner store and the POC tray (built for the screen's NavController).
 */
interface CartActions {

    fun navigateToRewards()

    fun navigateToRoute(cartId: String?, vendorId: String?)

    fun navigateToAccount(accountNavigateEnum: AccountNavigateEnum)

    fun openProductDetails(id: String, position: Int)

    suspend fun cartToStoreHome(vendorId: String?)

    fun openProduct(id: String, position: Int)

    fun openPoCTray()
}
