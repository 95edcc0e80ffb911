/*
 * Draws one product as a card with a single row: a drag handle icon, the product image loaded from
 * a URL, the optional name and a trash icon, from left to right. Radius, elevation, padding,
 * spacing, icon sizes and font size all come from the design system's dimension resources. The
 * only interaction is the trash icon, which forwards a tap to actions.onTrashClick. Each child has
 * a test tag, and testTagsAsResourceId on the card exposes those tags to instrumented tests as
 * resource ids.
 */
package com.dranero.android.shoppinglist.ui.presentation.components.editscreen.product

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId

import coil.compose.AsyncImage

import com.dranero.android.beesdsm.R as DsmR
import com.dranero.android.beesdsm.components.hexadsm.textSizeResource
import com.dranero.android.beesdsm.theme.workSanNormal as WorkSanNormal
import com.dranero.android.shoppinglist.R

import unnamed.ShoppingListEditItemProductProps
import unnamed.ShoppingListEditItemProductActions

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ShoppingListEditItemProduct(
    modifier: Modifier = Modifier,
    props: ShoppingListEditItemProductProps,
    actions: ShoppingListEditItemProductActions
) {
    Card(
        modifier = modifier.semantics { testTagsAsResourceId = true },
        shape = RoundedCornerShape(dimensionResource(id = DsmR.dimen.bz_radius_4)),
        elevation = dimensionResource(id = DsmR.dimen.bz_elevation_2)
    ) {
        // spacedBy puts the same gap between each pair of neighbouring children. Vertical
        // centering lines up the 24px icons with the taller 72px image.
        Row(
            modifier = Modifier
                .padding(
                    horizontal = dimensionResource(id = DsmR.dimen.bz_space_2),
                    vertical = dimensionResource(id = DsmR.dimen.bz_space_4)
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(
                dimensionResource(id = DsmR.dimen.bz_space_4)
            )
        ) {
            // The drag handle is only drawn here: it has a size and a test tag but no click or
            // drag modifier.
            Image(
                modifier = Modifier
                    .size(dimensionResource(id = DsmR.dimen.size_raw_24_px))
                    .testTag("shoppingListEditItemDragAndDrop"),
                painter = painterResource(id = R.drawable.ic_drag_and_drop),
                contentDescription = ""
            )

            // Coil loads the image from props.imageUrl and shows product_placeholder while the
            // request is pending. A null contentDescription gives accessibility services no label
            // for the image.
            AsyncImage(
                modifier = Modifier
                    .size(dimensionResource(id = DsmR.dimen.size_raw_72_px))
                    .testTag("shoppingListEditItemProductImage"),
                model = props.imageUrl,
                contentDescription = null,
                placeholder = painterResource(
                    id = R.drawable.product_placeholder
                ),
            )

            // weight(1f) lets the name take all the width left over, which pushes the trash icon
            // to the end of the row. When itemName is null no Text is emitted, so the trash icon
            // sits right after the image.
            props.itemName?.let {
                Text(
                    modifier = Modifier
                        .weight(1f)
                        .testTag("shoppingListEditItemName"),
                    text = it,
                    fontSize = textSizeResource(DsmR.dimen.bz_font_size_3),
                    fontStyle = WorkSanNormal.style,
                    fontWeight = WorkSanNormal.weight
                )
            }

            // clickable comes before size, so the tap area is exactly the 24px icon. In
            // ShoppingListEditItem the tap replaces this card with the undo alert.
            Image(
                modifier = Modifier
                    .clickable(onClick = { actions.onTrashClick() })
                    .size(dimensionResource(id = DsmR.dimen.size_raw_24_px))
                    .testTag("shoppingListEditItemTrash"),
                painter = painterResource(id = R.drawable.ic_trash),
                contentDescription = ""
            )
        }
    }
}
