/*
 * Renders the details screen for a combo deal from a view model's state and sends every user
 * action back to that view model as an intent. ComboDetailsScreen turns lifecycle events into
 * Initialize, Refresh and Stop intents. It wraps the content in a top navigation bar with a back
 * icon and picks a loading, error or loaded body from the collected state. For the loaded state,
 * ComboDetailsContent builds callbacks that map quantity changes and button clicks to intents. It
 * then stacks a header block and up to two list sections, built by getItemsChild, into one
 * vertical scroll layout.
 */
package com.dranero.android.deals.features.combodetails.presentation.ui

import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.lifecycle.Lifecycle
import com.dranero.android.beesdsm.components.hexadsm.addquantifier.compose.AddQuantifierStyle
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.Alert
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.attrs.AlertTime
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.attrs.AlertType
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.attrs.Parameters
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Size
import com.dranero.android.beesdsm.components.hexadsm.icon.Icon
import com.dranero.android.beesdsm.components.hexadsm.icon.Name
import com.dranero.android.beesdsm.components.hexadsm.tapquantifier.TapQuantifierStyle
import com.dranero.android.beesdsm.components.hexadsm.topnavigation.interior.Persistent
import com.dranero.android.beesdsm.components.hexadsm.topnavigation.interior.Type
import com.dranero.android.beesdsm.components.hexadsm.topnavigation.interior.compose.TopNavigationInterior
import com.dranero.android.beesdsm.components.hexadsm.topnavigation.interior.compose.TopNavigationInteriorViews
import com.dranero.android.browsecommons.compose.core.OnLifecycleEventComponent
import com.dranero.android.browsecommons.compose.core.VerticalScrollLayout
import com.dranero.android.browsecommons.compose.errorcomponent.DefaultErrorComponent
import com.dranero.android.browsecommons.compose.loadingcomponent.LoadingComponent
import com.dranero.android.browsecommons.compose.itemsdetailslistcomponent.itemDetailsComponent.ItemDetailsComponent
import com.dranero.android.browsecommons.compose.pdpComponent.PdpComponent
import com.dranero.android.browsecommons.compose.productcellcomponent.ProductCellActions
import com.dranero.android.browsedomain.deals.model.Deals
import com.dranero.android.deals.features.combodetails.presentation.viewmodel.ComboDetailsComposeViewModel
import com.dranero.android.deals.features.combodetails.presentation.viewmodel.ComboDetailsIntents
import com.dranero.android.deals.features.combodetails.presentation.viewmodel.ComboDetailsViewState
import unnamed.ComboDetailsScreenProps
import unnamed.ComboListItemProps
import unnamed.ProductCellStyle
import unnamed.R
import unnamed.VerticalScrollConfig
import unnamed.VerticalScrollItem
import unnamed.WorkSansTextStyles
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.graphics.Color

