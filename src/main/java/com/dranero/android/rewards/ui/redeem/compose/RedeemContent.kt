/*
 * Renders the redeem screen for one set of combos: a product details row, stock and third-party
 * notices, a quantity control picked per combo, and an alert drawn over the content. RedeemContent
 * keeps the shown combo, the selected and in-cart quantities and the alert as Compose state. Child
 * controls change that state through setter lambdas handed to onComboQuantityChanged and
 * handleRedeemAction, which also report RedeemCartAction events to the caller. A variant tap calls
 * updateVariantOptionsItems on the selector before re-reading comboVOByVariantSelected, so that
 * order must hold. RedeemAlertManager maps the alert state to an alert whose close and hide
 * callbacks both set it back to Dismissed.
 */
package com.dranero.android.rewards.ui.redeem.compose

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.attrs.AlertTime
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.attrs.AlertType
import com.dranero.android.beesdsm.components.hexadsm.badge.badgestatus.BadgeStatus as Badge
import com.dranero.android.beesdsm.components.hexadsm.badge.badgestatus.Color as BadgeColor
import com.dranero.android.beesdsm.components.hexadsm.badge.badgestatus.Parameters as BadgeParameters
import com.dranero.android.beesdsm.components.hexadsm.icon.Icon
import com.dranero.android.beesdsm.components.hexadsm.icon.Parameters as IconParameters
import com.dranero.android.beesdsm.components.hexadsm.icon.Name
import com.dranero.android.beesdsm.components.hexadsm.icon.Parameters
import com.dranero.android.beesdsm.components.hexadsm.icon.Size
import com.dranero.android.beesdsm.components.hexadsm.icon.compose.DSMIcon
import com.dranero.android.beesdsm.components.hexadsm.image.EmptyStateParameters
import com.dranero.android.beesdsm.components.hexadsm.image.SQUARE
import com.dranero.android.beesdsm.components.hexadsm.image.composev1.DSMImage
import com.dranero.android.beesdsm.components.hexadsm.image.composev1.Fill
import com.dranero.android.beesdsm.components.hexadsm.image.composev1.Parameters as ImageParameters
import com.dranero.android.beesdsm.components.hexadsm.textSizeResource
import com.dranero.android.beesdsm.components.hexadsm.typography.paragraph.Color
import com.dranero.android.beesdsm.components.hexadsm.typography.paragraph.Size as TextSize
import com.dranero.android.beesdsm.theme.workSansFontFamily as WorkSansFontFamily
import com.dranero.android.rewards.base.extensions.testTag
import com.dranero.android.rewards.compose.components.RedeemDropdownIncrementPicker
import com.dranero.android.rewards.compose.components.VariantSelectorComponent
import com.dranero.android.rewards.data.domain.model.ComboVO
import com.dranero.android.rewards.data.domain.model.CombosVO
import com.dranero.android.rewards.data.domain.model.VariantOptionItemProps
import com.dranero.android.rewards.data.domain.model.VariantSelectorProps
import unnamed.QuantitySelector as QuantityComponentType
import unnamed.RedeemQuantitySelectorParameters as QuantitySelectorState
import unnamed.R
import unnamed.RedeemContentProperties as RedeemProperties
import unnamed.isDisabled

/**
 * Wraps the design-system Icon in its tiny size with the truck glyph, built for the given context.
 */
private fun getTruckIcon(context: Context): Icon {
    return Icon(
        context,
        Parameters(
            Size.TINY,
            Name.TRUCK_ICON
        )
    )
}

/**
 * Entry composable for the redeem section: reads the combo for the selected variant from combosVO,
 * lays out details and quantity controls, and forwards cart actions through onEvent while handling
 * alerts locally.
 */
