/*
 * Shows one recommended item as a product cell. It maps the recommender props into
 * ProductCellProps and wires the cell's callbacks to HEXARecommenderActions. The quantity control
 * lives in one remembered MutableState, which setupQuantityProps fills first. Increment, decrement
 * and typed callbacks then swap in the AddQuantifierProps they return, and dropdown clicks swap in
 * DropdownIncrementPickerProps. The add buttons launch a coroutine that awaits the add action and
 * then rebuilds the controls. Label props are turned into text through a Context-based extension.
 */
package com.dranero.android.beerrecommender.ui.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import com.dranero.android.beerrecommender.R
import com.dranero.android.beesdsm.beescustomerdsm.components.dropdownincrementpicker.DropdownIncrementPickerProps
import com.dranero.android.beesdsm.components.hexadsm.addquantifier.compose.AddQuantifierProps
import com.dranero.android.beesdsm.components.hexadsm.text.TextProps
import com.dranero.android.browsecommons.compose.productcellcomponent.ProductCellActions
import com.dranero.android.browsecommons.compose.productcellcomponent.ProductCellComponent
import com.dranero.android.browsecommons.compose.productcellcomponent.ProductCellProps
import com.dranero.android.browsecommons.compose.productcellcomponent.QuantityProps
import kotlinx.coroutines.launch
import android.content.Context
import com.dranero.android.beerrecommender.data.model.ASItemModel
import unnamed.ComponentProps
import unnamed.DescriptionFormatter
import unnamed.ImageProps
import unnamed.LabelProps
import unnamed.UnitOfMeasureProps
import unnamed.VolumeProps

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
    // Read from the composition because DescriptionFormatter and each label's toComponentProps
    // need a Context to resolve string and plural resources.
    val context = LocalContext.current
    // Tied to this cell's composition, so add-button coroutines launched from it are cancelled
    // when the cell leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // remember has no keys, so setupQuantityProps runs only once, when the cell enters
    // composition. After that, the state changes only through the callbacks below, even if
    // props.item or the flags passed in change later.
    val quantityProps = remember {
        mutableStateOf<QuantityProps?>(
            actions.setupQuantityProps(
                props.showAddQuantifierControls,
                props.isDTaaS,
                props.item
            )
        )
    }

    // Setting testTagsAsResourceId on the container lets test tags inside the cell appear as
    // resource IDs to UI automation tools.
    ProductCellComponent(
        modifier = modifier
            .semantics { testTagsAsResourceId = true },
        props = ProductCellProps(
            image = ImageProps(props.item.imageURL),
            title = ComponentProps(props.item.name),
            volumeInfo = VolumeProps(
                DescriptionFormatter(context).joinDescriptions(
                    props.item.itemInfo?.packageInfo?.fullPackageDescription,
                    props.item.itemInfo?.container?.fullContainerDescription
                ),
                props.item.itemInfo?.returnable ?: false,
                2,
                R.drawable.ic_returnable,
                null
            ),
            variantLabelProps = if (!props.isDTaaS) {
                // Gives a unit-of-measure label only when getPackageInfo and its unitOfMeasurement
                // are both non-null; otherwise variantLabelProps is null.
                props.item.getPackageInfo?.unitOfMeasurement?.let {
                    UnitOfMeasureProps(TextProps.Text(it))
                }
            } else {
                // DTaaS items never get a variant label, whatever their package info holds.
                null
            },
            skuLimit = props.skuLimitProps?.toComponentProps(context),
            discountCues = props.discountCuesProps?.toComponentProps(context),
            quantityProps = quantityProps.value,
            id = props.item.id,
            item = props.item,
            priceInfo = props.priceProps,
            advancedDateChipProps = props.advancedDateProps,
            promotionTitle = props.promotionMessageProps?.toComponentProps(context),
            offerMessage = props.offerMessageProps?.toComponentProps(context),
            showMore = props.showMoreProps?.toComponentProps(context),
            outOfStockLabel = props.outOfStockProps,
            soldByProps = props.soldByProps
        ),
        actions = ProductCellActions<ASItemModel>(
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
            onDropdownAddButtonClicked = { selectedQuantity ->
                coroutineScope.launch {
                    actions.onAddButtonClicked(selectedQuantity, props.item)
                    // Runs only after onAddButtonClicked returns inside the coroutine. The
                    // controls are then rebuilt from a copy of the item marked added, with
                    // the cart quantity taken from currentQuantity rather than selectedQuantity.
                    quantityProps.value =
                        actions.setupQuantityProps(
                            props.showAddQuantifierControls,
                            props.isDTaaS,
                            props.item.copy(addedToCart = true, cartQuantity = props.item.currentQuantity)
                        )
                }
            },
            onButtonClicked = { selectedQuantity, item ->
                coroutineScope.launch {
                    // The add call uses item.item, the item handed back by the cell, but the
                    // controls are rebuilt from props.item. The cart quantity is again
                    // props.item.currentQuantity, as in the dropdown path.
                    actions.onAddButtonClicked(selectedQuantity, item.item)
                    quantityProps.value =
                        actions.setupQuantityProps(
                            props.showAddQuantifierControls,
                            props.isDTaaS,
                            props.item.copy(addedToCart = true, cartQuantity = props.item.currentQuantity)
                        )
                }
            },
            onClick = {
                actions.showMoreClicked(props.item)
            },
            showSimilarProducts = if (props.showOutOfStockReplacementLink && !props.isDTaaS) {
                {
                    // showSimilarProducts gets a lambda only when the replacement link is enabled
                    // and the item is not DTaaS. In every other case it is null.
                    actions.onShowSimilarProductsClicked(props.item)
                }
            } else {
                null
            }
        )
    )
}

/** The recommender's label as the product cell's text: its text, string or plural resource, resolved. */
private fun LabelProps.toComponentProps(context: Context): ComponentProps = ComponentProps(
    value = text
        ?: textRes?.let { context.getString(it, *formatArgs.toTypedArray()) }
        ?: quantityRes?.let { context.resources.getQuantityString(it, quantity, *formatArgs.toTypedArray()) }
)

/**
 * Writing value to this Compose state makes the cell recompose with the new AddQuantifier variant.
 * Each increment, decrement or typed change replaces the previous controls in full instead of
 * merging with them.
 */
private fun MutableState<QuantityProps?>.updateAddQuantifierProps(props: AddQuantifierProps) {
    value = QuantityProps.AddQuantifier(props)
}

/**
 * Called only when onDropdownItemClicked is set and returns non-null props, because of the safe
 * calls above it. If it is unset or returns null, the current controls stay as they are.
 */
private fun MutableState<QuantityProps?>.updateDropdownProps(props: DropdownIncrementPickerProps) {
    value = QuantityProps.Dropdown(props)
}
