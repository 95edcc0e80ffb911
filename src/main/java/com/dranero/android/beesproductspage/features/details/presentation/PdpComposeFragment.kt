/*
 * Hosts the Compose product details screen and, beneath it, the rewards points fragment for the
 * same item. onCreate turns the navigation arguments into one OnCreated event for the view model.
 * The screen then renders whatever viewState holds and sends each quantifier, button, variant and
 * share interaction back as a DetailsEvent. One-off DetailsAction values flow the other way
 * through viewEffects, collected only while the view exists, and become navigate-up or share calls
 * on the product listener. The itemId argument is read in three places: the OnCreated sku, the
 * points fragment's argument and the shopping-list slot.
 */
package com.dranero.android.beesproductspage.features.details.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import android.widget.LinearLayout
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentContainerView
import com.dranero.android.rewards.ui.pdp.PointsToBeEarnedFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.dranero.android.beesproductspage.R
import com.dranero.android.beesproductspage.ui.details.AddToShoppingListContent
import com.dranero.android.browsecommons.compose.EmptyStateSection
import com.dranero.android.browsecommons.compose.errorcomponent.DefaultErrorComponent
import com.dranero.android.browsecommons.compose.productcellcomponent.ProductCellActions
import com.dranero.android.browsecommons.compose.productcellcomponent.ProductCellComponent
import com.dranero.android.shopexcommons.analytics.TrackingInfo
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import unnamed.ProductListener
import unnamed.ShoppingListItemRenderer

/**
 * The Compose product details page (the main graph's `productDetailsFragmentCompose`, which
 * `BaseAppActions.openProductDetails` opens with the Compose browse screens on): its arguments make
 * the view model's [DetailsEvent.OnCreated]; the page shows the product with its quantifier and the
 * shopping list's add-to-list, and its
 * back and close actions navigate up. Below it, the points the product earns (the rewards' [PointsToBeEarnedFragment]).
 */
class PdpComposeFragment : Fragment() {

    /**
     * Created on first access through the provider handed to lazy; onCreate is its first reader.
     */
    internal val pdpViewModel: ProductDetailsViewModelCompose by lazy(
        ProductDetailsViewModelProvider(this, null, { Bundle() }, ViewModelStoreHolderProvider(this), null)
    )

    /**
     * Resolved lazily and read only in the effects collector, after the view exists.
     */
    internal val productListener: ProductListener by lazy(InjectProductListener(this, null, null))

