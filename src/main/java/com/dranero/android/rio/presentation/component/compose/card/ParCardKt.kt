/*
 * Composables that draw a product card: an image beside an optional new label, title, volume and
 * price, followed by a lower section chosen by props.isParEnabled. When par is enabled, that
 * section is a par row (par value box, in-stock label and tap quantifier), a divider, optional
 * limit and out-of-stock notices, and an optional par add row with a quantity box and add button.
 * Otherwise it shows the out-of-stock notice, optional limit text and the standard AddQuantifier.
 * Every interactive piece reads the same props.addQuantifierProps and sends events to the same
 * actions.addQuantifierActions, so the stepper, the add button and the AddQuantifier share one
 * quantity source and one set of callbacks. ParText gives the row labels one paragraph style.
 */
package com.dranero.android.rio.presentation.component.compose.card

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId

import com.dranero.android.beesdsm.beescustomerdsm.components.outofstock.OutOfStockActions
import com.dranero.android.beesdsm.beescustomerdsm.components.outofstock.OutOfStock
import com.dranero.android.beesdsm.components.hexadsm.addquantifier.AddQuantifierActions
import com.dranero.android.beesdsm.components.hexadsm.addquantifier.State as AddQuantifierState
import com.dranero.android.beesdsm.components.hexadsm.addquantifier.compose.AddQuantifier
import com.dranero.android.beesdsm.components.hexadsm.addquantifier.compose.AddQuantifierProps
import com.dranero.android.beesdsm.components.hexadsm.addquantifier.compose.AddQuantifierStyle
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.ButtonVariant
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.ButtonWidth
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Parameters
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.State
import com.dranero.android.beesdsm.components.hexadsm.button.compose.Button
import com.dranero.android.beesdsm.components.hexadsm.tapquantifier.TapQuantifierActions
import com.dranero.android.beesdsm.components.hexadsm.tapquantifier.compose.TapQuantifier
import com.dranero.android.beesdsm.components.hexadsm.typography.paragraph.Alignment as ParagraphAlignment
import com.dranero.android.beesdsm.components.hexadsm.typography.paragraph.Color
import com.dranero.android.beesdsm.components.hexadsm.typography.paragraph.Parameters as ParagraphParameters
import com.dranero.android.beesdsm.components.hexadsm.typography.paragraph.Size as ParagraphSize
import com.dranero.android.beesdsm.components.hexadsm.typography.paragraph.Weight
import com.dranero.android.beesdsm.components.hexadsm.typography.paragraph.compose.Paragraph
import com.dranero.android.browsecommons.compose.ImageComposeComponent
import com.dranero.android.beesdsm.beescustomerdsm.components.pricecomponent.PriceComponent
import com.dranero.android.beesdsm.beescustomerdsm.components.pricecomponent.PriceComponentProps
import com.dranero.android.browsecommons.compose.volumedescriptioncomponent.VolumeDescriptionComponent
import com.dranero.android.rio.presentation.component.compose.newlabel.NewLabel
import com.dranero.android.rio.presentation.component.compose.quantitybox.QuantityBox
import unnamed.ImageContent

import unnamed.AppTextStyles
import unnamed.ParCardProps
import unnamed.ParCardState
import unnamed.ParCardStyle
import unnamed.R
import unnamed.getParBoxColorRes
import unnamed.getParColor
import unnamed.getTitleText
import unnamed.shouldShowLimit
import unnamed.shouldShowParLimit

