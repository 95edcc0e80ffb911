/*
 * Turns screen intents into overview state and cart navigation effects for an account that may
 * have several carts or sellers. LoadAccount first checks whether multi-contract is enabled: if so
 * it loads the account name and item count and then the overview, otherwise it only emits a
 * default GoToCart effect. getOverview fetches multiple carts and passes the result to
 * handleResponse, which may fetch the cart overview and pass that result to handleResponse again.
 * Each path ends either in a new overview DataState or in a GoToCart effect when exactly one cart
 * or seller applies.
 */
package com.dranero.android.cart.viewmodel.compose

import androidx.lifecycle.viewModelScope
import com.dranero.android.beesdatasource.datasource.multicontractaccount.integration.MultiContractFirebaseRepository
import com.dranero.android.beesdsm.beescustomerdsm.components.apistatus.ApiStatusState
import com.dranero.android.cart.core.TypeErrorResponse
import com.dranero.android.cart.entity.Overview
import com.dranero.android.cartcheckout.commons.utilities.BaseMviViewModel
import kotlinx.coroutines.launch
import unnamed.CartRepository
import unnamed.CartResult
import unnamed.DataState
import unnamed.OverviewListener
import unnamed.SuspendResultSource

class OverviewComposeViewModel(
    private val useCase: SuspendResultSource,
    private val multiContractFirebaseRepository: MultiContractFirebaseRepository,
    private val overviewAnalytics: OverviewListener,
    private val configurationUseCase: CartRepository
) : BaseMviViewModel<OverviewComposeViewModel.Intent, OverviewComposeViewModel.ViewState, OverviewComposeViewModel.Effect>() {

    override fun createInitialState(): ViewState = ViewState()

    private suspend fun getAccount() {
        val cartSummary = configurationUseCase.getCartSummary()
        // A null summary still gives a Success state holding an empty account name.
        val accountName = cartSummary?.accountName.orEmpty()
        val pocQuantity = configurationUseCase.getItemCount()

        // Both account fields are set in one state copy, so observers see them change together.
        reduceState {
            copy(
                accountName = DataState.Success(accountName),
                pocQuantity = DataState.Success(pocQuantity)
            )
        }
    }

    private suspend fun getOverview() {
        // The overview is reset to Idle before the fetch, which clears any earlier Success or
        // Error while the request runs.
        reduceState { copy(overview = DataState.Idle()) }
        val response = useCase.getMultipleCarts()
        handleResponse(response)
    }

    /**
     * Only INTERNET_ERROR sets an Error state that carries the throwable. Every other error type
     * sets the overview to Loading.
     */
    private fun handleError(error: CartResult.ErrorResult) {
        when (error.type) {
            TypeErrorResponse.INTERNET_ERROR -> reduceState {
                copy(overview = DataState.Error(error.throwable))
            }

            else -> reduceState {
                copy(overview = DataState.Loading())
            }
        }
    }

    /**
     * For example, with the flag off and totalItemsQuantity 0 the overview becomes Idle. With the
     * flag on and one cart holding 3 items, GoToCart is emitted with sellerQuantity 1. Two carts
     * lead to getCartOverview.
     */
    private suspend fun handleMultiCart(state: CartResult.MultiCartResult) {
        val allowPricingSimulationWithoutCartItems =
            configurationUseCase.featureFlags.performPricingSimulationWhenCartIsEmpty

        // Without the empty-cart pricing flag, a cart with zero or negative total quantity never
        // gets an overview. It shows the empty cart and nothing is fetched.
        if (allowPricingSimulationWithoutCartItems.not() && state.multiCart.totalItemsQuantity <= 0) {
            reduceState {
                copy(
                    overview = DataState.Idle()
                )
            }
        } else {
            // One cart that has items skips the overview and opens that cart directly. An empty
            // single cart falls through to getCartOverview.
            if (state.multiCart.carts.size == 1 && state.multiCart.carts.first().items.isNotEmpty()) {
                setEffect {
                    Effect.GoToCart(
                        cartId = state.multiCart.carts.first().id,
                        vendorId = state.multiCart.carts.first().vendorId,
                        sellerQuantity = 1
                    )
                }
            } else {
                val response = useCase.getCartOverview()
                handleResponse(response)
            }
        }
    }

    /**
     * Result types other than the three listed are ignored and leave the state unchanged.
     */
    private suspend fun handleResponse(overviewResponse: CartResult) {
        when (overviewResponse) {
            is CartResult.SuccessResult -> handleSuccess(overviewResponse)
            is CartResult.MultiCartResult -> handleMultiCart(overviewResponse)
            is CartResult.ErrorResult -> handleError(overviewResponse)
            else -> {}
        }
    }

    /**
     * With zero sellers the state is left as it is. With one seller a GoToCart effect is emitted.
     * With two or more, analytics is notified and each seller is enriched before the state is
     * updated.
     */
    private suspend fun handleSuccess(state: CartResult.SuccessResult) {
        val validVendors = state.overview.sellers
        when (validVendors.size) {
            0 -> {}
            // A single seller goes straight to its cart
            1 -> {
                val onlyVendor = validVendors.first()
                setEffect {
                    Effect.GoToCart(
                        cartId = onlyVendor.id,
                        vendorId = onlyVendor.vendorId,
                        sellerQuantity = validVendors.size
                    )
                }
            }

            else -> {
                // Analytics receives the overview before the sellers are enriched with the flag
                // values.
                overviewAnalytics.onOverviewUpdated(state.overview)
                val flags = configurationUseCase.featureFlags
                // Vendor details are looked up by each seller's vendorId. The disclaimer flag is
                // the same for every seller, but summaryDynamicEnabled can differ per vendor.
                val updatedSellers = validVendors.map { seller ->
                    val vendorDetails = configurationUseCase.getVendorDetails(seller.vendorId)
                    seller.copy(
                        minimumOrderDisclaimerMessageEnabled = flags.minimumOrderDetailedMessageEnabled,
                        summaryDynamicEnabled = vendorDetails.summaryDynamic.isEnabled
                    )
                }
                reduceState {
                    // The Success state holds a copy of the overview whose seller list is replaced
                    // by the enriched sellers.
                    copy(overview = DataState.Success(state.overview.copy(sellers = updatedSellers)))
                }
            }
        }
    }

    override fun intent(intent: Intent) {
        // Each intent starts its own coroutine, so intents sent close together can run at the same
        // time and interleave their state updates.
        viewModelScope.launch {
            when (intent) {
                Intent.LoadAccount -> {
                    if (multiContractFirebaseRepository.isMultiContractEnabled()) {
                        // The account is loaded fully before the overview request starts, because
                        // both calls run one after the other in the same coroutine.
                        getAccount()
                        getOverview()
                    } else {
                        setEffect { Effect.GoToCart() }
                    }
                }

                Intent.LoadOverview -> getOverview()
                // Reset replaces the whole state with its defaults, including the account fields.
                Intent.Reset -> reduceState { ViewState() }
            }
        }
    }

    data class ViewState(
        val overview: DataState<Overview> = DataState.Idle(),
        val accountName: DataState<String> = DataState.Idle(),
        val pocQuantity: DataState<Int> = DataState.Idle(),
        val overviewLoadingState: ApiStatusState = ApiStatusState.Loading()
    ) : BaseMviViewModel.MviState

    sealed class Intent {
        object LoadOverview : Intent()
        object LoadAccount : Intent()
        object Reset : Intent()
    }

    sealed class Effect : BaseMviViewModel.MviEffect {
        /**
         * LoadAccount emits this effect with all defaults when multi-contract is disabled.
         */
        data class GoToCart(
            val cartId: String = "",
            val vendorId: String = "",
            val sellerQuantity: Int = 1
        ) : Effect()
    }
}
