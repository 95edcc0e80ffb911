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
import com.dranero.android.beesdsm.beescustomerdsm.components.dropdownincrementpicker.DropdownIncrementPickerStyle
import com.dranero.android.beesdsm.beescustomerdsm.components.dropdownincrementpicker.Size
import com.dranero.android.beesdsm.beescustomerdsm.components.quantitytracker.QuantityTracker
import com.dranero.android.beesdsm.beescustomerdsm.components.quantitytracker.QuantityTrackerProps
import com.dranero.android.browsecommons.compose.productcellcomponent.ProductCellActions
import com.dranero.android.browsecommons.compose.productcellcomponent.ProductCellComponent
import com.dranero.android.browsecommons.compose.productcellcomponent.ProductCellProps
import com.dranero.android.rewards.R
import com.dranero.android.rewards.base.extensions.testTag
import com.dranero.android.rewards.data.domain.model.Sku

import unnamed.ProductCardProperties
import unnamed.VariantSelectorProps
import unnamed.ProductCellLayout
import unnamed.QuantitySelector
import unnamed.ImageContent
import unnamed.LabelProps
import unnamed.ImageStyle
import unnamed.VariantOptionsProps
import unnamed.buildPackageInfo
import unnamed.findVariantByPackageId
import unnamed.unitOfMeasurementLabel

@Composable
internal fun ProductCard(
    modifier: Modifier = Modifier,
    originalSku: Sku,
    productCardProperties: ProductCardProperties,
    qtyTrackerProperties: QuantityTrackerProps?,
    onAddButtonClicked: ((Int, ItemPackageId, Boolean) -> Unit)?,
) {
    var variantState by remember { mutableStateOf(originalSku.selectedPackageId) }
    var hasAutomaticVariantChanged by remember { mutableStateOf(false) }
    // Recomputed whenever originalSku or variantState changes, so any direct assignment here lasts
    // only until the next key change. That is why the callbacks always set both.
    var selectedSku by remember(originalSku, variantState) {
        mutableStateOf(originalSku.findVariantByPackageId(variantState))
    }

    // Keyed by nothing, so the quantity survives recompositions even when originalSku or the
    // variant changes. Only the callbacks below change it. It starts at the selected variant's
    // truckQuantity.
    val (selectedQuantity, setQuantity) = remember { mutableStateOf(selectedSku.truckQuantity) }
    val quantitySelector = QuantitySelector.create(productCardProperties, selectedSku)
    // The variant selector is built from the full originalSku and the current variantState, not
    // from selectedSku. This lets it list every package.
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

    val productCellActions = createProductCellActions(
        quantity = selectedQuantity,
        // Switches to the box variant when the new quantity calls for it
        setQuantity = { newQuantity ->
            val canChangePackage =
                productCardProperties.isChallengesMultiplePackagesEnabled && originalSku.hasBoxVariant()
            if (canChangePackage &&
                originalSku.shouldChangeVariant(selectedSku.pack?.itemPackageId, newQuantity)
            ) {
                // Marks the switch as automatic so the next add can report it. The flag is cleared
                // after each add and on any manual variant change.
                hasAutomaticVariantChanged = true
                productCardProperties.skus.invoke()

                val skuPackageId = ItemPackageId.BOX
                selectedSku = originalSku.findVariantByPackageId(skuPackageId)
                variantState = skuPackageId
                // After an automatic switch, the quantity becomes the box variant's truckQuantity
                // plus one instead of the requested value. For example, truckQuantity 3 gives 4.
                // This call goes to the local setter, not the clamping helper.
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
            variantState = variantOptionsProps.itemPackageId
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
            state = productCellViewState,
            actions = productCellActions,
            layout = ProductCellLayout(
                imageStyle = ImageStyle(
                    contentSize = 1f,
                    height = 112.dp
                ),
                dropdownIncrementPickerStyle = DropdownIncrementPickerStyle(
                    size = Size.SMALL
                )
            )
        )

        qtyTrackerProperties?.let {
            // The gap is added only when an increment picker sits above the tracker.
            if (productCellViewState.incrementPickerProps != null) {
                Spacer(modifier = Modifier.size(16.dp))
            }
            QuantityTracker(incrementPickerProps = qtyTrackerProperties)
        }
    }
}

private fun createProductCellActions(
    quantity: Int,
    setQuantity: (Int) -> Unit,
    onAddButtonClicked: ((Int) -> Unit)?,
    onVariantChanged: (VariantOptionsProps, ProductCellProps<Sku>) -> Unit
) = ProductCellActions<Sku>(
    onAddClick = { _, _ -> setQuantity(setQuantity, maxAcceptableQuantity, quantity + 1) },
    onRemoveClick = { _, _ -> setQuantity(setQuantity, maxAcceptableQuantity, quantity - 1) },
    onQuantityClick = { updatedQuantity, _ -> setQuantity(setQuantity, maxAcceptableQuantity, updatedQuantity) },
    onQuantityChange = { updatedQuantity, _ -> setQuantity(setQuantity, maxAcceptableQuantity, updatedQuantity) },
    onSetQuantity = { updatedQuantity -> setQuantity(setQuantity, maxAcceptableQuantity, updatedQuantity) },
    onButtonClick = { updatedQuantity ->
        setQuantity(setQuantity, maxAcceptableQuantity, updatedQuantity)
        onAddButtonClicked?.invoke(updatedQuantity)
    },
    onAddRedeemedItem = { _, _ -> onAddButtonClicked?.invoke(quantity) },
    onVariantOptionStateChange = onVariantChanged
)

/**
 * The clamp happens before the state setter, so no out-of-range value ever reaches it through
 * these handlers.
 */
private fun setQuantity(setQuantity: (Int) -> Unit, maxQuantity: Int, newQuantity: Int) =
    setQuantity(newQuantity.coerceIn(0, maxQuantity))

private const val maxAcceptableQuantity = 999_999

private fun buildProductCellState(
    context: Context,
    sku: Sku,
    quantitySelector: QuantitySelector,
    properties: ProductCardProperties,
    updatedQuantity: Int,
    variantOptionsProps: VariantSelectorProps?
): ProductCellProps<Sku> {
    val packageInfoProps = sku.buildPackageInfo()
    val actionAccessibility = properties.createPromotionTitleUseCase.invoke(
        quantitySelector = quantitySelector,
        sku = sku,
        limit = properties.dropdownIncrementLimit
    )

    return ProductCellProps(
        productImage = ImageContent(sku.itemImage, placeholder = R.drawable.ic_bock_can_104),
        productNameLabel = LabelProps(label = sku.itemName),
        packageInfoProps = packageInfoProps,
        unitPriceProps = properties.createPricePropsFromSkuUseCase(
            sku = sku,
            selectedQuantity = updatedQuantity,
            properties = properties
        ),
        unitOfMeasurementLabel = sku.unitOfMeasurementLabel(properties.isChallengesMultiplePackagesEnabled),
        discountCueLabel = properties.createDiscountCueLabel.createLabel(sku, properties.executionMethod)
            ?.let { labelText ->
                LabelProps(label = labelText)
            },
        variantOptionState = properties.variantSelectorPropsFactory.fromSku(
            executionMethod = properties.executionMethod,
            promotion = sku.promotion,
            quantity = updatedQuantity
        )?.let { labelText ->
            LabelProps(label = labelText.resolve(context.resources))
        },
        incrementPickerProps = actionAccessibility?.buildTracker(updatedQuantity, sku.truckQuantity),
        variantOptionProps = variantOptionsProps,
        price = 0,
        originalPrice = 0,
        id = sku.id,
        item = sku
    )
}