@Composable
fun RedeemContent(
    modifier: Modifier = Modifier,
    combosVO: CombosVO,
    properties: RedeemProperties,
    onEvent: (RedeemCartAction) -> Unit
) {
    // Keyed on combosVO, so a new combos instance resets the shown combo to its selected variant;
    // between such changes, variant taps and variant conversions overwrite it locally.
    var comboVO by remember(combosVO) { mutableStateOf(combosVO.comboVOByVariantSelected) }
    // Both quantities are keyed on comboVO, so any change of combo (variant tap or conversion)
    // re-seeds them from that combo's quantity and truckQuantity, while rememberSaveable keeps
    // them across configuration changes.
    var quantitySelected by rememberSaveable(comboVO) { mutableStateOf(comboVO.quantity) }
    var quantityOnCart by rememberSaveable(comboVO) { mutableStateOf(comboVO.truckQuantity) }
    // Resetting on pageIndex keeps an alert raised on one page from showing again after the page
    // index changes.
    var alertState by remember(properties.pageIndex) {
        mutableStateOf<RedeemSectionEvent>(RedeemSectionEvent.Dismissed)
    }

    Box(modifier = modifier) {

        Column(
            horizontalAlignment = Alignment.Start
        ) {
            // Keying on combosVO rebuilds the details subtree, including any internal state of the
            // variant selector, whenever a different combos instance arrives.
            key(combosVO) {
                DetailsProduct(
                    comboVO = comboVO,
                    variantSelector = combosVO.variantSelector,
                    isRedeemMultiplePackagesEnabled = properties.isRedeemMultiplePackagesEnabled,
                    hasStock = combosVO.hasStock(),
                ) { variantItem ->
                    combosVO.variantSelector?.updateVariantOptionsItems(variantItem.variant)
                    // This read must follow the selector update above, since the selected combo is
                    // taken from combosVO only after the tapped variant has been applied.
                    comboVO = combosVO.comboVOByVariantSelected
                    onEvent(RedeemCartAction.VariantChanged(comboVO))
                }
            }

            // The out-of-stock message shows only when the combo carries a stock object; a null
            // stock shows nothing.
            comboVO.stock?.let {
                OutOfStock(it.message)
            }

            RedeemDT3PMessage(comboVO.display3PMessage)

            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_large)))

            // Quantity controls show only for combos in stock; forCombo picks among a disabled
            // selector, a dropdown or no control, using the multiple-packages flag.
            if (comboVO.hasStock) {
                when (
                    val selector = QuantityComponentType.forCombo(
                        comboVO,
                        properties.isRedeemMultiplePackagesEnabled
                    )
                ) {
                    is QuantityComponentType.DisabledSelection -> {
                        // Callbacks are positional, in this order: run the variant/box conversion,
                        // show the balance-or-limit error, add to cart with a quantity, record the
                        // selected quantity, and store the last interaction on the combo's
                        // tracking attributes. Adding to cart passes
                        // combosVO.comboVOByVariantSelected rather than the local comboVO state.
                        RedeemQuantitySelector(
                            Modifier.testTag("redeem_quantity_selector_add_quantifier"),
                            QuantitySelectorState(comboVO, quantityOnCart, quantitySelected),
                            {
                                // Lets the conversion use case replace the shown combo and the
                                // alert through the two setter lambdas.
                                handleRedeemAction(
                                    onEvent = onEvent,
                                    combosVO = combosVO,
                                    properties = properties,
                                    comboVO = { comboVO = it },
                                    alertState = { alertState = it }
                                )
                            },
                            {
                                // The error message is read from comboVO when the callback fires,
                                // so it reflects the combo shown at that moment.
                                alertState = RedeemSectionEvent.BalanceOrLimit(
                                    comboVO.errorType.message
                                )
                            },
                            { quantity ->
                                onComboQuantityChanged(
                                    onEvent = onEvent,
                                    combosVO = combosVO,
                                    quantityOnCart = { quantityOnCart = it },
                                    alertState = { alertState = it },
                                    comboVO = combosVO.comboVOByVariantSelected,
                                    quantity = quantity
                                )
                            },
                            { quantitySelected = it },
                            { comboVO.trackingAttributes.lastInteraction = it }
                        )
                    }

                    is QuantityComponentType.Dropdown -> {
                        // The dropdown gets the line limit and the chosen selector, and shares the
                        // same conversion, error and add-to-cart handlers as the disabled
                        // selector, passed by name here.
                        RedeemDropdownIncrementPicker(
                            properties.lineLimit,
                            selector,
                            comboVO,
                            shouldChangeVariant = {
                                handleRedeemAction(
                                    onEvent = onEvent,
                                    combosVO = combosVO,
                                    properties = properties,
                                    comboVO = { comboVO = it },
                                    alertState = { alertState = it }
                                )
                            },
                            onShowError = {
                                alertState = RedeemSectionEvent.BalanceOrLimit(
                                    comboVO.errorType.message
                                )
                            },
                            onAddButtonClicked = { quantity ->
                                onComboQuantityChanged(
                                    onEvent = onEvent,
                                    combosVO = combosVO,
                                    quantityOnCart = { quantityOnCart = it },
                                    alertState = { alertState = it },
                                    comboVO = combosVO.comboVOByVariantSelected,
                                    quantity = quantity
                                )
                            }
                        )
                    }

                    is QuantityComponentType.NoneSelection -> {}
                }
            }
        }

        // Placed after the Column inside the Box, so the alert draws over the content; dismissing
        // sets the state back to Dismissed.
        RedeemAlertManager(
            alertState = alertState,
            dismissAlert = { alertState = RedeemSectionEvent.Dismissed }
        )
    }
}