    /**
     * Koin's inject is lazy, so the renderer is first looked up when the success state composes.
     */
    private val shoppingListItemRenderer: ShoppingListItemRenderer by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws when the fragment was created without a Bundle, so every entry
        // point must pass one.
        val arguments = requireArguments()
        // Runs on every onCreate; the view model ignores an OnCreated whose sku matches the one it
        // already holds, so a repeat with the same itemId does not refetch. Missing strings become
        // empty, a missing recommendedQuantity becomes -1, isRegular defaults to true and
        // trackingInfo to a new TrackingInfo().
        pdpViewModel.onEvent(
            DetailsEvent.OnCreated(
                productSku = arguments.getString("itemId").orEmpty(),
                recommendationId = arguments.getString("recommendationId").orEmpty(),
                recommendationType = arguments.getString("recommendationType").orEmpty(),
                recommendedQuantity = arguments.getLong("recommendedQuantity", -1L),
                isSuggested = arguments.getBoolean("isSuggested", false),
                isRegular = arguments.getBoolean("isRegular", true),
                trackingInfo = BundleCompat.getParcelable(arguments, "trackingInfo", TrackingInfo::class.java)
                    ?: TrackingInfo(),
                categoryId = arguments.getString("categoryId").orEmpty(),
                categoryName = arguments.getString("categoryName").orEmpty(),
                referrer = arguments.getString("referrer").orEmpty()
            )
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(requireContext()).apply {
            // The compose view has zero height and weight 1, so it takes all the height the points
            // container leaves; the container, added with LinearLayout's default vertical params,
            // is full width and wraps its content.
            orientation = LinearLayout.VERTICAL
            addView(ComposeView(requireContext()).apply {
                setContent { TopNavigationLambda(this@PdpComposeFragment)() }
            }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            // The id is needed because the child transaction in onViewCreated targets this
            // container by it.
            addView(FragmentContainerView(requireContext()).apply { id = R.id.pdpPointsToBeEarned })
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only on a first creation; after a restore the child FragmentManager brings back the
        // points fragment itself, and replacing it again would discard that restored instance.
        if (savedInstanceState == null) {
            val itemId = requireArguments().getString("itemId")
            val points = PointsToBeEarnedFragment().apply { arguments = bundleOf(PointsToBeEarnedFragment.ITEM_ID to itemId) }
            childFragmentManager.beginTransaction().replace(R.id.pdpPointsToBeEarned, points).commit()
        }
        // Tied to the view lifecycle, so collection is cancelled in onDestroyView; the flow has no
        // replay, so actions emitted while no collector runs are not delivered later.
        viewLifecycleOwner.lifecycleScope.launch {
            pdpViewModel.viewEffects.collect { action ->
                when (action) {
                    // Back and close both navigate up; the other action types, such as the FIFO
                    // card and breadcrumb ones, are ignored by this host.
                    DetailsAction.OnBackPressed, DetailsAction.OnCloseTapped -> productListener.onNavigateUp()
                    is DetailsAction.ShareProductDetailsPage ->
                        productListener.shareUrl(requireContext(), action.shareProps.productUrl)
                    else -> Unit
                }
            }
        }
    }

    /**
     * The page for the view model's state: the loading skeleton, the product, nothing found, or the
     * error with its retry.
     */
    @Composable
    fun PdpScreen() {
        // collectAsState recomposes on each new ViewState the view model assigns.
        val state by pdpViewModel.viewState.collectAsState()
        when (state.stateType) {
            DetailsState.Loading -> ProductDetailsSkeletonComponent(
                Modifier.padding(dimensionResource(R.dimen.pdp_skeleton_padding)).testTag("pdp_skeleton_loading")
            )
            // The success layout scrolls as one column, so the cell and the add-to-list slot
            // scroll together; it reuses the skeleton's padding so the content lines up with the
            // loading state.
            DetailsState.Success -> Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(dimensionResource(R.dimen.pdp_skeleton_padding))
                    .testTag("pdp_content")
            ) {
                // Each callback wraps its arguments in the matching DetailsEvent; the quantity
                // callbacks reach the view model's select path, and only the two add buttons
                // change the cart. The variant callback drops its second argument.
                ProductCellComponent(
                    props = state.productComponentProps,
                    actions = ProductCellActions(
                        onValueUp = { quantity, props -> pdpViewModel.onEvent(DetailsEvent.OnValueUp(quantity, props)) },
                        onValueDown = { quantity, props -> pdpViewModel.onEvent(DetailsEvent.OnValueDown(quantity, props)) },
                        onValueTyped = { quantity, props -> pdpViewModel.onEvent(DetailsEvent.OnValueTyped(quantity, props)) },
                        onValueChanged = { quantity, props -> pdpViewModel.onEvent(DetailsEvent.OnValueChanged(quantity, props)) },
                        onDropdownItemClicked = { pdpViewModel.onEvent(DetailsEvent.OnDropDownItemClicked(it)) },
                        onDropdownAddButtonClicked = { pdpViewModel.onEvent(DetailsEvent.OnDropDownAddButtonClicked(it)) },
                        onButtonClicked = { quantity, props -> pdpViewModel.onEvent(DetailsEvent.OnButtonClicked(quantity, props)) },
                        onVariantClicked = { variant, _ -> pdpViewModel.onEvent(DetailsEvent.OnVariantClicked(variant)) },
                        onShareProductButtonClicked = { pdpViewModel.onEvent(DetailsEvent.OnShareProductButtonClicked(it)) }
                    )
                )
                // The shopping list's add-to-list slot, where the shopping list's configuration turns it on.
                shoppingListItemRenderer.getAddToShoppingList(requireArguments().getString("itemId").orEmpty())
                    ?.let { AddToShoppingListContent(it)() }
            }
            // Shown when the details use case yields no item for the sku.
            DetailsState.Empty -> EmptyStateSection()
            is DetailsState.Error -> DefaultErrorComponent(
                onClick = { pdpViewModel.onEvent(DetailsEvent.OnRetryClicked) },
                testTag = "pdp_error"
            )
        }
    }
}
