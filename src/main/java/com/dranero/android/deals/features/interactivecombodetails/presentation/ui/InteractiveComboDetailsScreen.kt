/*
 * Renders the interactive combo details screen. It collects view state from the view model and
 * turns lifecycle events and user actions into events passed to its onEvent. The screen draws a
 * top navigation bar with a back icon, and its body switches between loading, error and success
 * content. Success content is one scrolling column with the product component, an optional italic
 * description, a full-width button and one list group per combo group. Lifecycle events are
 * forwarded in a fixed pattern: start sends a preload with the args, resume sends Idle and stop
 * sends Reset.
 */
package com.dranero.android.deals.features.interactivecombodetails.presentation.ui

import android.view.View
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.lifecycle.Lifecycle
import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.ButtonVariant
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.ButtonWidth
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Parameters
import com.dranero.android.beesdsm.components.hexadsm.button.compose.Button
import com.dranero.android.beesdsm.components.hexadsm.icon.Icon
import com.dranero.android.beesdsm.components.hexadsm.icon.Name
import com.dranero.android.beesdsm.components.hexadsm.icon.Size
import com.dranero.android.beesdsm.components.hexadsm.icon.Parameters as IconParameters
import com.dranero.android.beesdsm.components.hexadsm.topnavigation.interior.Parameters as TopNavigationParameters
import com.dranero.android.beesdsm.components.hexadsm.topnavigation.interior.compose.TopNavigationInterior
import com.dranero.android.beesdsm.components.hexadsm.topnavigation.interior.compose.TopNavigationInteriorViews
import com.dranero.android.browsecommons.compose.core.OnLifecycleEventComponent
import com.dranero.android.browsecommons.compose.core.VerticalScrollLayout
import com.dranero.android.browsecommons.compose.errorcomponent.DefaultErrorComponent
import com.dranero.android.browsecommons.compose.interactivecombolistgroup.InteractiveComboListGroup
import com.dranero.android.browsecommons.compose.loadingcomponent.LoadingComponent
import com.dranero.android.browsecommons.compose.pdpComponent.PdpComponent
import com.dranero.android.browsecommons.compose.productcellcomponent.ProductCellActions
import com.dranero.android.deals.features.details.interactivecombodetails.v1.InteractiveComboDetailsArgs
import com.dranero.android.deals.features.interactivecombodetails.presentation.viewmodel.AutocompleteState
import com.dranero.android.deals.features.interactivecombodetails.presentation.viewmodel.ContactState
import com.dranero.android.deals.features.interactivecombodetails.presentation.viewmodel.InteractiveComboDetailsComposeViewModel
import unnamed.CrossDiscountItem
import unnamed.InteractiveComboDetailsProps
import unnamed.VerticalScrollItem
import unnamed.WorkSansTextStyles

/**
 * The screen reads no state of its own; everything shown comes from the view model's viewState,
 * and every interaction goes back through viewModel.onEvent, so the view model alone decides what
 * each event does.
 */
