package com.dranero.android.beerrecommender.ui.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import com.dranero.android.beerrecommender.R
import com.dranero.android.beerrecommender.extensions.hasSkuLimitEqualsToZero
import com.dranero.android.beerrecommender.extensions.isAdjustingWithInventoryZero
import com.dranero.android.beerrecommender.extensions.isOutOfStockFully
import com.dranero.android.beesdsm.beescustomerdsm.components.dropdownincrementpicker.DropdownIncrementPickerProps
import com.dranero.android.beesdsm.beescustomerdsm.components.dropdownincrementpicker.DropdownIncrementPickerStyle
import com.dranero.android.beesdsm.beescustomerdsm.components.dropdownincrementpicker.Size
import com.dranero.android.beesdsm.components.hexadsm.addquantifier.compose.AddQuantifierProps
import com.dranero.android.beesdsm.components.hexadsm.dropdown.State
import com.dranero.android.beesdsm.components.hexadsm.text.TextProps
import com.dranero.android.browsecommons.compose.productcellcomponent.ProductCellActions
import com.dranero.android.browsecommons.compose.productcellcomponent.ProductCellComponent
import com.dranero.android.browsecommons.compose.productcellcomponent.ProductCellProps
import com.dranero.android.browsecommons.compose.productcellcomponent.QuantityProps
import kotlinx.coroutines.launch
import unnamed.ImageProps
import unnamed.ImageStyle
import unnamed.LabelProps
import unnamed.PackageInfoFormatter
import unnamed.ProductCellLayout
import unnamed.UnitOfMeasurementProps
import unnamed.VolumeInfoProps

