/*
 * Handles the cart's outgoing navigation. Some actions go through the NavController with
 * directions from AppNavigationActions. Others hand a fixed path or tracking data to
 * BaseAppActions. The store-switch action reads the account's contract data and picks the store
 * that matches the vendor. It then records the switch for analytics, sets that store as current
 * and opens browse.
 */
package com.dranero.android.sdk.actions.modules.cart

import android.net.Uri
import androidx.navigation.NavController
import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository
import com.dranero.android.browsecommons.model.ProductDetailsParameters
import com.dranero.android.cartcheckout.commons.utilities.AccountNavigateEnum
import com.dranero.android.sdk.actions.modules.baseapp.BaseAppActions
import com.dranero.android.shopexcommons.analytics.ChangeAccountOrigin
import com.dranero.android.shopexcommons.analytics.PartnerStoreTrack
import com.dranero.android.shopexcommons.analytics.TrackingInfo
import kotlinx.coroutines.flow.firstOrNull
import unnamed.AppNavigationActions
import com.dranero.android.sdk.actions.modules.cart.CartActions
import unnamed.MultiContractUseCase
import unnamed.navigateSafely as navigateTo

class CartActionsImpl(
    private val navController: NavController,
    private val baseAppActions: BaseAppActions,
    private val userRepository: UserRepository,
    private val multiContractUseCase: MultiContractUseCase,
    private val partnerStoreTrack: PartnerStoreTrack,
) : CartActions {

    companion object {}

    override fun navigateToRewards() {
        navController.navigateTo(
            AppNavigationActions.actionCartToRewards(Uri.parse("http://rewards?page=redemption"))
        )
    }

    override fun navigateToRoute(cartId: String?, vendorId: String?) {
        navController.navigateTo(
            AppNavigationActions.actionCartToCheckout(cartId, vendorId)
        )
    }

    /**
     * Only AccountPage maps to the account path; any other enum value opens the invoices path.
     */
    override fun navigateToAccount(accountNavigateEnum: AccountNavigateEnum) {
        baseAppActions.openCategory(
            if (accountNavigateEnum == AccountNavigateEnum.AccountPage) "/customer/account"
            else "/invoices"
        )
    }

    /**
     * Tracking gets the "Cart" referrer and the item's list position.
     */
    override fun openProductDetails(id: String, position: Int) {
        baseAppActions.openProductDetails(
            ProductDetailsParameters(
                itemId = id,
                trackingInfo = TrackingInfo(
                    referrer = "Cart",
                    position = position,
                )
            )
        )
    }

    // Switches to the partner store of the given vendor, if the account has one.
    override suspend fun cartToStoreHome(vendorId: String?) {
        // Uses the first emission of the contract flow and the first listed store whose vendorId
        // equals the argument; a null argument matches only a store with a null vendorId, and no
        // match leaves storeId null.
        val storeId = multiContractUseCase().firstOrNull()?.storeInfo?.storeList?.firstOrNull {
            it.vendorId == vendorId
        }?.id
        // Missing contract data or a missing current store gives an empty string, not null, for
        // tracking.
        val currentStoreAccountNumber = multiContractUseCase().firstOrNull()?.storeInfo?.currentStore?.id.orEmpty()

        // With no matching store, nothing is tracked or changed.
        storeId?.let {
            partnerStoreTrack.trackPartnerStoreSwitched(
                currentStoreAccountNumber,
                storeId,
                ChangeAccountOrigin.PARTNER_STORE_CARD,
                "My Truck"
            )
            // Tracking above gets the old store id, because the current store changes only here.
            userRepository.setCurrentStore(storeId)
            baseAppActions.openBrowseModule(true)
        }
    }

    override fun openProduct(id: String, position: Int) {
        baseAppActions.openProduct(to = id, from = "Cart", trackingPosition = position)
    }

    override fun openPoCTray() {
        baseAppActions.openPoCTray()
    }
}
