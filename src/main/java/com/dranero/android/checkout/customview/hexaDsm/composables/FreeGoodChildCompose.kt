/*
 * Renders one free-good child row in checkout, with an image on the left and, beside it, the name,
 * the container description, a fixed new-price label and a quantity stepper. All three stepper
 * actions feed the single onUpdateQuantity callback, each tagged with TypeEditor UP, DOWN or TEXT
 * so the caller can tell how the quantity changed. The enable flags are derived from the item's
 * current quantity and from the parent's remainder and maxQuantity. The composable keeps no state
 * of its own, so the caller must recompose with updated entities for a new quantity to appear. A
 * preview shows it inside the app theme with sample data.
 */
package com.dranero.android.checkout.customview.hexaDsm.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.dranero.android.beesdsm.beescustomerdsm.components.asyncimage.AsyncImageComponent
import com.dranero.android.beesdsm.beescustomerdsm.components.asyncimage.ImageProps
import com.dranero.android.beesdsm.components.hexadsm.tapquantifier.TapQuantifierActions
import com.dranero.android.beesdsm.components.hexadsm.tapquantifier.TapQuantifierProps
import com.dranero.android.beesdsm.components.hexadsm.tapquantifier.TapQuantifierStyle
import com.dranero.android.beesdsm.components.hexadsm.tapquantifier.attrs.Size
import com.dranero.android.beesdsm.components.hexadsm.tapquantifier.compose.TapQuantifier
import com.dranero.android.cartcheckout.commons.core.compose.AppThemePreview
import com.dranero.android.cartcheckout.commons.utilities.compose.TextStyles
import com.dranero.android.cartcheckout.commons.wrapper.TypeEditor
import com.dranero.android.checkout.entity.FreeGoodItem
import com.dranero.android.checkout.entity.FreeGoodParent
import com.dranero.android.checkout.R


//region Composables
@Composable
fun FreeGoodChildCompose(
    freeGoodParent: FreeGoodParent,
    freeGoodItem: FreeGoodItem,
    onUpdateQuantity: (quantity: Int, type: TypeEditor) -> Unit
) {
    // The full-width modifier is used only by the outer row; the inner elements build their own
    // modifiers.
    val modifier = Modifier.fillMaxWidth()
    Row(
        modifier = modifier
            .padding(top = dimensionResource(id = R.dimen.free_good_child_top_padding))
    ) {
        // Width and height come from the same dimen, so the image is always square. The item name
        // doubles as the accessibility description, and the placeholder drawable shows while the
        // URL loads.
        AsyncImageComponent(
            modifier = Modifier
                .testTag("itemImage")
                .width(dimensionResource(id = R.dimen.free_good_image_size))
                .height(dimensionResource(id = R.dimen.free_good_image_size)),
            imageProps = ImageProps(
                imageUrl = freeGoodItem.image,
                contentDescription = freeGoodItem.name,
                loading = R.drawable.img_loading_placeholder
            )
        )
        // The start padding reuses the top-padding dimen, so the gap between the image and the
        // text matches the gap above the whole row.
        Column(
            modifier = Modifier
                .wrapContentSize()
                .padding(start = dimensionResource(id = R.dimen.free_good_child_top_padding))
        ) {
            Text(
                text = freeGoodItem.name,
                modifier = Modifier
                    .wrapContentSize()
                    .testTag("productName"),
                style = TextStyles.heading()
            )

            // The description is drawn in a muted resource colour with body style to set it apart
            // from the heading-styled name above it.
            Text(
                text = freeGoodItem.containerDescription,
                modifier = Modifier
                    .padding(top = dimensionResource(id = R.dimen.spacing_xs))
                    .testTag("productDescription"),
                color = colorResource(id = R.color.product_description_text),
                style = TextStyles.body(),
            )

            // SpaceBetween across the full width pushes the price label to the start and the
            // stepper to the end, and CenterVertically lines up their centres.
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentSize()
                    .padding(top = dimensionResource(id = R.dimen.view_spacing)),
            ) {
                // The label is a fixed string resource and is not computed from any price field of
                // the item.
                Text(
                    text = stringResource(R.string.free_good_new_price_text),
                    modifier = Modifier.testTag("new_cost"),
                    color = colorResource(R.color.new_price_text),
                    style = TextStyles.body(),
                )
                // Add is always enabled, and remove is enabled only while quantity is above zero.
                // The text field is enabled only when remainder lies in 1..maxQuantity.toInt().
                // toInt truncates, so a maxQuantity of 2.0 gives 1..2 and a remainder of 2 enables
                // editing, while a remainder of 0 disables it. Each action passes the stepper's
                // reported quantity through unchanged, along with its TypeEditor tag.
                TapQuantifier(
                    modifier = Modifier
                        .testTag("tap_quantifier"),
                    tapQuantifierProps = TapQuantifierProps(
                        quantity = freeGoodItem.quantity,
                        enabledAdd = true,
                        enabledRemove = freeGoodItem.quantity > 0,
                        enabledTextField = freeGoodParent.remainder in 1..freeGoodParent.maxQuantity.toInt()
                    ),
                    tapQuantifierActions = TapQuantifierActions(
                        onUpButtonClicked = {
                            onUpdateQuantity(it, TypeEditor.UP)
                        },
                        onDownButtonClicked = {
                            onUpdateQuantity(it, TypeEditor.DOWN)
                        },
                        onTextEdit = {
                            onUpdateQuantity(it, TypeEditor.TEXT)
                        }
                    ),
                    tapQuantifierStyle = TapQuantifierStyle(
                        size = Size.MEDIUM,
                        width = dimensionResource(id = R.dimen.free_good_quantifier_width)
                    )
                )
            }
        }
    }
}

/**
 * With remainder 2 and maxQuantity 2.0, the range is 1..2, so the text field is enabled. Quantity
 * 1 enables remove.
 */
@Preview(showBackground = true)
@Composable
fun FreeGoodChildPreview() {
    AppThemePreview {
        // The trailing callback ignores both arguments, so taps in the preview change nothing.
        FreeGoodChildCompose(
            freeGoodParent = FreeGoodParent(
                apiPosition = "2",
                id = "order#100100",
                maxQuantity = 2.0,
                remainder = 2,
                deliverAfter = "2022-01-02T18:12:28.659Z",
                deliverUntil = "2022-11-02T18:12:28.659Z",
                freeGoodRef = "210000114"
            ),
            freeGoodItem = FreeGoodItem(
                isQuantifier = false,
                fromApiRegardless = false,
                skuRef = "22311111",
                quantity = 1,
                image = "",
                name = "SKU",
                containerDescription = "24 x 16 oz",
                maxQuantity = "1",
                isDeleted = false,
                apiPosition = "0,1,0,1",
                apiSkuName = "22311111",
                minimumOrderQuantity = 0.0,
                depositCost = "1.99",
                discount = 126.33
            )
        ) { quantity, typeEditor -> }
    }
}
//endregion
