/*
 * Draws one editable list row: a drag handle on the left, then the item image and title (with an
 * optional new label) and an optional Par selector underneath, then a trash icon on the right.
 * ParEditCard only lays out what ParEditCardProps and ParEditCardStyle supply and passes taps to
 * ParEditCardActions. Drag and delete taps go to onDragAndDrop and onDelete, while quantity
 * changes reach tapQuantifierActions through ParSelector and TapQuantifier. Each part has a test
 * tag that UI tests can read as a resource id.
 */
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
import com.dranero.android.rio.presentation.component.compose.card.ParText
import com.dranero.android.rio.presentation.component.compose.newlabel.NewLabel
import unnamed.ParEditCardProps
import unnamed.ParEditCardStyle
import androidx.compose.foundation.layout.Spacer
import com.dranero.android.cartcheckout.commons.utilities.compose.TextStyles
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import unnamed.labelText
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.ExperimentalComposeUiApi
import com.dranero.android.rio.R

/**
 * The opt-in is needed because testTagsAsResourceId, set on the main row, is an experimental
 * Compose UI API.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ParEditCard(
    modifier: Modifier = Modifier,
    props: ParEditCardProps,
    actions: ParEditCardActions,
    style: ParEditCardStyle,
) {
    // Children are spaced by rowSpacing and centred vertically, so both icons line up with the
    // middle of the centre column at any height.
    Row(
        modifier = modifier
            // Exposes the test tags below as resource ids for UI tests
            .semantics { testTagsAsResourceId = true }
            .testTag("PAR_EDIT_CARD_MAIN_ROW"),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.rowSpacing)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // This handler only reports a tap to onDragAndDrop, so any reordering happens in that
        // action and not here.
        Image(
            painter = painterResource(id = R.drawable.drag_icon),
            contentDescription = "",
            modifier = Modifier
                .size(
                    dimensionResource(id = R.dimen.dragIconSize),
                    dimensionResource(id = R.dimen.dragIconSize)
                )
                .testTag("PAR_EDIT_CARD_DRAG_AND_DROP_IMAGE")
                .clickable {
                    actions.onDragAndDrop()
                }
        )

        Column {
            Row {
                // The size and shape come from style. Clipping after sizing makes the shape cut
                // the loaded image itself.
                ImageComposeComponent(
                    modifier = Modifier
                        .size(style.imageStyle.size)
                        .clip(style.imageStyle.shape)
                        .testTag("PAR_EDIT_CARD_IMAGE"),
                    props = props.image
                )
                // The title block is built only when props.component is non-null. With null, the
                // row shows the image alone.
                props.component?.apply {

                    Spacer(Modifier.height(dimensionResource(id = R.dimen.spacerSize)))
                    Column {
                        // NewLabel uses the same start padding as the title, so the two stay
                        // left-aligned when the label is shown above it.
                        if (props.isNew) {
                            NewLabel(Modifier.padding(start = dimensionResource(id = R.dimen.labelPadding)))
                        }
                        // fillMaxWidth(0.8f) takes 80% of the width left beside the image, not of
                        // the whole card, which leaves a margin before the trash icon.
                        Text(
                            text = labelText(props.component),
                            modifier = Modifier
                                .testTag("PAR_EDIT_CARD_TITLE")
                                .padding(start = dimensionResource(id = R.dimen.labelPadding))
                                .fillMaxWidth(0.8f),
                            style = TextStyles.titleStyle
                        )
                    }
                }
            }

            // This gap stays even when the selector below is hidden.
            Spacer(Modifier.height(dimensionResource(id = R.dimen.rowSpacing)))
            // When showParSelector is false, the selector is left out of the layout entirely
            // instead of being hidden, so it takes no space.
            if (props.showParSelector) {
                ParSelector(
                    modifier = Modifier.testTag("PAR_EDIT_CARD_PAR_SELECTOR"),
                    tapQuantifierProps = props.tapQuantifierProps,
                    tapQuantifierActions = actions.tapQuantifierActions
                )
            }
        }

        // The trash icon reuses dragIconSize so it matches the drag handle. A tap only calls
        // onDelete, and this card has no confirmation step.
        Image(
            painter = painterResource(id = R.drawable.trash_icon),
            contentDescription = "",
            modifier = Modifier
                .size(
                    dimensionResource(id = R.dimen.dragIconSize),
                    dimensionResource(id = R.dimen.dragIconSize)
                )
                .clickable { actions.onDelete.invoke() }
                .testTag("PAR_EDIT_CARD_TRASH_IMAGE")
        )

    }
}

/**
 * Shows the Par label in the secondary colour beside a TapQuantifier. With no arguments, it falls
 * back to default-constructed props and actions.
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
        ParText(
            modifier = Modifier.testTag("PAR_EDIT_CARD_PAR_TEXT"),
            text = stringResource(id = R.string.parLabel),
            color = Color.SECONDARY
        )
        Spacer(Modifier.width(dimensionResource(id = R.dimen.spacerSize)))
        TapQuantifier(
            modifier = Modifier.testTag("PAR_EDIT_CARD_TAP_QUANTIFIER"),
            props = tapQuantifierProps,
            actions = tapQuantifierActions
        )
    }
}
