/*
 * Hosts the entire-order Compose screen. onCreateView may first narrow the view model to one
 * vendor, then starts it, then gathers every screen callback into veoActions before setting the
 * content, so veoActions is assigned before ViewEntireOrderContent reads it. Sort and filter
 * choices pass through a FilterViewModel taken from the activity, so the separate filter and sort
 * pages see the same selections. Card taps leave through the details-page use case, and "similar
 * products" links open an OOSReplacementFragment sheet. Koin supplies the repository, the
 * listeners and the use case lazily, on first use.
 */
package com.dranero.android.beerrecommender.ui.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import com.dranero.android.beerrecommender.R
import com.dranero.android.beerrecommender.analytics.SegmentTracking
import com.dranero.android.beerrecommender.data.model.ASItemModel
import com.dranero.android.beerrecommender.data.repository.RecommenderRepository
import com.dranero.android.beerrecommender.enums.CardLocation
import com.dranero.android.beerrecommender.extensions.getItemToAddToCart
import com.dranero.android.beerrecommender.extensions.getRecommenderCellStrings
import com.dranero.android.beerrecommender.extensions.validItems
import com.dranero.android.beerrecommender.listeners.ActionsRecommenderListener
import com.dranero.android.beerrecommender.listeners.CardViewListener
import com.dranero.android.beerrecommender.ui.common.ComboProps
import com.dranero.android.beerrecommender.ui.common.HEXARecommenderActionsMapper
import com.dranero.android.beerrecommender.ui.components.compose.viewentireorder.ViewEntireOrderActions
import com.dranero.android.beerrecommender.ui.components.compose.viewentireorder.ViewEntireOrderEmptyScreenActions
import com.dranero.android.beerrecommender.ui.viewmodel.SortAndFilterRecommendationViewModel
import com.dranero.android.beerrecommender.usecases.pdp.ClickAndOpenDetailsPageCardUseCase
import com.dranero.android.shopexcommons.shared_components.compose.filtersort.FilterSortActions
import com.dranero.android.shopexcommons.ui.viewmodels.FilterViewModel
import org.koin.java.KoinJavaComponent

/**
 * The entire suggested order (the main graph's `hexaDsmEntireOrder`, which the quick order's
 * "view more" opens through the recommender's actions): the recommendation list with its filter and
 * sort bar and the add-all button, one vendor's tabs when a vendor is given.
 */
class ViewEntireOrderFragment : Fragment() {

    /**
     * Read from the arguments on every access; null means no vendor, so vendor setup is skipped
     * and start gets no vendor.
     */
    internal val vendorId: String? get() = arguments?.getString("vendorId")

    /**
     * Created on first access, which is in onCreateView, so it exists before any of the action
     * lambdas can run.
     */
    internal val viewModel: SortAndFilterRecommendationViewModel by lazy(
        SortAndFilterRecommendationViewModelProvider(this, null, { Bundle() }, ViewModelStoreProvider(this), null)
    )

    /** The filters and sort, shared with the filter and sort pages (the activity's). */
    private val filterViewModel: FilterViewModel by lazy(
        SharedFilterViewModel(this, null, null, SharedFilterViewModelStoreOwner(this), null)
    )

    /**
     * Lazily injected; onCreateView uses only its configs' multivendorData, and only when a vendor
     * id is present.
     */
    internal val recommenderRepository: RecommenderRepository by KoinJavaComponent.inject(RecommenderRepository::class.java)

    private val actionsRecommenderListener: ActionsRecommenderListener by KoinJavaComponent.inject(
        ActionsRecommenderListener::class.java
    )

    private val cardViewListener: CardViewListener by KoinJavaComponent.inject(CardViewListener::class.java)

    private val clickAndOpenDetailsPageCardUseCase: ClickAndOpenDetailsPageCardUseCase by KoinJavaComponent.inject(
        ClickAndOpenDetailsPageCardUseCase::class.java
    )