/**
 * The opt-in is needed for testTagsAsResourceId, which exposes the test tags below as resource ids
 * for UI automation. Children of the main column are spaced by par_card_spacing. From style, only
 * the image size and clip shape are read.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ParCard(
    modifier: Modifier = Modifier,
    props: ParCardProps,
    actions: ParCardState,
    style: ParCardStyle
) {
    // with(props) brings imageProps, isNew, titleProps, limitQuantity, parQuantity and the other
    // props fields into scope unqualified. The explicit props. prefixes further down refer to the
    // same object.
    with(props) {
        Column(
            modifier = modifier
                .semantics { testTagsAsResourceId = true }
                .testTag("PAR_CARD_MAIN_COLUMN")
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(space = dimensionResource(id = R.dimen.par_card_spacing)),
            horizontalAlignment = Alignment.Start
        ) {
            Row {
                ImageComposeComponent(
                    modifier = Modifier
                        .size(style.imageStyle.size)
                        .clip(style.imageStyle.shape)
                        .testTag("PAR_CARD_IMAGE"),
                    props = ImageContent(baseUrl = imageProps.imageUrl, contentDescription = imageProps.imageDescription)
                )
                // Fixed gap between the image and the detail column.
                Spacer(modifier = Modifier.width(width = dimensionResource(id = R.dimen.par_card_image_spacing)))

                // Each optional detail is drawn only when its props are non-null, so a card with
                // no title, volume or price shows just the image and, if isNew, the label. Title
                // and price get a spacer above them and volume does not, so volume sits directly
                // under the title.
                Column {
                    if (isNew)
                        NewLabel()
                    titleProps?.let {
                        Spacer(modifier = Modifier.height(height = dimensionResource(id = R.dimen.par_card_spacing)))
                        Text(
                            text = getTitleText(it),
                            style = AppTextStyles.title,
                            modifier = Modifier.testTag("PAR_CARD_TITLE")
                        )
                    }
                    volumeProps?.let { VolumeDescriptionComponent(Modifier.testTag("PAR_CARD_VOLUME_DESCRIPTION"), it) }
                    priceProps?.let {
                        Spacer(modifier = Modifier.height(height = dimensionResource(id = R.dimen.par_card_spacing)))
                        PriceComponent(
                            Modifier.testTag("PAR_CARD_VOLUME_DESCRIPTION"),
                            PriceComponentProps.SimplePrice(price = it.price, discountPrice = it.discountPrice, locale = it.locale)
                        )
                    }
                }
            }
            // The out-of-stock notice has two possible places. With par disabled, it goes here,
            // above the limit text and AddQuantifier. With par enabled, it goes below the par row,
            // inside the column at 145. The two branches test opposite conditions, so at most one
            // is drawn.
            if (!isParEnabled) {
                outOfStockProps?.let { outOfStockProps ->
                    OutOfStock(
                        Modifier.testTag("PAR_CARD_OUT_OF_STOCK"),
                        outOfStockProps,
                        OutOfStockActions(null)
                    )
                }
            }

            if (props.isParEnabled) {
                ParQuantifier(
                    Modifier.testTag("PAR_CARD_PAR_QUANTIFIER"),
                    parValue = parValue,
                    addQuantifierProps = props.addQuantifierProps,
                    addQuantifierActions = actions.addQuantifierActions
                )
                // Divider separating the par row from the limit and stock notices.
                Divider()
                Column {
                    // The limit line needs both a non-null limitQuantity and
                    // shouldShowParLimit(props) to be true. The quantity is formatted into the
                    // par_card_limit_quantity string, and the line has no bottom padding, unlike
                    // the non-par branch.
                    limitQuantity?.let {
                        if (shouldShowParLimit(props))
                            Text(
                                text = stringResource(R.string.par_card_limit_quantity, it),
                                modifier = Modifier.testTag("PAR_CARD_PAR_LIMIT_QUANTITY"),
                                style = AppTextStyles.label,
                                color = colorResource(id = R.color.par_card_limit_text)
                            )
                    }

                    outOfStockProps?.let { outOfStockProps ->
                        OutOfStock(
                            Modifier.testTag("PAR_CARD_OUT_OF_STOCK"),
                            outOfStockProps,
                            OutOfStockActions(null)
                        )
                    }
                }

                // The add row appears only when parQuantity is non-null. Its number is shown only
                // in the quantity box. A click on the add button sends
                // tapQuantifierProps.quantity, the stepper's value, to onButtonClicked, not
                // parQuantity.
                parQuantity?.let {
                    ParAdd(
                        Modifier.testTag("PAR_CARD_PAR_ADD"),
                        quantity = it,
                        props = props.addQuantifierProps,
                        actions = actions.addQuantifierActions
                    )
                }
            } else {
                // Non-par path: the limit line is gated by shouldShowLimit instead of
                // shouldShowParLimit. It gets bottom padding so it stands apart from the
                // AddQuantifier below.
                Column {
                    limitQuantity?.let {
                        if (shouldShowLimit(props))
                            Text(
                                text = stringResource(R.string.par_card_limit_quantity, it),
                                modifier = Modifier
                                    .testTag("PAR_CARD_PAR_LIMIT_QUANTITY")
                                    .padding(bottom = dimensionResource(id = R.dimen.par_card_limit_bottom_padding)),
                                style = AppTextStyles.label,
                                color = colorResource(id = R.color.par_card_limit_text)
                            )
                    }
                    AddQuantifier(
                        Modifier.testTag("PAR_CARD_ADD_QUANTIFIER"),
                        props.addQuantifierProps,
                        actions.addQuantifierActions
                    )
                }
            }
        }
    }
}

/**
 * The button is a full-width secondary button. Its label comes from buttonTextRes when that is
 * non-null and falls back to buttonText otherwise. Its enabled or selected look comes from
 * toButtonState.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun AddButton(
    modifier: Modifier = Modifier,
    props: AddQuantifierProps,
    actions: AddQuantifierActions,
    style: AddQuantifierStyle = AddQuantifierStyle()
) {
    // stringResource must be called here in composition, which is why the resource id is resolved
    // at this point rather than inside onClick.
    val title =
        props.buttonTextRes?.let { stringResource(it) } ?: props.buttonText
    // Inside onClick, the keyboard is hidden and focus is force-cleared before the callback runs.
    // This way no text field stays focused or keeps the keyboard open after the click. The
    // callback then receives the current tap quantifier quantity.
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    Button(
        parameters = Parameters(
            text = title,
            size = style.buttonSize,
            state = toButtonState(props.buttonState),
            width = ButtonWidth.FULL_WIDTH,
            variant = ButtonVariant.SECONDARY
        ),
        onClick = {
            keyboardController?.hide()
            focusManager.clearFocus(true)
            actions.onButtonClicked.invoke(
                props.tapQuantifierProps.quantity
            )
        },
        modifier = modifier
            .padding(start = dimensionResource(id = R.dimen.par_card_spacing))
            .testTag("AddQuantifier_Button")
    )
}

/** Maps the add quantifier state to the state of the add button. */
fun toButtonState(state: AddQuantifierState): State {
    // Example: AddQuantifierState.DEFAULT yields a disabled button and SELECTED yields a selected
    // one. Any other state falls to the else branch and gives an enabled button in its DEFAULT
    // look.
    return when (state) {
        AddQuantifierState.DEFAULT -> State.DISABLED
        AddQuantifierState.SELECTED -> State.SELECTED
        else -> State.DEFAULT
    }
}

