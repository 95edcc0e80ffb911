/*
 * Renders the out-of-stock notice for a recommendation item into a supplied ComposeView and shows
 * or hides that container. Feature-flag and vendor settings are read once, at construction. Each
 * invoke call stores the context, view and card location, works out whether the item is out of
 * stock, limited to zero or eligible for a replacement link, and then sets the Compose content.
 * Tapping the link opens a replacement dialog and logs a click, using the context and card
 * location from the latest invoke.
 */
package com.dranero.android.beerrecommender.controllers.oos

import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.dimensionResource
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.dranero.android.beerrecommender.R
import com.dranero.android.beerrecommender.analytics.AnalyticsHandler
import com.dranero.android.beerrecommender.analytics.SegmentTracking
import com.dranero.android.beerrecommender.core.Configuration
import com.dranero.android.beerrecommender.data.enums.ASInventorySolutionTypeEnum
import com.dranero.android.beerrecommender.data.enums.ASUseCaseEnum
import com.dranero.android.beerrecommender.data.model.ASItemModel
import com.dranero.android.beerrecommender.enums.CardLocation
import com.dranero.android.beerrecommender.extensions.hasSkuLimitEqualsToZero
import com.dranero.android.beerrecommender.manager.RecommenderManager
import com.dranero.android.beerrecommender.ui.fragment.RecommendationOOSReplacementFragment
import com.dranero.android.beesdsm.beescustomerdsm.components.outofstock.OutOfStock
import com.dranero.android.beesdsm.beescustomerdsm.components.outofstock.OutOfStockActions
import com.dranero.android.beesdsm.beescustomerdsm.components.outofstock.OutOfStockProps
import com.dranero.android.sdk.featureflag.provider.enums.MultiContractFeatureFlag
import unnamed.FeatureFlagProvider

class OutOfStockViewController(
    private val analyticsHandler: AnalyticsHandler? = null,
    val recommenderManager: RecommenderManager? = null,
    val sdkFeatureFlagsDI: FeatureFlagProvider? = null,
) {

    /**
     * Set by invoke. Visibility changes and the dialog launch throw if they run before the first
     * call.
     */
    private lateinit var oosReplacementContainerView: ComposeView
    private lateinit var context: Context

    private var itemId: String? = null
    private var hasOOSReplacement: Boolean
    private var isMultiContract: Boolean

    private var cardLocation: CardLocation? = null

    init {
        // Both flags default to false when a dependency or any step of the account chain is null.
        // They are not re-read on later invoke calls.
        isMultiContract = sdkFeatureFlagsDI?.isFeatureEnabled(MultiContractFeatureFlag.MULTI_CONTRACT_ENABLED) ?: false
        hasOOSReplacement = recommenderManager?.getCurrentUser()?.currentAccount?.vendor?.vendorParticipation?.hasOOSReplacement ?: false
    }

    @Suppress("LongParameterList")
    operator fun invoke(
        context: Context,
        view: ComposeView,
        recommendationItem: ASItemModel,
        cardLocation: CardLocation? = null,
        allowReplacement: Boolean = true,
    ) {
        this.context = context
        this.oosReplacementContainerView = view
        itemId = recommendationItem.id
        this.cardLocation = cardLocation
        val itemInventory = recommendationItem.getItemInventory

        // Only an explicit count of zero means out of stock. Missing inventory or a missing count
        // means in stock.
        val isOutOfStock = itemInventory?.inventoryCount?.let { it == 0 } ?: false
        val isSkuLimitZero = recommendationItem.hasSkuLimitEqualsToZero()
        // Elvis binds tighter than &&, so the use-case result (false with no use case) is ANDed
        // with the global switch. Multi-contract bypasses allowReplacement. For example,
        // allowReplacement false with hasOOSReplacement true gives no link, unless multi-contract
        // is on.
        val replacementLink = recommendationItem.useCase?.let { ASUseCaseEnum.QUICK_ORDER_GROUP.contains(it) && (allowReplacement && hasOOSReplacement || isMultiContract) } ?: false &&
            Configuration.instance.isOOSReplacementEnabled
        val hasMessaging = isOutOfStock && itemInventory?.solutionType == ASInventorySolutionTypeEnum.MESSAGING
        val shouldShowContainer = isOutOfStock || isSkuLimitZero
        // The callback is always built. takeIf below passes null when no link is allowed, so the
        // component shows no link.
        val replacementAction: (() -> Unit)? =
            {
                redirectToOOSPopUpFragment(recommendationItem)
                logSegment()
            }
        oosReplacementContainerView.apply {
            // Disposes the composition when the view tree's lifecycle is destroyed rather than on
            // window detach.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                OutOfStock(
                    modifier = Modifier.padding(
                        top = dimensionResource(R.dimen.bz_space_2),
                        bottom = dimensionResource(R.dimen.bz_space_4),
                    ),
                    props = OutOfStockProps(
                        isMessaging = hasMessaging,
                    ),
                    actions = OutOfStockActions(
                        outOfStockLink = replacementAction.takeIf { replacementLink },
                    ),
                )
            }
        }
        // Visible when stock is zero or the SKU limit is zero. For example, 3 in stock with a zero
        // limit is still shown.
        setContainerVisibility(shouldShowContainer)
    }

    private fun redirectToOOSPopUpFragment(item: ASItemModel) {
        val oosPopUpFragment: DialogFragment = RecommendationOOSReplacementFragment.newInstance(item.id)
        // The stored context must be a FragmentActivity, or this cast throws when the link is
        // tapped.
        oosPopUpFragment.show(
            (context as FragmentActivity).supportFragmentManager,
            "RecommendationOOSReplacementFragment",
        )
    }

    private fun setContainerVisibility(shouldShow: Boolean) {
        oosReplacementContainerView.visibility = when (shouldShow) {
            true -> View.VISIBLE
            else -> View.GONE
        }
    }

    private fun logSegment() {
        // Nothing is logged without a card location or when tracking returns no event.
        cardLocation?.let { cardLocation ->
            SegmentTracking.logSeeSimilarProductsLinkClicked(cardLocation)?.let {
                analyticsHandler?.trackLinkClicked(it)
            }
        }
    }
}
