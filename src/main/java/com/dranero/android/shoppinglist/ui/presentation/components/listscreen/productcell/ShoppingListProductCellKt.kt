/*
 * Renders one shopping-list product as a generic product cell. The composable resolves formatters
 * from Koin, derives the promotion, discount, stock and inventory texts and the price from the
 * product, and packs them into ProductCellProps. Quantity state is held locally, seeded once from
 * actions.onSetupQuantityProps. Each quantifier callback replaces that state with the props
 * returned by the matching action and then reports the interaction. Adding to cart runs in a
 * composition-bound coroutine, calls onProductAdded, then rebuilds the quantity state with
 * addedToCart set; createSoldByProps supplies the optional vendor badge.
 */
package com.dranero.android.shoppinglist.ui.presentation.components.listscreen.productcell

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.semantics
import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.beescustomerdsm.components.soldby.SoldByIconProps
import com.dranero.android.beesdsm.beescustomerdsm.components.soldby.SoldByProps
import com.dranero.android.beesdsm.beescustomerdsm.components.soldby.SoldByVariant
import com.dranero.android.beesdsm.components.hexadsm.addquantifier.compose.AddQuantifierProps
import com.dranero.android.beesdsm.components.hexadsm.text.TextProps
import com.dranero.android.browsecommons.compose.productcellcomponent.ProductCellActions
import com.dranero.android.browsecommons.compose.productcellcomponent.ProductCellComponent
import com.dranero.android.browsecommons.compose.productcellcomponent.ProductCellProps
import com.dranero.android.browsecommons.compose.productcellcomponent.QuantityProps
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent
import unnamed.ComponentProps
import unnamed.DescriptionFormatter
import unnamed.ImageProps
import unnamed.ImageStyle
import unnamed.InventoryTextFormatter
import unnamed.ProductCellLayout
import unnamed.ProductPriceMapper
import unnamed.PromotionRangeFormatter
import unnamed.PromotionRangeSelector
import unnamed.PromotionTextFormatter
import unnamed.ShoppingListProductCellActions
import unnamed.ShoppingListProductCellProps
import unnamed.TextResultResolver
import unnamed.UnitOfMeasureProps
import unnamed.VolumeProps
import unnamed.createOutOfStockProps
import androidx.compose.ui.res.dimensionResource
import unnamed.isDiscountedPrice
import unnamed.isInventoryTracked
import unnamed.isRangePrice
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.ExperimentalComposeUiApi

