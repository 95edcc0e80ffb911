package com.dranero.android.rio.presentation.component.compose.editcart

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.platform.testTag
import com.dranero.android.beesdsm.components.hexadsm.tapquantifier.TapQuantifierActions
import com.dranero.android.beesdsm.components.hexadsm.tapquantifier.TapQuantifierProps
import com.dranero.android.beesdsm.components.hexadsm.tapquantifier.compose.TapQuantifier
import com.dranero.android.beesdsm.components.hexadsm.typography.paragraph.Color
import com.dranero.android.browsecommons.compose.ImageComposeComponent
import com.dranero.android.rio.presentation.component.compose.card.parText
import com.dranero.android.rio.presentation.component.compose.newlabel.NewLabel
import unnamed.DimensionsRes
import unnamed.DrawableIds
import unnamed.ParEditCardProps
import unnamed.ParEditCardStyle
import unnamed.Spacer
import unnamed.Strings
import unnamed.TextStyles
import unnamed.clip
import unnamed.dimensionResource
import unnamed.labelText
import unnamed.painterResource
import unnamed.stringResource
import unnamed.testTagsAsResourceId

/**
 * Card row laid out left to right as drag icon, then image with title and optional par selector,
 * then trash icon. Each piece carries a fixed test tag.
 */
@Composable
fun ParEditCard(
    modifier: Modifier = Modifier,
    props: ParEditCardProps,
    actions: ParEditCardActions,
    style: ParEditCardStyle,
) {
    Row(
        modifier = modifier
            // Exposes the test tags below as resource ids for UI tests
            .semantics { testTagsAsResourceId = true }
            .testTag("PAR_EDIT_CARD_MAIN_ROW"),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = DimensionsRes.rowSpacing)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = DrawableIds.dragIcon),
            contentDescription = "",
            modifier = Modifier
                .size(
                    dimensionResource(id = DimensionsRes.dragIconSize),
                    dimensionResource(id = DimensionsRes.dragIconSize)
                )
                .testTag("PAR_EDIT_CARD_DRAG_AND_DROP_IMAGE")
                .clickable {
                    // A tap calls onDragAndDrop; no drag gesture is read here.
                    actions.onDragAndDrop()
                }
        )

        Column {
            Row {
                ImageComposeComponent(
                    modifier = Modifier
                        .size(style.imageStyle.size)
                        .clip(style.imageStyle.shape)
                        .testTag("PAR_EDIT_CARD_IMAGE"),
                    imageContent = props.image
                )
                // The spacer, the new label and the title are only drawn when props.component is
                // non-null. A card without one shows just the image.
                props.component?.apply {

                    Spacer(Modifier.height(dimensionResource(id = DimensionsRes.spacerSize)))
                    Column {
                        // The label sits above the title and uses the same start padding, so the
                        // two line up on the left.
                        if (props.isNew) {
                            NewLabel(Modifier.padding(start = dimensionResource(id = DimensionsRes.labelPadding)))
                        }
                        // The title takes 80% of the width left in this column, not the full
                        // width.
                        Text(
                            text = labelText(props.component),
                            modifier = Modifier
                                .testTag("PAR_EDIT_CARD_TITLE")
                                .padding(start = dimensionResource(id = DimensionsRes.labelPadding))
                                .fillMaxWidth(0.8f),
                            style = TextStyles.titleStyle()
                        )
                    }
                }
            }

            // This vertical gap reuses rowSpacing, so it matches the horizontal spacing between
            // the row's children.
            Spacer(Modifier.height(dimensionResource(id = DimensionsRes.rowSpacing)))
            // When hidden, tapQuantifierProps and tapQuantifierActions are never passed on, so no
            // quantity changes come from this card.
            if (props.showParSelector) {
                ParSelector(
                    modifier = Modifier.testTag("PAR_EDIT_CARD_PAR_SELECTOR"),
                    tapQuantifierProps = props.tapQuantifierProps,
                    tapQuantifierActions = actions.tapQuantifierActions
                )
            }
        }

        // The trash icon reuses dragIconSize so both end icons are the same size. A tap calls
        // onDelete.
        Image(
            painter = painterResource(id = DrawableIds.trashIcon),
            contentDescription = "",
            modifier = Modifier
                .size(
                    dimensionResource(id = DimensionsRes.dragIconSize),
                    dimensionResource(id = DimensionsRes.dragIconSize)
                )
                .clickable { actions.onDelete.invoke() }
                .testTag("PAR_EDIT_CARD_TRASH_IMAGE")
        )

    }
}

/**
 * With no arguments, the quantifier gets a fresh default TapQuantifierProps and
 * TapQuantifierActions on each call.
 */
@Composable
fun ParSelector(
    modifier: Modifier = Modifier,
    tapQuantifierProps: TapQuantifierProps = TapQuantifierProps(),
    tapQuantifierActions: TapQuantifierActions  = TapQuantifierActions()
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        parText(
            modifier = Modifier.testTag("PAR_EDIT_CARD_PAR_TEXT"),
            text = stringResource(id = Strings.parLabel),
            color = Color.SECONDARY
        )
        Spacer(Modifier.width(dimensionResource(id = DimensionsRes.spacerSize)))
        TapQuantifier(
            modifier = Modifier.testTag("PAR_EDIT_CARD_TAP_QUANTIFIER"),
            props = tapQuantifierProps,
            actions = tapQuantifierActions
        )
    }
}
