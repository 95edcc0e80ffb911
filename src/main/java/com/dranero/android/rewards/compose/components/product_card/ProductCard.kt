/*
 * Renders a reward product cell, with an optional quantity tracker below it, and keeps the chosen
 * package variant and quantity in Compose state. The composable resolves the SKU for the chosen
 * package and builds the cell props from use cases held in the properties object. Cell events flow
 * back into that state through a clamping helper. When multiple packages are enabled and the SKU
 * has a box variant, a quantity change can switch the selection to the box package, and the add
 * callback reports whether that switch happened.
 */
package com.dranero.android.rewards.compose.components.product_card

import android.content.Context

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import com.dranero.android.beesdatasource.datasource.browse.model.ItemPackageId
import com.dranero.android.beesdsm.beescustomerdsm.components.quantitytracker.QuantityTracker
import com.dranero.android.beesdsm.beescustomerdsm.components.quantitytracker.QuantityTrackerProps
import com.dranero.android.browsecommons.compose.productcellcomponent.ProductCellActions
import com.dranero.android.browsecommons.compose.productcellcomponent.ProductCellComponent
import com.dranero.android.browsecommons.compose.productcellcomponent.ProductCellProps
import com.dranero.android.rewards.R
import com.dranero.android.rewards.base.extensions.testTag
import com.dranero.android.rewards.data.domain.model.Sku

import unnamed.ComponentProps
import unnamed.ImageProps
import unnamed.ProductCardProperties
import unnamed.VariantSelectorProps
import unnamed.QuantitySelector
import unnamed.VariantItem as VariantOptionsProps
import unnamed.buildPackageInfo
import unnamed.findVariantByPackageId
import unnamed.unitOfMeasurementLabel

@Composable
internal fun ProductCard(
    modifier: Modifier = Modifier,
    originalSku: Sku,
    productCardProperties: ProductCardProperties,
    qtyTrackerProperties: QuantityTrackerProps?,
    onAddButtonClicked: ((Int, ItemPackageId?, Boolean) -> Unit)?,
) {
    // Starts from originalSku.selectedPackageId and has no remember key, so a new originalSku
    // passed on recomposition does not reset the chosen package.
    var variantState by remember { mutableStateOf(originalSku.selectedPackageId) }
    var hasAutomaticVariantChanged by remember { mutableStateOf(false) }
    // Keyed on originalSku and variantState, so it is recomputed when either changes; the handlers
    // below also assign it directly, so it is correct within the same event.
    var selectedSku by remember(originalSku, variantState) {
        mutableStateOf(originalSku.findVariantByPackageId(variantState))
    }

    // Has no remember key, so it starts at the first selected SKU's truckQuantity and afterwards
    // changes only through the handlers below.
    val (selectedQuantity, setQuantity) = remember { mutableStateOf(selectedSku.truckQuantity) }
    val quantitySelector = QuantitySelector.forSku(productCardProperties, selectedSku)
    // When showVariantSelector returns false, the props are null and the cell shows no variant
    // selector.
    val variantOptionsProps = if (productCardProperties.showVariantSelector(
            productCardProperties.executionMethod,
            productCardProperties.challengeStatus,
            originalSku
        )) {
        productCardProperties.createVariantSelectorPropsFromSkuUseCase.invoke(
            originalSku,
            variantState,
            productCardProperties.isChallengesMultiplePackagesEnabled
        )
    } else null

    val productCellViewState = buildProductCellState(
        context = LocalContext.current,
        sku = selectedSku,
        quantitySelector = quantitySelector,
        properties = productCardProperties,
        updatedQuantity = selectedQuantity,
        variantOptionsProps = variantOptionsProps
    )

    // The actions capture selectedQuantity from this composition, and each recomposition builds
    // new ones.
    val productCellActions = createProductCellActions(
        quantity = selectedQuantity,
        // Switches to the box variant when the new quantity calls for it
        setQuantity = { newQuantity ->
            val canChangePackage =
                productCardProperties.isChallengesMultiplePackagesEnabled && originalSku.hasBoxVariant()
            if (canChangePackage &&
                originalSku.shouldChangeVariant(selectedSku.pack?.itemPackageId, newQuantity)
            ) {
                // Marks the switch so that the next add reports it; the flag is cleared after that
                // add or by a manual variant choice.
                hasAutomaticVariantChanged = true
                productCardProperties.variationHasChanged.invoke()

                val skuPackageId = ItemPackageId.BOX
                selectedSku = originalSku.findVariantByPackageId(skuPackageId)
                variantState = skuPackageId
                // Calls the state setter directly, bypassing the clamp, and sets the quantity one
                // above the box SKU's truckQuantity. For example, a truckQuantity of 2 gives 3.
                setQuantity(selectedSku.truckQuantity + 1)
            } else {
                setQuantity(newQuantity)
            }
        },
        onAddButtonClicked = { addedQuantity: Int ->
            onAddButtonClicked?.invoke(addedQuantity, variantState, hasAutomaticVariantChanged)
            hasAutomaticVariantChanged = false
        },
        onVariantChanged = { variantOptionsProps, _ ->
            hasAutomaticVariantChanged = false
            variantState = variantOptionsProps.id
            selectedSku = originalSku.findVariantByPackageId(variantState)
            setQuantity(selectedSku.truckQuantity)
        }
    )

    Column(
        verticalArrangement = Arrangement.Center,
        modifier = modifier
    ) {
        ProductCellComponent(
            modifier = Modifier.testTag("PRODUCT_CELL_COMPONENT"),
            props = productCellViewState,
            actions = productCellActions
        )

        // The tracker appears only when its properties are non-null; the 16 dp spacer is added
        // only when the cell also shows quantity props.
        qtyTrackerProperties?.let {
            if (productCellViewState.quantityProps != null) {
                Spacer(modifier = Modifier.size(16.dp))
            }
            QuantityTracker(properties = qtyTrackerProperties)
        }
    }
}

