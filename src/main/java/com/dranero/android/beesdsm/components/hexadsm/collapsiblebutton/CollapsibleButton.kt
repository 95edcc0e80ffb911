/*
 * Shows a compact add-to-cart control that switches between a collapsed face and an open
 * quantifier, and holds two pieces of state: whether it is open and the quantity being edited.
 * Opening resets the quantity from CollapsibleButtonProps.startQuantity. Every step or typed value
 * passes through CollapsibleButtonProps.coerce before it is stored and reported to
 * CollapsibleButtonActions. The check button or a removal closes it again. Whether the item is
 * added and how many the cart holds come from the caller, so the collapsed face changes only when
 * the caller passes new isAdded and cartQuantity values after onAddClicked or onRemoveClicked.
 */
package com.dranero.android.beesdsm.components.hexadsm.collapsiblebutton

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.collapsiblebutton.actions.CollapsibleButtonActions
import com.dranero.android.beesdsm.components.hexadsm.collapsiblebutton.props.CollapsibleButtonProps
import com.dranero.android.beesdsm.components.hexadsm.icon.Name
import com.dranero.android.beesdsm.components.hexadsm.iconbutton.Elevation
import com.dranero.android.beesdsm.components.hexadsm.iconbutton.Parameters
import com.dranero.android.beesdsm.components.hexadsm.iconbutton.Size
import com.dranero.android.beesdsm.components.hexadsm.iconbutton.Variant
import com.dranero.android.beesdsm.components.hexadsm.iconbutton.compose.IconButton
import com.dranero.android.beesdsm.components.hexadsm.tapquantifier.TapQuantifierActions
import com.dranero.android.beesdsm.components.hexadsm.tapquantifier.TapQuantifierProps
import com.dranero.android.beesdsm.components.hexadsm.tapquantifier.TapQuantifierStyle
import com.dranero.android.beesdsm.components.hexadsm.tapquantifier.compose.TapQuantifier
import com.dranero.android.beesdsm.components.hexadsm.textSizeResource
import com.dranero.android.beesdsm.theme.workSansFontFamily
import com.dranero.android.beesdsm.components.hexadsm.icon.Parameters as IconParameters
import com.dranero.android.beesdsm.components.hexadsm.icon.Size as IconSize

/** The open quantifier's width: narrower than a small tap quantifier's least, to fit a compact card. */
private val QUANTIFIER_WIDTH = 96.dp

/**
 * An add button that opens into a quantifier. Collapsed it is a round "+" (or, once [isAdded],
 * a pill with the [cartQuantity]) with its label under it: "added" (or "maximum added" at the
 * maximum) for an added item, else the suggestion when there is one. A tap opens the quantifier
 * (minus, quantity, plus) over a check button that adds the quantity and closes it; a step down
 * from the least quantity of an added item removes it. [CollapsibleButtonProps.disableActions]
 * keeps it closed.
 */