@Composable
internal fun ComboDetailsScreen(
    viewModel: ComboDetailsComposeViewModel,
    args: ComboDetailsArgs,
    onBack: () -> Unit
) {
    // The no-argument collectAsState overload exists only for StateFlow, so viewState must be one.
    // Each value it emits recomposes this screen, and the `by` delegate makes every read return
    // the latest state.
    val comboDetailsViewState by viewModel.viewState.collectAsState()
    // Only the lifecycle event decides the intent, and the first callback argument is ignored.
    OnLifecycleEventComponent { _, event ->
        when (event) {
            // Android delivers ON_START before ON_RESUME. So each time the screen returns to the
            // foreground, Initialize is sent again with the same args and is followed at once by
            // Refresh.
            Lifecycle.Event.ON_START -> viewModel.onEvent(ComboDetailsIntents.Event.Initialize(args))
            Lifecycle.Event.ON_RESUME -> viewModel.onEvent(ComboDetailsIntents.Event.Refresh)
            // Stop pairs with the Initialize sent on ON_START. ON_PAUSE, ON_CREATE, ON_DESTROY and
            // any other events fall to the else branch and send nothing.
            Lifecycle.Event.ON_STOP -> viewModel.onEvent(ComboDetailsIntents.Event.Stop)
            else -> Unit
        }
    }
    // The alert Parameters import owns the simple name Parameters, so the navigation and icon
    // Parameters types are written with their full package names. The outer test tag covers the
    // whole screen, whatever state is shown.
    TopNavigationInterior(
        Modifier
            .testTag("combo_details_screen")
            .fillMaxSize(),
        com.dranero.android.beesdsm.components.hexadsm.topnavigation.interior.Parameters(
            type = Type.CONTENT_SLIVER,
            headerText = stringResource(R.string.combo_details_title),
            persistent = Persistent.ON,
            backIconComponent = Icon(
                LocalContext.current,
                com.dranero.android.beesdsm.components.hexadsm.icon.Parameters(
                    com.dranero.android.beesdsm.components.hexadsm.icon.Size.LARGE,
                    Name.ARROW_LEFT
                )
            ).apply {
                // remember keyed on onBack keeps the same listener lambda across recompositions
                // and builds a new one only when a different onBack is passed.
                setOnClickListener(remember(onBack) { { _: View -> onBack() } })
            }
        ),
        TopNavigationInteriorViews({
            // A delegated property such as comboDetailsViewState cannot be smart-cast. Binding it
            // to a local val lets the Loaded branch read screenProps directly. In the Error
            // branch, retry sends Refresh rather than Initialize.
            when (val viewState = comboDetailsViewState) {
                is ComboDetailsViewState.Loading -> LoadingComponent(testTag = "combo_details_loading_content")

                is ComboDetailsViewState.Error -> DefaultErrorComponent(
                    onClick = { viewModel.onEvent(ComboDetailsIntents.Event.Refresh) },
                    testTag = "combo_details_error_content"
                )

                is ComboDetailsViewState.Loaded -> ComboDetailsContent(
                    screenProps = viewState.screenProps,
                    onEvent = viewModel::onEvent
                )
            }
        })
    )
}

/**
 * Turns loaded screen props into one scrolling column. Every product cell action and all list data
 * come from screenProps, and every interaction reaches the caller only through onEvent.
 */
