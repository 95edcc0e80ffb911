/*
 * Shows the delivery-date list step as Compose content inside a fragment and passes the shopper's
 * actions to DeliveryDateListViewModel as intents. The fragment reads its DeliverySelectionConfig
 * from the arguments, asks the model to fetch the list on a fresh start, and renders the model's
 * state flow: a spinner while loading, otherwise months of selectable days above a select button.
 * One-off effects arrive through effectFlow, where a result returns the order to the checkout, or
 * just goes back without one, and an error opens the generic error page. The host toolbar is
 * hidden while the step is started.
 */
package com.dranero.android.checkout.fragment.hexaDsm.compose.deliveryDateList

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.core.os.BundleCompat
import androidx.lifecycle.lifecycleScope
import com.dranero.android.beesdsm.components.hexadsm.optionselect.OptionItem
import com.dranero.android.beesdsm.components.hexadsm.optionselect.OptionSelectParameters
import com.dranero.android.beesdsm.components.hexadsm.optionselect.compose.OptionSelect
import com.dranero.android.cartcheckout.commons.utilities.compose.TextStyles
import com.dranero.android.checkout.R
import com.dranero.android.checkout.core.CoreCheckoutComposeFragment
import com.dranero.android.checkout.customview.hexaDsm.composables.CheckoutSecondaryToolbar
import com.dranero.android.checkout.customview.hexaDsm.composables.PrimaryFloatingButton
import com.dranero.android.checkout.entity.DeliverySelection
import com.dranero.android.checkout.entity.DeliverySelectionConfig
import com.dranero.android.checkout.viewmodel.DeliveryDateListViewModel
import com.dranero.android.checkout.viewmodel.DeliveryDateListViewModel.Intent
import kotlinx.coroutines.flow.transformWhile
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The delivery-date list step (the main graph's deliveryDateListFragment, opened by either checkout's
 * date change with the list turned on, its [DeliverySelectionConfig] under "deliverySelectionConfig"):
 * the seller's days by month with their fees; the day picked is priced and the order handed back to
 * the checkout.
 */
internal class DeliveryDateListFragment : CoreCheckoutComposeFragment() {

    /**
     * Resolved through Koin and scoped to this fragment, so the model and its state outlive a
     * configuration change of the fragment's view.
     */
    internal val viewModel: DeliveryDateListViewModel by viewModel()

    /**
     * Read anew on each access rather than stored; requireArguments throws when the fragment has
     * no arguments, and requireNotNull throws IllegalArgumentException when the config entry is
     * absent.
     */
    private val config: DeliverySelectionConfig
        get() = requireNotNull(BundleCompat.getParcelable(requireArguments(), "deliverySelectionConfig", DeliverySelectionConfig::class.java))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Ties the composition to the fragment's view lifecycle, so it is disposed when the
            // view is destroyed and is not kept running while the fragment sits on the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Recomposes on each new ViewState; both callbacks below pass config, so the model
                // works with the same config the step was opened with.
                val state by viewModel.state.collectAsState()
                CheckoutSecondaryToolbar(
                    headerText = stringResource(id = R.string.checkout_open_delivery_window),
                    mainView = {
                        DeliveryDateList(
                            state = state,
                            onDateSelected = { viewModel.intent(Intent.UpdateSelectedDate(it, config)) },
                            finishAction = { viewModel.intent(Intent.FinishScreen(config)) }
                        )
                    },
                    backButtonClickListener = { navigation.navigateBack() }
                )
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Launched in the view lifecycle scope, so collection is cancelled when the view is
        // destroyed and starts again in the next onViewCreated.
        viewLifecycleOwner.lifecycleScope.launch {
            // The error page ends the step: a result the model sends after the error is not handed back.
            viewModel.effectFlow.transformWhile { emit(it); it !is DeliveryDateListViewModel.Effect.NavigateToError }.collect { effect ->
                when (effect) {
                    is DeliveryDateListViewModel.Effect.FinishWithResult ->
                        effect.orderInfo?.let { navigation.returnWithOrderInfo(it) } ?: navigation.navigateBack()
                    is DeliveryDateListViewModel.Effect.NavigateToError -> navigation.navigateToGenericError()
                }
            }
        }
        // The fetch runs only when the fragment starts fresh, not when it is recreated from saved
        // state.
        if (savedInstanceState == null) {
            viewModel.intent(Intent.FetchDeliverySelectionList(config))
        }
    }

    /**
     * Hides the host toolbar while this step is started, because CheckoutSecondaryToolbar draws
     * the step's own header.
     */
    override fun onStart() {
        super.onStart()
        hideToolbar()
    }

    /**
     * Shows the host toolbar again, so the screen the shopper returns to gets it back.
     */
    override fun onStop() {
        super.onStop()
        showToolbar()
    }
}