@Composable
fun CollapsibleButton(
    modifier: Modifier = Modifier,
    props: CollapsibleButtonProps,
    actions: CollapsibleButtonActions = CollapsibleButtonActions(),
    isAdded: Boolean = props.addedToCart,
    cartQuantity: Int = props.cartQuantity,
) {
    // Starts closed and is kept across recompositions, so only open, the check button or a removal
    // changes it.
    var expanded by remember { mutableStateOf(false) }
    // Only the first composition computes this from the props, so later changes to the props or
    // the cart do not reach it until open recomputes it. Example: not added, quantity 0,
    // suggestion 3 and limits 0 and 5 give coerce(3) = 3.
    var quantity by remember { mutableStateOf(props.startQuantity(isAdded, cartQuantity)) }

    Column(
        modifier = modifier.testTag("CollapsibleButton"),
        horizontalAlignment = Alignment.End,
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.bz_space_1)),
    ) {
        // Because disableActions is checked here as well as on the taps, disabling the props shows
        // the collapsed face even while expanded is still true. Enabling them again reopens the
        // quantifier with the quantity it last held.
        if (expanded && !props.disableActions) {
            Column(
                horizontalAlignment = Alignment.End,
                verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.bz_space_1)),
            ) {
                // Minus stays enabled for an added item so that it can step down to a removal;
                // otherwise it stops at the least quantity. Example: with minQuantity 2, a
                // quantity of 2 gives a disabled minus when the item is not added, and a removal
                // on tap when it is added. Plus has no limit when maxQuantity is 0 or less;
                // otherwise it stops at maxQuantity.
                TapQuantifier(
                    props = TapQuantifierProps(
                        quantity = quantity,
                        isMinusEnabled = isAdded || quantity > maxOf(props.minQuantity, 1),
                        isPlusEnabled = props.maxQuantity <= 0 || quantity < props.maxQuantity,
                    ),
                    actions = TapQuantifierActions(
                        onValueUp = { current ->
                            quantity = props.coerce(current + 1)
                            actions.onValueUp(quantity)
                        },
                        onValueDown = { current ->
                            if (isAdded && current <= maxOf(props.minQuantity, 1)) {
                                // Closing happens before the removal is reported, and quantity is
                                // left unchanged because the next open recomputes it.
                                expanded = false
                                actions.onRemoveClicked()
                            } else {
                                // The step goes through coerce, so a value already at the least
                                // stays there: with minQuantity 0, a current of 1 stays 1.
                                quantity = props.coerce(current - 1)
                                actions.onValueDown(quantity)
                            }
                        },
                        onValueTyped = { typed ->
                            quantity = props.coerce(typed)
                            actions.onValueTyped(quantity)
                        },
                    ),
                    style = TapQuantifierStyle(width = QUANTIFIER_WIDTH),
                )
                // The check button reports the quantity held here, but nothing in this composable
                // marks the item as added; the caller must do that.
                IconButton(
                    Modifier.testTag("CollapsibleButton_Add"),
                    Parameters(Variant.PRIMARY, Size.SMALL, Elevation.FLAT, IconParameters(IconSize.SMALL, Name.CHECK)),
                ) {
                    expanded = false
                    actions.onAddClicked(quantity)
                }
            }
        } else {
            // The pill and the + button share this handler, so both reopen from the cart's
            // quantity or the props rather than from whatever the last open left behind.
            val open = {
                quantity = props.startQuantity(isAdded, cartQuantity)
                expanded = true
            }
            // An added item shows its cart quantity as a round pill at least 34 dp wide. Tapping
            // the pill reopens the quantifier, and the pill is not clickable while actions are
            // disabled.
            if (isAdded) {
                Text(
                    text = cartQuantity.toString(),
                    modifier = Modifier
                        .height(34.dp)
                        .widthIn(min = 34.dp)
                        .background(colorResource(R.color.bz_color_neutral_100), RoundedCornerShape(50))
                        .clickable(enabled = !props.disableActions, onClick = open)
                        .padding(horizontal = dimensionResource(R.dimen.bz_space_2), vertical = 6.dp)
                        .testTag("CollapsibleButton_Quantity"),
                    color = colorResource(R.color.bz_color_neutral_0),
                    fontSize = textSizeResource(R.dimen.bz_font_size_2),
                    fontFamily = workSansFontFamily,
                    textAlign = TextAlign.Center,
                )
            } else {
                // An item not yet added shows a + icon button, which is disabled together with the
                // actions.
                IconButton(
                    Modifier.testTag("CollapsibleButton_Open"),
                    Parameters(
                        Variant.PRIMARY,
                        Size.SMALL,
                        Elevation.FLAT,
                        IconParameters(IconSize.SMALL, Name.PLUS),
                        isEnabled = !props.disableActions,
                    ),
                    open,
                )
            }
            // The cases are tried in order, so the maximum check wins over the plain added text. A
            // maxQuantity of 0 or less is never in 1..cartQuantity, so an item with no upper limit
            // always gets addedText. With maxQuantity 10 and 10 in the cart, the label is
            // maxAddedText.
            val label = when {
                isAdded && props.maxQuantity in 1..cartQuantity -> stringResource(props.maxAddedText)
                isAdded -> stringResource(props.addedText)
                // A suggestion of 3 shows as the suggestion text followed by ": 3". With no
                // suggestion and nothing added, there is no label.
                props.suggestedQuantity > 0 ->
                    "${stringResource(props.suggestedQuantityText)}: ${props.suggestedQuantity}"
                else -> null
            }
            // No Text is composed when there is no label, so the column then holds only the
            // button.
            label?.let {
                Text(
                    text = it,
                    modifier = Modifier.testTag("CollapsibleButton_Label"),
                    color = colorResource(R.color.bz_color_interface_label_secondary),
                    fontSize = textSizeResource(R.dimen.bz_font_size_1),
                    fontFamily = workSansFontFamily,
                )
            }
        }
    }
}