    /**
     * Assigned in onCreateView just before setContent; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var veoActions: ViewEntireOrderActions

    /**
     * Built at construction and needs no view model, because the empty screen's button only
     * navigates back.
     */
    internal val veoEmptyScreenActions = ViewEntireOrderEmptyScreenActions(onButtonClick = { actionsRecommenderListener.navigateBack() })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val cellStrings = context.getRecommenderCellStrings()
        // The vendor list is set up before start; missing multivendorData becomes an empty list
        // rather than null.
        vendorId?.let { viewModel.setupVendors(recommenderRepository.getConfigs().multivendorData.orEmpty(), it) }
        // The third argument is true when a vendor id exists and null, not false, otherwise: "v1"
        // gives true, null gives null.
        viewModel.start(cellStrings, vendorId, vendorId?.let { true })
        // The filter and sort callbacks differ only in isFiltering = true and their onFinish
        // action. goToTruck hides the dialog before opening the cart. Add-all sends only the
        // recommendation's valid items, each mapped to its cart form.
        veoActions = ViewEntireOrderActions(
            backPressedAction = { actionsRecommenderListener.navigateBack() },
            filterSortActions = FilterSortActions(
                openFilter = { viewModel.applySortAndFilterData(filterViewModel, it, isFiltering = true, onFinish = VeoOpenFilterAction(this)) },
                openSort = { viewModel.applySortAndFilterData(filterViewModel, it, onFinish = VeoOpenSortAction(this)) }
            ),
            goToTruck = {
                viewModel.hideAlertDialog()
                actionsRecommenderListener.openCart()
            },
            onDismissModal = { viewModel.hideAlertDialog() },
            onAddAllButtonClicked = { recommendation ->
                viewModel.addAllItemsToTruck(
                    recommendation.validItems.map { it.getItemToAddToCart() },
                    getString(R.string.beer_recommender_add_all)
                )
            },
            trackListItemViewed = { listSize, item, skipFetch -> viewModel.onItemViewed(item, listSize, skipFetch) },
            onCardClicked = VeoOpenDetailsAction(this),
            recommenderCellActions = HEXARecommenderActionsMapper().setup(
                getString(R.string.beer_recommender_add),
                getString(R.string.beer_recommender_update),
                viewModel.productCellControlUseCase,
                VeoShowSimilarProductsAction(this),
                CardLocation.LIST,
                comboProps = ComboProps(
                    getString(R.string.beer_recommender_combo_daily_limit),
                    getString(R.string.beer_recommender_combo_monthly_limit)
                ),
                buttonId = R.id.hexa_algo_add_button_quick_order,
                onItemUpdated = { viewModel.onItemUpdated(it, cellStrings) },
                onMultipleDealsClicked = VeoOpenDetailsActionCopy(this)
            ),
            onTabClicked = { viewModel.switchTabs(it) }
        )
        // The returned ComposeView is the fragment's whole view; every interaction reaches this
        // class through veoActions.
        return ComposeView(context).apply {
            setContent { ViewEntireOrderContent(this@ViewEntireOrderFragment)() }
        }
    }

    /** A card tapped: its details page (the product's, or the combo's), as the other recommender screens open it. */
    internal fun clickAndOpenDetailsPage(item: ASItemModel) {
        // The click is logged first, and still logged when the context is not an Activity, in
        // which case no page opens.
        viewModel.logCardClicked(item)
        (context as? Activity)?.let {
            // CardLocation.LIST labels where the card was tapped, matching the location the cell
            // actions were built with.
            clickAndOpenDetailsPageCardUseCase.invoke(
                activity = it,
                listener = actionsRecommenderListener,
                cardViewListener = cardViewListener,
                recommendationItem = item,
                cardLocation = CardLocation.LIST
            )
        }
    }

    /** An out-of-stock card's "similar products": the replacements' sheet for that item. */
    internal fun onShowSimilarProductsClicked(itemId: String) {
        // The link click is tracked before the sheet opens, under the same LIST location.
        viewModel.analyticsHandler.trackLinkClicked(SegmentTracking.logSeeSimilarProductsLinkClicked(CardLocation.LIST))
        // A new sheet for this item is added to the parent fragment manager under a fixed tag.
        OOSReplacementFragment.newInstance(itemId).show(parentFragmentManager, "OOSReplacementFragment")
    }
}
