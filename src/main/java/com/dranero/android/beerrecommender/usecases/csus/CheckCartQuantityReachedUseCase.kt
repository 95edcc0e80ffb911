/*
 * Decides whether the cart has reached the quantity set for a given CSUS trigger. The threshold
 * comes from GetTriggerQuantityUseCase. With multi-contract off, the cart quantity is the first
 * value of the total-quantity flow. With it on, it comes from the multi-cart response, or from the
 * vendor's entry in the cart overview when there are several carts. Any unknown quantity yields
 * false.
 */
package com.dranero.android.beerrecommender.usecases.csus

import com.dranero.android.beerrecommender.data.model.ASTriggerModel
import com.dranero.android.beerrecommender.enums.CSUSTrigger
import com.dranero.android.beesdatasource.datasource.cart.repository.CartRepository
import com.dranero.android.beesdatasource.datasource.multicontractaccount.integration.MultiContractFirebaseRepository
import kotlinx.coroutines.flow.firstOrNull

class CheckCartQuantityReachedUseCase(
    private val cartRepository: CartRepository,
    private val getTriggerQuantityUseCase: GetTriggerQuantityUseCase,
    private val multiContractFirebaseRepository: MultiContractFirebaseRepository
) {
    suspend operator fun invoke(triggers: List<ASTriggerModel>, csusTrigger: CSUSTrigger, vendorId: String): Boolean {
        val triggerQuantity = getTriggerQuantityUseCase(triggers, csusTrigger)
        // A zero threshold ends the check before any cart data is fetched.
        if (triggerQuantity == 0) return false
        val cartQuantity = getCartQuantity(vendorId)
        // Example: threshold 5 with a cart of 5 gives true, while a cart of 4 or a null quantity
        // gives false.
        return cartQuantity?.let { it >= triggerQuantity } ?: false
    }

    private suspend fun getCartQuantity(vendorId: String): Int? =
        if (!multiContractFirebaseRepository.isMultiContractEnabled()) {
            cartRepository.fetchTotalQuantity().firstOrNull()
        } else {
            // A failed fetch becomes null, which ends as false rather than an exception.
            val multiCart = kotlin.runCatching { cartRepository.fetchMultipleCarts() }.getOrNull()
            when {
                multiCart == null -> null
                // With exactly one cart its total is used directly; a total of zero or less falls
                // through to null.
                multiCart.totalItemsQuantity > 0 && multiCart.carts.count() == 1 -> multiCart.totalItemsQuantity
                multiCart.totalItemsQuantity > 0 && multiCart.carts.count() > 1 -> {
                    fetchOverviewQuantity(vendorId)
                }
                else -> null
            }
        }
    /**
     * Returns the product quantity of the first seller whose vendorId matches; a failed fetch or
     * no match gives null.
     */
    private suspend fun fetchOverviewQuantity(vendorId: String): Int? {
        return kotlin.runCatching { cartRepository.fetchCartOverview() }
            .getOrNull()
            ?.sellers
            ?.firstOrNull { it.vendorId == vendorId }
            ?.overview
            ?.productQuantity
    }
}