/**
 * Renders one ViewState: only a spinner while loading, otherwise each month's title with its days
 * as a single-choice list, and the select button floating at the bottom.
 */
@Composable
private fun DeliveryDateList(
    state: DeliveryDateListViewModel.ViewState,
    onDateSelected: (DeliverySelection) -> Unit,
    finishAction: () -> Unit
) {
    // The early return leaves out the list and the button while loading, so no pick or finish can
    // be sent before the dates arrive.
    if (state.viewResource is DeliveryDateListViewModel.ViewResource.Loading) {
        CircularProgressIndicator()
        return
    }
    // The LazyColumn fills the box, so in effect only the button is pinned to the bottom, drawn
    // over the end of the list.
    Box(
        modifier = Modifier.fillMaxSize().background(colorResource(id = R.color.beigeSurface)),
        contentAlignment = Alignment.BottomCenter
    ) {
        LazyColumn(modifier = Modifier.fillMaxSize().testTag("lazyColumn")) {
            items(state.dates) { month ->
                Text(
                    modifier = Modifier.padding(dimensionResource(id = R.dimen.spacing_large)).testTag("text_month"),
                    text = month.month,
                    style = TextStyles.bodyBold()
                )
                // Each month's days are passed in order, so a clicked index maps straight back to
                // its DeliverySelection; for example, a click on the third row passes
                // listOfDates[2]. The highlight comes from isSelected, so it moves only when the
                // model sends a new state.
                OptionSelect(
                    Modifier.padding(bottom = dimensionResource(id = R.dimen.spacing_large)),
                    Modifier.padding(horizontal = dimensionResource(id = R.dimen.spacing_large)),
                    parameters = OptionSelectParameters(
                        items = month.listOfDates.map { OptionItem(isSelected = it.isSelected, content = { DeliveryDateItem(it) }) }
                    ),
                    onItemClicked = { index -> onDateSelected(month.listOfDates[index]) }
                )
            }
        }
        // The button's state comes from the model's buttonState; a click sends FinishScreen, and
        // its outcome arrives later as an effect.
        PrimaryFloatingButton(
            modifier = Modifier.testTag("select_button").padding(bottom = dimensionResource(id = R.dimen.spacing_xlarge)),
            buttonText = stringResource(id = R.string.select_button),
            buttonClickListener = finishAction,
            buttonId = R.id.select_button,
            state = state.buttonState
        )
    }
}

@Composable
private fun DeliveryDateItem(date: DeliverySelection) {
    // The test tag carries the day's date, so UI tests can find each row by its date.
    Column(modifier = Modifier.testTag("deliveryDate_${date.date}")) {
        // Formats the day with the deliveryDateSummaryFormat pattern string.
        Text(text = date.getFormattedDate(stringResource(id = R.string.deliveryDateSummaryFormat), ""), style = TextStyles.bodyRegular())
        // The fee text and its colour both come from the day itself, so days with different fees
        // can show in different colours.
        Text(text = date.getDeliveryFeeText(), color = colorResource(id = date.getFeeColor()), style = TextStyles.bodyRegular())
        // The amount still to order to avoid the fee appears only when the day's
        // shouldDisplayAmountLeft is set.
        if (date.shouldDisplayAmountLeft) {
            Text(text = date.amountLeftToAvoidFeeFormatted, style = TextStyles.bodyRegular())
        }
    }
}