/**
 * Every quantity event goes through the clamping helper. Up and down work from the captured
 * quantity, so pressing down at 0 gives -1, which is clamped to 0.
 */
private fun createProductCellActions(
    quantity: Int,
    setQuantity: (Int) -> Unit,
    onAddButtonClicked: ((Int) -> Unit)?,
    onVariantChanged: (VariantOptionsProps, ProductCellProps<Sku>) -> Unit
) = ProductCellActions<Sku>(
    onValueUp = { _, _ -> setQuantity(setQuantity, maxAcceptableQuantity, quantity + 1) },
    onValueDown = { _, _ -> setQuantity(setQuantity, maxAcceptableQuantity, quantity - 1) },
    onValueTyped = { updatedQuantity, _ -> setQuantity(setQuantity, maxAcceptableQuantity, updatedQuantity) },
    onValueChanged = { updatedQuantity, _ -> setQuantity(setQuantity, maxAcceptableQuantity, updatedQuantity) },
    onDropdownItemClicked = { updatedQuantity -> setQuantity(setQuantity, maxAcceptableQuantity, updatedQuantity) },
    onDropdownAddButtonClicked = { updatedQuantity ->
        setQuantity(setQuantity, maxAcceptableQuantity, updatedQuantity)
        onAddButtonClicked?.invoke(updatedQuantity)
    },
    onButtonClicked = { _, _ -> onAddButtonClicked?.invoke(quantity) },
    onVariantClicked = onVariantChanged
)

/**
 * Clamps to 0..maxQuantity before calling the setter. For example, 1_200_000 becomes 999_999 and
 * -3 becomes 0.
 */
private fun setQuantity(setQuantity: (Int) -> Unit, maxQuantity: Int, newQuantity: Int) =
    setQuantity(newQuantity.coerceIn(0, maxQuantity))

private const val maxAcceptableQuantity = 999_999

/**
 * Maps the SKU and the current quantity to cell props, so price, discount cue and tracker all
 * reflect the quantity the user has not yet added.
 */
private fun buildProductCellState(
    context: Context,
    sku: Sku,
    quantitySelector: QuantitySelector,
    properties: ProductCardProperties,
    updatedQuantity: Int,
    variantOptionsProps: VariantSelectorProps?
): ProductCellProps<Sku> {
    val packageInfoProps = sku.buildPackageInfo()
    // May return null, and then quantityProps is null as well, which also removes the spacer above
    // the quantity tracker.
    val actionAccessibility = properties.createPromotionTitleUseCase.invoke(
        quantitySelector = quantitySelector,
        sku = sku,
        limit = properties.dropdownIncrementLimit
    )

    return ProductCellProps(
        image = ImageProps(sku.itemImage, placeholder = R.drawable.hexa_product_placeholder_img),
        title = ComponentProps(value = sku.itemName),
        volumeInfo = packageInfoProps,
        priceInfo = properties.createPricePropsFromSkuUseCase(
            sku = sku,
            selectedQuantity = updatedQuantity,
            properties = properties
        ),
        variantLabelProps = sku.unitOfMeasurementLabel(properties.isChallengesMultiplePackagesEnabled),
        discountCues = properties.createDiscountCueLabel.resolveStepDiscount(
            executionMethod = properties.executionMethod,
            promotion = sku.promotion,
            quantity = updatedQuantity
        )?.let { labelText ->
            ComponentProps(value = labelText.resolve(context.resources))
        },
        quantityProps = actionAccessibility?.buildTracker(updatedQuantity, sku.truckQuantity),
        variantSelectorProps = variantOptionsProps,
        id = sku.id,
        item = sku
    )
}