/**
 * The opt-in is required because testTagsAsResourceId, set on the cell's semantics below, is an
 * experimental Compose UI API.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ShoppingListProductCell(
    modifier: Modifier = Modifier,
    props: ShoppingListProductCellProps,
    actions: ShoppingListProductCellActions,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // KoinJavaComponent.inject returns a Lazy, so each dependency is looked up from the global
    // Koin context on first access. These delegates are not remembered, so every recomposition
    // creates fresh ones.
    val promotionRangeFormatter: PromotionRangeFormatter by KoinJavaComponent.inject<PromotionRangeFormatter>(
        PromotionRangeFormatter::class.java,
    )
    val promotionTextFormatter: PromotionTextFormatter by KoinJavaComponent.inject<PromotionTextFormatter>(
        PromotionTextFormatter::class.java,
    )
    val promotionRangeResolver: PromotionRangeSelector by KoinJavaComponent.inject<PromotionRangeSelector>(
        PromotionRangeSelector::class.java,
    )
    // Despite its name, this mapper's only use here is building priceInfo from the product.
    val stockModifierFactory: ProductPriceMapper by KoinJavaComponent.inject<ProductPriceMapper>(
        ProductPriceMapper::class.java,
    )
    val inventoryTextResolver: InventoryTextFormatter by KoinJavaComponent.inject<InventoryTextFormatter>(
        InventoryTextFormatter::class.java,
    )
    // remember has no keys, so this state is seeded only from the first product and isSelected.
    // Later changes to props do not re-run onSetupQuantityProps while the cell stays in
    // composition; only the callbacks below replace it.
    var quantityProps by remember {
        mutableStateOf(
            actions.onSetupQuantityProps(
                props.product,
                props.isSelected,
            ),
        )
    }

    // Writing the state triggers recomposition, so cellProps is rebuilt with the new AddQuantifier
    // variant.
    fun updateQuantityProps(addQuantifierProps: AddQuantifierProps) {
        quantityProps = QuantityProps.AddQuantifier(addQuantifierProps)
    }

    fun ShoppingListProductCellProps.createRangePromotionText(
        context: Context,
    ): ComponentProps? {
        // Picks the promotion range that applies to the current quantity, treating a missing
        // quantity as 0. A null ranges list is passed through as is, and a null selection leaves
        // discountCues empty.
        return promotionRangeResolver.selectPromotion(
            promotionRanges = product.promotion?.ranges,
            quantity = product.currentQuantity ?: 0
        )?.let {
            // The formatter output is turned into display text using the context's resources; the
            // same resolve step ends each of the four text builders.
            ComponentProps(TextResultResolver.resolve(it, context.resources))
        }
    }

    fun ShoppingListProductCellProps.createPromotionText(
        context: Context,
    ): ComponentProps? {
        // isComboProduct is fixed to false for shopping-list items, and a null
        // hasMultiplePromotions counts as false.
        return promotionTextFormatter.format(
            hasDiscountedPrice = product.isDiscountedPrice(),
            hasRangedPrice = product.isRangePrice(),
            isComboProduct = false,
            hasMultiplePromotions = product.hasMultiplePromotions == true,
            promotionTitle = product.promotion?.title
        )?.let {
            ComponentProps(TextResultResolver.resolve(it, context.resources))
        }
    }

    // Although named for stock status, this uses the promotion range formatter; its result fills
    // the cell's showMore slot.
    fun ShoppingListProductCellProps.createStockStatusText(
        context: Context,
    ): ComponentProps? {
        return promotionRangeFormatter.format(
            hasDiscountedPrice = product.isDiscountedPrice(),
            hasRangedPrice = product.isRangePrice(),
            hasMultiplePromotions = product.hasMultiplePromotions == true
        )?.let {
            ComponentProps(TextResultResolver.resolve(it, context.resources))
        }
    }

    fun ShoppingListProductCellProps.createInventoryCountText(
        context: Context,
    ): ComponentProps? {
        // availableInventory is taken from currentQuantity, with 0 when absent, and maxInventory
        // from getInventoryCountValue. hasMultiplePromotions is always false here. The result is
        // shown as skuLimit.
        return inventoryTextResolver.format(
            availableInventory = product.currentQuantity ?: 0,
            maxInventory = product.getInventoryCountValue,
            inventoryTracked = product.isInventoryTracked(),
            hasMultiplePromotions = false
        )?.let {
            ComponentProps(TextResultResolver.resolve(it, context.resources))
        }
    }

    // Resolved from the design-system dimensions and used as the image size in the layout below.
    val cellSize = dimensionResource(id = R.dimen.size_raw_112_px)
    // A missing platformId yields an empty id. returnable defaults to false when there is no
    // container. The variant label appears only when the container has a unit of measurement.
    val cellProps = ProductCellProps(
        id = props.product.platformId ?: "",
        item = props.product,
        image = ImageProps(props.product.imageUrl),
        showMore = props.createStockStatusText(context),
        title = ComponentProps(props.product.name),
        volumeInfo = VolumeProps(
            volumeFormatted = DescriptionFormatter(context).joinDescriptions(
                props.product.itemPackage?.fullPackageDescription,
                props.product.container?.fullContainerDescription,
            ),
            returnable = props.product.container?.returnable ?: false,
            maxLines = 2,
            icon = R.drawable.ic_returnable,
        ),
        variantLabelProps = props.product.container?.unitOfMeasurement?.let {
            UnitOfMeasureProps(
                TextProps.Text(it),
            )
        },
        priceInfo = stockModifierFactory.createPriceUiModel(props.product),
        quantityProps = quantityProps,
        soldByProps = createSoldByProps(props.product.vendorName),
        outOfStockLabel = createOutOfStockProps(props.product),
        promotionTitle = props.createPromotionText(
            context,
        ),
        discountCues = props.createRangePromotionText(context),
        skuLimit = props.createInventoryCountText(
            context,
        ),
    )

    // Each quantity callback first swaps in the new quantifier props, then calls
    // onQuantityInteracted. The first argument is an empty string, and both quantity arguments are
    // read from the item's currentQuantity, giving 0L when absent. A missing vendorId is sent as
    // an empty string.
    ProductCellComponent(
        modifier = modifier.semantics {
            // Lets test tags under this cell be seen as resource ids by UI automation tools.
            testTagsAsResourceId = true
        },
        props = cellProps,
        actions = ProductCellActions(
            onValueUp = { value, item ->
                updateQuantityProps(actions.onQuantifierPropsOnValueUp(value, item.item))
                actions.onQuantityInteracted(
                    "",
                    item.item.currentQuantity?.toLong() ?: 0L,
                    item.item.currentQuantity?.toLong() ?: 0L,
                    item.item.vendorId ?: "",
                )
            },
            onValueDown = { value, item ->
                updateQuantityProps(actions.onQuantifierPropsOnValueDown(value, item.item))
                actions.onQuantityInteracted(
                    "",
                    item.item.currentQuantity?.toLong() ?: 0L,
                    item.item.currentQuantity?.toLong() ?: 0L,
                    item.item.vendorId ?: "",
                )
            },
            onValueTyped = { value, item ->
                updateQuantityProps(actions.onQuantifierPropsOnValueTyped(value, item.item))
                actions.onQuantityInteracted(
                    "",
                    item.item.currentQuantity?.toLong() ?: 0L,
                    item.item.currentQuantity?.toLong() ?: 0L,
                    item.item.vendorId ?: "",
                )
            },
            onButtonClicked = { _, item ->
                scope.launch {
                    // Runs in the scope from rememberCoroutineScope, so the work is cancelled if
                    // the cell leaves composition. The copy keeps the quantity and marks the item
                    // as added to the cart.
                    actions.onProductAdded(
                        item.item.copy(
                            currentQuantity = item.item.currentQuantity,
                            addedToCart = true,
                        ),
                    )
                    // Runs only after onProductAdded returns. The state is assigned directly
                    // rather than through updateQuantityProps, so the setup action chooses the
                    // variant, and it sees addedToCart as true.
                    quantityProps =
                        actions.onSetupQuantityProps(
                            item.item.copy(
                                currentQuantity = item.item.currentQuantity,
                                addedToCart = true,
                            ),
                            props.isSelected,
                        )
                }
            },
        ),
        layout = ProductCellLayout(
            imageStyle = ImageStyle(
                aspectRatio = 1f,
                size = cellSize,
            ),
        ),
    )
}

/**
 * Builds an icon-style sold-by badge holding the vendor name. When the name is null or empty it
 * returns null, and no badge is set on the cell. The !! below cannot throw, because this check
 * already excludes null.
 */
fun createSoldByProps(vendorName: String?): SoldByProps? {
    return if (vendorName.isNullOrEmpty().not()) {
        SoldByProps(
            variant = SoldByVariant.ICON,
            soldByIconProps = SoldByIconProps(
                vendorName = vendorName!!,
            ),
            soldByThumbnailUrlProps = null,
        )
    } else {
        null
    }
}