@Composable
fun InteractiveComboDetailsScreen(
    viewModel: InteractiveComboDetailsComposeViewModel,
    args: InteractiveComboDetailsArgs,
    onBack: () -> Unit
) {
    // The delegate recomposes the screen on each new viewState emission, so switching between the
    // Loading, Error and Success branches below needs no other trigger.
    val viewState by viewModel.viewState.collectAsState()
    // The four lambdas are positional, in the order up, down, typed, changed; swapping two would
    // send the wrong event. Each wraps the item index and its props, so the view model can tell
    // which cell changed.
    val actions = ProductCellActions<CrossDiscountItem>(
        { index, props ->
            viewModel.onEvent(AutocompleteState.OnValueUp(index, props))
        },
        { index, props ->
            viewModel.onEvent(AutocompleteState.OnValueDown(index, props))
        },
        { index, props ->
            viewModel.onEvent(AutocompleteState.OnValueTyped(index, props))
        },
        { index, props ->
            viewModel.onEvent(AutocompleteState.OnValueChanged(index, props))
        }
    )
    // Only start, resume and stop are handled; every other lifecycle event is ignored.
    OnLifecycleEventComponent { _, event ->
        when (event) {
            // This fires on every start, not only the first, so coming back from the background
            // sends the preload again with the same args.
            Lifecycle.Event.ON_START -> viewModel.onEvent(AutocompleteState.OnPreLoad(args))
            // Idle is also the event the error component's retry sends, so resuming and retrying
            // reach the view model the same way.
            Lifecycle.Event.ON_RESUME -> viewModel.onEvent(AutocompleteState.Idle)
            Lifecycle.Event.ON_STOP -> viewModel.onEvent(AutocompleteState.Reset)
            else -> Unit
        }
    }
    val modifier = Modifier
        .testTag("interactive_combo_details_screen")
        .fillMaxSize()
    // This uses the deals module's R, not the design-system R imported above, which only supplies
    // the dimensions.
    val title = stringResource(com.dranero.android.deals.R.string.interactiveComboDetailsTitle)
    // The icon is a View built with the current Context and handed to the top navigation as its
    // back component.
    val backIcon = Icon(
        LocalContext.current,
        IconParameters(Size.LARGE, Name.ARROW_LEFT)
    ).apply {
        // The listener is remembered per onBack, so it stays the same object until the caller
        // passes a different onBack.
        val onIconClick = remember(onBack) { { _: View -> onBack() } }
        setOnClickListener(onIconClick)
    }
    TopNavigationInterior(
        modifier,
        TopNavigationParameters(
            headerText = title,
            backIconComponent = backIcon
        ),
        TopNavigationInteriorViews({
            // Copying viewState into a local val lets the Success branch smart-cast and read
            // state.props.
            when (val state = viewState) {
                is ContactState.Loading -> LoadingComponent(
                    testTag = "interactive_combo_details_loading_content"
                )
                is ContactState.Error -> DefaultErrorComponent(
                    onClick = {
                        viewModel.onEvent(AutocompleteState.Idle)
                    },
                    testTag = "interactive_combo_details_error_content"
                )
                is ContactState.Success -> InteractiveComboDetailsContent(
                    props = state.props,
                    actions = actions,
                    onButtonClicked = {
                        viewModel.onEvent(AutocompleteState.BreadcrumbClicked)
                    }
                )
            }
        })
    )
}

/**
 * The opt-in covers LocalSoftwareKeyboardController, read inside the button setup below.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun InteractiveComboDetailsContent(
    modifier: Modifier = Modifier,
    props: InteractiveComboDetailsProps,
    actions: ProductCellActions<CrossDiscountItem>,
    onButtonClicked: () -> Unit
) {
    // The whole body is a single VerticalScrollItem in one Column, so the product, description,
    // button and groups all scroll together as one block.
    VerticalScrollLayout(
        modifier = modifier.testTag("interactive_combo_details_content"),
        contentPadding = PaddingValues(vertical = dimensionResource(R.dimen.size_space_large)),
        items = *arrayOf(
            VerticalScrollItem(
                content = {
                    Column(
                        modifier = modifier.padding(
                            horizontal = dimensionResource(R.dimen.size_horizontal_padding_hexa_medium)
                        )
                    ) {
                        PdpComponent(props = props.productCellProps)
                        // When descriptionProps is null, no description text is drawn and the
                        // button follows the product component directly.
                        props.descriptionProps?.let { description ->
                            Text(
                                modifier = modifier
                                    .testTag("interactive_combo_details_description")
                                    .padding(top = dimensionResource(R.dimen.size_raw_16_px)),
                                text = description.asString(),
                                fontStyle = FontStyle.Italic,
                                style = WorkSansTextStyles.bodyMedium
                            )
                        }
                        // Composition locals can only be read during composition, so the focus
                        // manager and keyboard controller are captured here for the click lambda
                        // to use later.
                        val focusManager = LocalFocusManager.current
                        val keyboardController = LocalSoftwareKeyboardController.current
                        Button(
                            Parameters(
                                variant = ButtonVariant.PRIMARY,
                                text = stringResource(props.buttonProps.textRes),
                                width = ButtonWidth.FULL_WIDTH,
                                state = props.buttonProps.state
                            ),
                            {
                                // Dismiss the keyboard and focus before handing the click on
                                keyboardController?.hide()
                                // Passing true forces focus to clear even if the focused element
                                // would resist it. onButtonClicked runs last, so the keyboard and
                                // focus are already dismissed when the BreadcrumbClicked event
                                // reaches the view model.
                                focusManager.clearFocus(true)
                                onButtonClicked()
                            },
                            Modifier
                                .fillMaxWidth()
                                .padding(top = dimensionResource(R.dimen.size_raw_16_px))
                        )
                        // map is used only for its side effect of emitting one group per entry,
                        // and an empty list emits nothing. Every group shares the same actions
                        // object, so only the index and props in each callback tell the view model
                        // which item changed.
                        props.interactiveComboGroups.map { group ->
                            InteractiveComboListGroup(
                                props = group,
                                actions = actions
                            )
                        }
                    }
                }
            )
        )
    )
}