/**
 * Row made of a label, a read-only quantity box and an add button. The quantity defaults to 0,
 * which is shown as "0". The box color is the fixed par_card_quantity_box resource rather than
 * being derived from the value.
 */
@Composable
fun ParAdd(
    modifier: Modifier = Modifier,
    quantity: Int = 0,
    props: AddQuantifierProps,
    actions: AddQuantifierActions
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Label in the SECONDARY paragraph color.
        ParText(
            text = stringResource(R.string.par_quanfitier_label),
            modifier = Modifier.testTag("PAR_CARD_QUANTITY_TEXT"),
            color = Color.SECONDARY
        )
        Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.par_card_spacing)))
        QuantityBox(
            Modifier.testTag("PAR_CARD_QUANTITY_TEXT"),
            quantity.toString(),
            R.color.par_card_quantity_box
        )
        // Uses par_card_button_spacing before the button. AddButton also adds its own start
        // padding of par_card_spacing, so the visible gap is the sum of both.
        Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.par_card_button_spacing)))
        AddButton(
            props = props,
            actions = actions
        )
    }
}

/**
 * Par value 0 is the default when none is passed. Default AddQuantifierProps and
 * AddQuantifierActions let the row be built without real data.
 */
@Composable
fun ParQuantifier(
    modifier: Modifier = Modifier,
    parValue: Int = 0,
    addQuantifierProps: AddQuantifierProps = AddQuantifierProps(),
    addQuantifierActions: AddQuantifierActions = AddQuantifierActions()
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The par value drives both the label color and the box color, through getParColor and
        // getParBoxColorRes. So the same value always gets the same pair of colors.
        val parColor = getParColor(parValue)
        val parBoxColorRes = getParBoxColorRes(parValue)
        ParText(
            text = stringResource(R.string.par_card_par_label),
            modifier = Modifier.testTag("PAR_CARD_PAR_TEXT"),
            color = parColor
        )
        Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.par_card_spacing)))
        QuantityBox(
            Modifier.testTag("PAR_CARD_QUANTITY_BOX"),
            parValue.toString(),
            parBoxColorRes
        )
        // This weighted spacer takes all remaining row width. It pushes the in-stock label and tap
        // quantifier to the end, while the par label and box stay at the start.
        Spacer(modifier = Modifier.weight(1f))
        ParText(
            text = stringResource(R.string.par_card_in_stock_label),
            modifier = Modifier.testTag("PAR_CARD_IN_STOCK_TEXT"),
            color = Color.SECONDARY
        )
        Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.par_card_spacing)))
        // TapQuantifierActions is built from the four value callbacks of addQuantifierActions.
        // Steps up and down, typing and changes therefore reach the same handlers the
        // AddQuantifier uses. onButtonClicked is not passed here; only AddButton triggers it.
        TapQuantifier(
            props = addQuantifierProps.tapQuantifierProps,
            actions = TapQuantifierActions(
                onValueUp = addQuantifierActions.onValueUp,
                onValueDown = addQuantifierActions.onValueDown,
                onValueTyped = addQuantifierActions.onValueTyped,
                onValueChanged = addQuantifierActions.onValueChanged
            )
        )
    }
}

/**
 * Fixed BASIS size, left alignment and normal weight; only the text, color and modifier vary
 * between callers.
 */
@Composable
fun ParText(
    modifier: Modifier = Modifier,
    text: String,
    color: Color
) {
    Paragraph(
        modifier = modifier,
        parameters = ParagraphParameters(
            text = text,
            size = ParagraphSize.BASIS,
            alignment = ParagraphAlignment.LEFT,
            weight = Weight.NORMAL,
            color = color
        )
    )
}