/**
 * Shows the combo image beside a column of title, package text, optional variant selector, points
 * and limit.
 */
@Composable
private fun DetailsProduct(
    comboVO: ComboVO,
    variantSelector: VariantSelectorProps? = null,
    isRedeemMultiplePackagesEnabled: Boolean,
    hasStock: Boolean,
    onItemClicked: (VariantOptionItemProps) -> Unit
) {
    Row(
        horizontalArrangement = Arrangement.Start
    ) {
        // Keying on comboVO recreates the image when the combo changes, so a variant switch shows
        // the new image.
        key(comboVO) {
            // Disabled combos draw the image at alpha 0.2, so they look faded; enabled ones draw
            // at full opacity.
            DSMImage(
                Modifier
                    .size(128.dp)
                    .alpha(if (comboVO.isDisabled()) 0.2f else 1.0f)
                    .testTag("redeem_dsm_image"),
                ImageParameters(
                    comboVO.image,
                    aspectRatio = SQUARE,
                    fill = Fill.FIT,
                    emptyStateParameters = EmptyStateParameters(
                        R.drawable.empty_state_image.toString(),
                        128.0f,
                        R.dimen.empty_state_size
                    )
                )
            )
        }

        Column(
            modifier = Modifier
                .padding(
                    start = dimensionResource(R.dimen.spacing_large)
                )
        ) {
            DefaultText(
                (Modifier.testTag("redeem_combo_title")),
                text = comboVO.title
            )

            // With multiple packages enabled, the full package description (with returnable icon)
            // replaces the plain unit-of-measurement line.
            if (isRedeemMultiplePackagesEnabled) {
                FullPackageDescription(
                    text = comboVO.fullPackageDescriptionFormatted,
                    isReturnable = comboVO.isReturnable
                )
            } else {
                // The package line shows only when both the pack and its unitOfMeasurement are
                // non-null.
                comboVO.pack?.let {
                    it.unitOfMeasurement?.let { uom ->
                        PackageText(unitOfMeasurement = uom)
                    }
                }
            }

            // The variant selector shows only when a selector exists and combosVO reports stock,
            // so out-of-stock combos cannot switch variants here.
            if (variantSelector != null && hasStock) {
                VariantSelectorComponent(
                    props = variantSelector,
                    onItemClicked = onItemClicked
                )
            }

            DefaultText(
                modifier = Modifier
                    .padding(vertical = 8.dp)
                    .testTag("redeem_points_text"),
                text = comboVO.points.asString(),
                weight = FontWeight.SemiBold,
                color = Color.SUCCESS
            )

            DefaultText(
                (Modifier.testTag("redeem_combo_limit_text")),
                text = comboVO.limit.asString(),
                size = TextSize.SMALL
            )
        }
    }
}

/**
 * Shared text style for the details column: Work Sans, the palette color's
 * primaryColorWhenForegroundIsOff shade, and at most two lines, with an ellipsis for longer text.
 */