/**
 * See [HEXARecommenderProps] for all configurations possible.
 *
 * @param modifier Layout customization for the container.
 * @param props Configuration parameters.
 * @param actions User interaction callbacks.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun HEXARecommenderCell(
    modifier: Modifier = Modifier,
    props: HEXARecommenderProps,
    actions: HEXARecommenderActions
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // Remembered with no keys, so this is built once per composition from the first props seen.
    // Later changes to props.item or the flags do not rebuild it; only the callbacks below replace
    // it.
    val quantityProps = remember {
        mutableStateOf<QuantityProps?>(
            actions.setupQuantityProps(
                props.showAddQuantifierControls,
                props.isDTaaS,
                props.item
            )
        )
    }

    // testTagsAsResourceId exposes the test tags as resource ids for UI automation, which needs
    // the ExperimentalComposeUiApi opt-in.
    ProductCellComponent(
        modifier = modifier
            .semantics { testTagsAsResourceId = true },
        props = ProductCellProps(
            image = ImageProps(props.item.imageURL),
            title = LabelProps(props.item.name),
            volumeInfo = VolumeInfoProps(
                PackageInfoFormatter(context).formatPackageInfo(
                    props.item.itemInfo?.packageInfo?.fullPackageDescription,
                    props.item.itemInfo?.container?.fullContainerDescription
                ),
                props.item.getContainer?.returnable ?: false,
                2,
                R.drawable.ic_returnable,
                null
            ),
            unitOfMeasurement = if (!props.isDTaaS) {
                // The unit of measurement is shown only outside DTaaS. It is null when packageInfo
                // or its unit is missing.
                props.item.getPackageInfo?.unitOfMeasurement?.let {
                    UnitOfMeasurementProps(TextProps.Text(it))
                }
            } else {
                null
            },
            skuLimitProps = props.skuLimitProps,
            discountCuesProps = props.discountCuesProps,
            quantityProps = quantityProps.value,
            isEnabled = true,
            itemId = props.item.id,
            item = props.item,
            priceProps = props.priceProps,
            advancedDateProps = props.advancedDateProps,
            promotionMessageProps = props.promotionMessageProps,
            offerMessageProps = props.offerMessageProps,
            showMoreProps = props.showMoreProps,
            outOfStockProps = props.outOfStockProps,
            soldByProps = props.soldByProps
        ),
        actions = ProductCellActions(
            onValueUp = { currentQuantity, item ->
                actions.onValueUp(
                    currentQuantity,
                    item.item
                ).apply(quantityProps::updateAddQuantifierProps)
            },
            onValueDown = { currentQuantity, item ->
                actions.onValueDown(currentQuantity, item.item, false).apply(
                    quantityProps::updateAddQuantifierProps
                )
            },
            onValueTyped = { quantity, item ->
                actions.onValueTyped(quantity, item.item, false).apply(
                    quantityProps::updateAddQuantifierProps
                )
            },
            onValueChanged = { currentQuantity, item ->
                actions.onValueChanged(currentQuantity, item.item)
            },
            onDropdownItemClicked = {
                actions.onDropdownItemClicked?.invoke(it, props.item)
                    ?.apply(quantityProps::updateDropdownProps)
            },
            onAddButtonClicked = { selectedQuantity ->
                coroutineScope.launch {
                    actions.onAddButtonClicked(selectedQuantity, props.item)
                    // Runs only after onAddButtonClicked returns inside the coroutine. The
                    // controls are then rebuilt from a copy of the item marked added, with
                    // addedQuantity taken from currentQuantity rather than selectedQuantity.
                    quantityProps.value =
                        actions.setupQuantityProps(
                            props.showAddQuantifierControls,
                            props.isDTaaS,
                            props.item.copy(isAdded = true, addedQuantity = props.item.currentQuantity)
                        )
                }
            },
            onShareProductButtonClicked = { selectedQuantity, item ->
                coroutineScope.launch {
                    // Same order as the add button: add first, then rebuild the controls. The add
                    // uses the callback's item, while the rebuild uses props.item.
                    actions.onAddButtonClicked(selectedQuantity, item.item)
                    quantityProps.value =
                        actions.setupQuantityProps(
                            props.showAddQuantifierControls,
                            props.isDTaaS,
                            props.item.copy(isAdded = true, addedQuantity = props.item.currentQuantity)
                        )
                }
            },
            onShowMore = {
                actions.showMoreClicked(props.item)
            },
            showSimilarProducts = if (props.showOutOfStockReplacementLink && !props.isDTaaS) {
                {
                    // The similar-products action is passed only when the replacement link is
                    // enabled and the item is not DTaaS. Otherwise the action is null.
                    actions.onShowSimilarProductsClicked(props.item)
                }
            } else {
                null
            }
        ),
        layout = ProductCellLayout(
            imageStyle = ImageStyle(
                alpha = if (props.item.isOutOfStockFully() && !props.isDTaaS) {
                    // The image is dimmed to 40% opacity only when the item is fully out of stock
                    // and not DTaaS.
                    0.4F
                } else {
                    1F
                },
                size = dimensionResource(R.dimen.beer_recommender_card_image_size)
            ),
            dropdownIncrementPickerStyle = DropdownIncrementPickerStyle(
                state = if (props.item.hasSkuLimitEqualsToZero() || props.item.isAdjustingWithInventoryZero()) {
                    // The picker is disabled when the SKU limit is zero or the inventory
                    // adjustment leaves zero. Otherwise it uses the default state.
                    State.DISABLED
                } else {
                    State.DEFAULT
                },
                size = Size.SMALL
            )
        )
    )
}

/**
 * Each step result replaces the whole state value, and the AddQuantifier variant makes the cell
 * recompose with the new stepper props.
 */
private fun MutableState<QuantityProps?>.updateAddQuantifierProps(props: AddQuantifierProps) {
    value = QuantityProps.AddQuantifier(props)
}

/**
 * Replaces the state with the Dropdown variant even if the previous value was an AddQuantifier. A
 * null result from the optional callback leaves the state unchanged.
 */
private fun MutableState<QuantityProps?>.updateDropdownProps(props: DropdownIncrementPickerProps) {
    value = QuantityProps.Dropdown(props)
}