@Composable
private fun ComboDetailsContent(
    modifier: Modifier = Modifier,
    screenProps: ComboDetailsScreenProps,
    onEvent: (ComboDetailsIntents.Event) -> Unit
) {
    // The four quantity callbacks forward the cell's index and props unchanged, so an up tap on
    // index 0 with props p becomes ValueUp(0, p). They are remembered per onEvent. onButtonClicked
    // also passes screenProps.id, which tells the view model which combo the click belongs to.
    val productCellActions = ProductCellActions<Deals>(
        onValueUp = remember(onEvent) {
            { index, props ->
                onEvent(ComboDetailsIntents.Event.ValueUp(index, props))
            }
        },
        onValueDown = remember(onEvent) {
            { index, props ->
                onEvent(ComboDetailsIntents.Event.ValueDown(index, props))
            }
        },
        onValueTyped = remember(onEvent) {
            { index, props ->
                onEvent(ComboDetailsIntents.Event.ValueTyped(index, props))
            }
        },
        onValueChanged = remember(onEvent) {
            { index, props ->
                onEvent(ComboDetailsIntents.Event.ValueChanged(index, props))
            }
        },
        onButtonClicked = { index, props ->
            onEvent(ComboDetailsIntents.Event.ButtonClicked(index, screenProps.id, props))
        }
    )

    // The large vertical padding applies to the scroll content as a whole. Horizontal insets are
    // set inside each item instead.
    val contentPadding = PaddingValues(
        vertical = dimensionResource(com.dranero.android.beesdsm.R.dimen.size_space_large)
    )
    // Medium spacing is placed between consecutive scroll items, such as between the header block
    // and a section title.
    val scrollConfig = VerticalScrollConfig(
        verticalArrangement = Arrangement.spacedBy(
            dimensionResource(com.dranero.android.beesdsm.R.dimen.size_space_medium)
        )
    )

    // Header with alert, product cell and combo texts, followed by the item and free goods sections
    val scrollItems = arrayOf(
        VerticalScrollItem(content = {
            Column(
                modifier = Modifier
                    .testTag("combo_details_content")
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(com.dranero.android.beesdsm.R.dimen.size_space_medium))
            ) {
                // alertMessage is a nullable string resource id. When it is null, neither the
                // alert nor the spacer below it is drawn.
                screenProps.alertMessage?.let { alertMessage ->
                    Alert(
                        parameters = Parameters(
                            AlertType.INFO,
                            AlertTime.Fixed,
                            stringResource(alertMessage),
                            true,
                            showCloseButton = false
                        )
                    )
                    // The spacer sits inside the let block, so the gap under the alert exists only
                    // when the alert does.
                    Spacer(
                        Modifier.height(dimensionResource(com.dranero.android.beesdsm.R.dimen.size_space_medium))
                    )
                }
                // When productCellProps is null the product cell is skipped. When present, it uses
                // the shared productCellActions, so its quantifier changes go out as ValueUp,
                // ValueDown, ValueTyped, ValueChanged or ButtonClicked intents.
                screenProps.productCellProps?.let { pdp ->
                    PdpComponent(
                        props = pdp,
                        actions = productCellActions,
                        style = ProductCellStyle(
                            AddQuantifierStyle(
                                Size.MEDIUM,
                                TapQuantifierStyle(
                                    com.dranero.android.beesdsm.components.hexadsm.tapquantifier.attrs.Size.MEDIUM
                                )
                            )
                        )
                    )
                }
                // Both the text and its color resource come from the props, so the view model
                // decides the message and the color. The top padding separates this line from the
                // product cell or alert, and the basis-sized bottom padding separates it from the
                // monthly line.
                Text(
                    text = screenProps.dailyRemaining.asString(),
                    modifier = Modifier.padding(
                        top = dimensionResource(com.dranero.android.beesdsm.R.dimen.size_space_medium),
                        bottom = dimensionResource(com.dranero.android.beesdsm.R.dimen.size_space_basis)
                    ),
                    textAlign = TextAlign.Center,
                    style = WorkSansTextStyles.bodyMedium.copy(color = colorResource(screenProps.dailyRemainingColorRes))
                )
                // The monthly line has no padding of its own. The transparent spacer below it
                // provides the gap to the sections that follow.
                Text(
                    text = screenProps.monthlyRemaining.asString(),
                    textAlign = TextAlign.Center,
                    style = WorkSansTextStyles.bodyMedium.copy(color = colorResource(screenProps.monthlyRemainingColorRes))
                )
                // A 6 px transparent strip closes the header block and separates it from the list
                // sections below.
                Spacer(
                    Modifier
                        .background(Color.Transparent)
                        .height(dimensionResource(com.dranero.android.beesdsm.R.dimen.size_raw_6_px))
                )
            }
        })
    ) + getItemsChild(
        items = screenProps.items,
        sectionTitle = stringResource(R.string.combo_details_label_item_list),
        contentType = "combo_details_item_list"
    ) + getItemsChild(
        items = screenProps.freeGoods,
        sectionTitle = stringResource(R.string.combo_details_label_items_free_goods),
        contentType = "combo_details_free_goods_items"
    )

    // The spread operator passes the array as the vararg items. The order is the header, then the
    // item section, then the free goods section, so there are 1, 3 or 5 entries depending on which
    // lists are empty.
    VerticalScrollLayout(
        modifier = modifier,
        contentPadding = contentPadding,
        items = *scrollItems,
        scrollConfig = scrollConfig
    )
}

/**
 * Returns either nothing or two scroll entries: a title row, and one entry that carries the whole
 * list under contentType and renders each element with ItemDetailsComponent. For example, three
 * free goods give two entries, a title and a list of three, while an empty list gives zero
 * entries.
 */
private fun getItemsChild(
    items: List<ComboListItemProps>,
    sectionTitle: String,
    contentType: String
): Array<VerticalScrollItem> = if (items.isEmpty()) {
    // An empty array adds nothing when concatenated with +, so an empty list shows no section
    // title either.
    arrayOf()
} else {
    // The item lambda receives its item untyped, so the cast holds only because items is a
    // List<ComboListItemProps>.
    arrayOf(
        VerticalScrollItem(content = {
            Text(
                text = sectionTitle,
                modifier = Modifier
                    .testTag("combo_details_item_list_title")
                    .padding(top = dimensionResource(com.dranero.android.beesdsm.R.dimen.size_space_basis))
                    .padding(horizontal = dimensionResource(com.dranero.android.beesdsm.R.dimen.size_space_medium)),
                style = WorkSansTextStyles.titleMedium.copy(fontWeight = FontWeight.Medium)
            )
        }),
        VerticalScrollItem(contentType, { item ->
            ItemDetailsComponent(
                modifier = Modifier.padding(horizontal = dimensionResource(com.dranero.android.beesdsm.R.dimen.size_space_medium)),
                props = item as ComboListItemProps
            )
        }, items)
    )
}