@Composable
private fun DefaultText(
    modifier: Modifier = Modifier,
    text: String,
    size: TextSize = TextSize.BASIS,
    alignment: TextAlign = TextAlign.Start,
    weight: FontWeight = FontWeight.Normal,
    color: Color = Color.PRIMARY
) {
    Text(
        text = text,
        modifier = modifier,
        color = colorResource(color.primaryColorWhenForegroundIsOff),
        fontSize = textSizeResource(size.textSize),
        fontWeight = weight,
        fontFamily = WorkSansFontFamily,
        textAlign = alignment,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2
    )
}

/**
 * Three cases: non-blank text shows the text with the returnable icon inline when isReturnable;
 * null or blank text shows the icon alone when returnable; otherwise nothing is drawn.
 */
@Composable
private fun FullPackageDescription(
    text: String?,
    isReturnable: Boolean
) {
    if (text.isNullOrBlank().not()) {
        val message = buildAnnotatedString {
            withStyle(SpanStyle(color = colorResource(R.color.text_secondary))) {
                append(text.orEmpty())
                if (isReturnable) {
                    // The id "icon" must match the key in the inlineContent map below, or the
                    // placeholder stays empty; the second "icon" is the alternate text.
                    appendInlineContent("icon", "icon")
                }
            }
        }

        // The placeholder reuses the numeric dp size as sp (a 16dp resource becomes 16sp), so it
        // grows with the user's font scale.
        val inlineContent = mapOf(
            "icon" to InlineTextContent(
                Placeholder(
                    width = dimensionResource(R.dimen.returnable_icon_size).value.sp,
                    height = dimensionResource(R.dimen.returnable_icon_size).value.sp,
                    placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
                )
            ) {
                RedeemReturnableIcon()
            }
        )

        Text(
            text = message,
            modifier = Modifier
                .padding(top = dimensionResource(R.dimen.spacing_small))
                .testTag("redeem_full_package_description"),
            fontSize = textSizeResource(TextSize.SMALL.textSize),
            textAlign = TextAlign.Start,
            inlineContent = inlineContent
        )
    } else if (isReturnable) {
        RedeemReturnableIcon(
            modifier = Modifier.padding(
                top = dimensionResource(R.dimen.spacing_small)
            )
        )
    }
}

/**
 * Out-of-stock notice in small Work Sans text using the out_of_stock_text color, padded below the
 * details row.
 */
@Composable
private fun OutOfStock(message: String) {
    Row(
        modifier = Modifier.padding(
            top = dimensionResource(R.dimen.spacing_large)
        ),
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            text = message,
            modifier = Modifier.testTag("redeem_out_of_stock"),
            fontSize = textSizeResource(TextSize.SMALL.textSize),
            fontFamily = WorkSansFontFamily,
            color = colorResource(R.color.out_of_stock_text),
            textAlign = TextAlign.Start
        )
    }
}

/**
 * Shows the third-party product badge only when the flag is true; otherwise nothing is added to
 * the layout.
 */
@Composable
fun RedeemDT3PMessage(shouldDisplay3PMessage: Boolean) {
    if (shouldDisplay3PMessage) {
        // Read in the composable scope because factory is not composable; no update lambda is
        // passed, so the badge keeps this text while it stays in composition.
        val productMessage3P = stringResource(R.string.product_message_3p)
        AndroidView(
            modifier = Modifier
                .padding(
                    top = dimensionResource(R.dimen.spacing_large)
                )
                .testTag("redeem_display_3P_message"),
            factory = {
                Badge(
                    it,
                    BadgeParameters(
                        BadgeColor.ORANGE,
                        productMessage3P
                    )
                )
            }
        )
    }
}

/**
 * Builds one line with the package label in the secondary color followed by the unit of
 * measurement in the primary color.
 */
@Composable
private fun PackageText(unitOfMeasurement: String) {
    Row(
        modifier = Modifier.padding(
            top = dimensionResource(R.dimen.spacing_medium)
        ),
        horizontalArrangement = Arrangement.Start
    ) {
        val textSize = textSizeResource(TextSize.SMALL.textSize)
        val message = buildAnnotatedString {
            withStyle(SpanStyle(color = colorResource(R.color.text_secondary))) {
                append(stringResource(R.string.package_label))
            }
            withStyle(SpanStyle(color = colorResource(R.color.text_primary))) {
                append(unitOfMeasurement)
            }
        }

        Text(
            text = message,
            modifier = Modifier.testTag("redeem_package"),
            fontSize = textSize,
            textAlign = TextAlign.Start
        )
    }
}

/**
 * Recycle glyph in the returnable_icon color, tagged for tests; used inline in package text or on
 * its own.
 */
@Composable
internal fun RedeemReturnableIcon(modifier: Modifier = Modifier) {
    DSMIcon(
        modifier = modifier.testTag("redeem_is_returnable"),
        parameters = IconParameters(
            Size.MEDIUM,
            Name.RECYCLE,
            R.color.returnable_icon
        )
    )
}

/**
 * Maps alert states to alerts: a balance-or-limit error with its own message, a success for items
 * added to a vendor's truck, and an info notice on refresh. Dismissed and any other state draw
 * nothing.
 */
@Composable
fun RedeemAlertManager(
    modifier: Modifier = Modifier,
    alertState: RedeemSectionEvent,
    dismissAlert: () -> Unit
) {
    when (alertState) {
        is RedeemSectionEvent.BalanceOrLimit -> RedeemAlert(
            modifier = modifier,
            message = alertState.message.asString(),
            onCloseClick = dismissAlert,
            alertTime = AlertTime.Default,
            onHideCallback = dismissAlert
        )

        is RedeemSectionEvent.AddedToTruck -> RedeemAlert(
            modifier = modifier,
            message = stringResource(
                R.string.added_to_truck_message, alertState.vendorName
            ),
            alertType = AlertType.SUCCESS,
            onCloseClick = dismissAlert,
            alertTime = AlertTime.Default,
            onHideCallback = dismissAlert
        )

        is RedeemSectionEvent.Refreshed -> RedeemAlert(
            modifier = modifier,
            message = stringResource(R.string.refreshed_message),
            alertType = AlertType.INFO,
            onCloseClick = dismissAlert,
            alertTime = AlertTime.Default,
            onHideCallback = dismissAlert
        )

        else -> {}
    }
}

/**
 * Order of effects: record the in-cart quantity, set the alert, then send AddToCart with the
 * combo, quantity and combos.
 */
private fun onComboQuantityChanged(
    onEvent: (RedeemCartAction) -> Unit,
    combosVO: CombosVO,
    quantityOnCart: (Int) -> Unit,
    alertState: (RedeemSectionEvent) -> Unit,
    comboVO: ComboVO,
    quantity: Int
) {
    quantityOnCart(quantity)
    // A non-empty vendorName, say "Acme", raises AddedToTruck("Acme"); a null or empty one sets
    // Dismissed, which also clears any error alert still showing.
    alertState(
        if (comboVO.vendorName.isNullOrEmpty()
                .not()
        ) RedeemSectionEvent.AddedToTruck(
            comboVO.vendorName
        ) else RedeemSectionEvent.Dismissed
    )
    onEvent(
        RedeemCartAction.AddToCart(
            comboVO,
            quantity,
            combosVO
        )
    )
}

/**
 * Sends BoxConversion first, then runs the change-variant use case on combosVO and applies its
 * updated combo and alert through the setters.
 */
private fun handleRedeemAction(
    onEvent: (RedeemCartAction) -> Unit,
    combosVO: CombosVO,
    properties: RedeemProperties,
    comboVO: (ComboVO) -> Unit,
    alertState: (RedeemSectionEvent) -> Unit
) {
    onEvent(
        RedeemCartAction.BoxConversion(
            combosVO = combosVO
        )
    )

    // The use case is invoked in place, so its result is applied before this handler returns.
    val params =
        properties.changeVariantFromCombosVOUseCase.invoke(
            combosVO
        )
    // If the updated combo differs from the current one, the keyed quantity states in
    // RedeemContent are re-seeded from it.
    comboVO(params.updatedComboVO)
    alertState(params.updatedAlertState)
}
