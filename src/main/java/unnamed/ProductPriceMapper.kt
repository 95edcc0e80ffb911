/*
 * Turns a search product into a Price in four steps: it resolves a container name, keeps positive
 * promotion prices as steps, picks price options from two flags and passes everything to
 * PriceUseCase. buildProductPricing runs these steps in that order. Each step that copies
 * containerName reads the stored field, so calling a step alone reuses the previous product's
 * name, or null. createPriceUiModel stands apart and maps shopping list products.
 */
package unnamed

import unnamed.PromotionPriceStep
import com.dranero.android.beesdatasource.datasource.search.model.SearchProduct
import com.dranero.android.beesdatasource.datasource.search.model.SearchPromotionPrice
import com.dranero.android.browsecommons.model.PriceOptions
import com.dranero.android.browsecommons.shared_components.Price
import com.dranero.android.browsecommons.usecases.PriceUseCase
import com.dranero.android.shoppinglist.data.models.product.Product as ShoppingListProduct
import java.util.Locale

/**
 * Maps a SearchProduct to Price. containerName is instance state written by buildProductPricing
 * and read by the step builders below.
 */
class ProductPriceMapper(
    private val priceUseCase: PriceUseCase,
    private val containerNameUseCase: ContainerNameUseCase,
    private val browseFlags: BrowseFlags
) {
    companion object

    /**
     * This is null until buildProductPricing first runs. After that it keeps the last product's
     * name until the next call overwrites it.
     */
    private var containerName: String? = null

    fun buildPricing(priceList: List<PromotionPriceStep>, listUnitPricingMeasure: List<PriceOptions>): Price? =
        priceUseCase.calculatePrice(priceList, 0, listUnitPricingMeasure)

    /**
     * The multi-contract flag outranks isOldBRFPoc. With the flag on, the result is PricePerUOM.
     * With it off, old BRF gets PricePerUOM and every other product gets ContainerUnit.
     */
    fun getPriceOptions(isOldBRFPoc: Boolean): List<PriceOptions> = when {
        browseFlags.multiContractEnabled -> listOf(PriceOptions.PricePerUOM)
        isOldBRFPoc -> listOf(PriceOptions.PricePerUOM)
        else -> listOf(PriceOptions.ContainerUnit)
    }

    fun createPerStep(
        promotionPrice: SearchPromotionPrice,
        product: SearchProduct
    ): UnitOfMeasure? {
        // Container wins only when marked preferred, then uom only when preferred. If neither is
        // preferred the result is null and no per step is built. The search's promotion prices
        // carry no price per container, so the step's is the product's preferred one.
        val container = product.priceDetails?.container?.takeIf { it.preferredPrice }
            ?: product.priceDetails?.uom?.takeIf { it.preferredPrice }

        // Only discountAmount comes from the promotion itself. The label is the stored
        // containerName, so it matches this product only after buildProductPricing has set it.
        return container?.let {
            UnitOfMeasure(
                discountAmount = promotionPrice.discountedAmount,
                originalPrice = product.pricePerUoM,
                promotionalPrice = null,
                discountPrice = it.price,
                value = containerName,
                itemCount = null,
                unitCount = null
            )
        }
    }

    fun buildPriceSteps(
        product: SearchProduct,
        promotions: List<PromotionPriceStep>,
        listUnitPricingMeasure: List<PriceOptions>
    ): Price? = with(product) {
        // An original price means a discount is shown: original 10.0 and price 8.0 give original
        // 10.0 and discount 8.0. Without an original, a price of 8.0 becomes the original and
        // discountPrice stays null.
        val originalPriceValue = originalPrice ?: price
        val priceValue = price
        val discountPrice = originalPrice?.let { priceValue }

        // Under multi-contract, the preferred container price wins over the preferred uom price,
        // and the value is null when neither is preferred. Otherwise the plain per-UoM price is
        // used.
        val pricePerUnitValue = when {
            browseFlags.multiContractEnabled ->
                if (priceDetails?.container?.preferredPrice == true) {
                    priceDetails?.container?.price
                } else if (priceDetails?.uom?.preferredPrice == true) {
                    priceDetails?.uom?.price
                } else {
                    null
                }
            else -> pricePerUoM
        }

        // Real promotion steps are used as given, and only an empty list is replaced by one
        // list-price step. In that step the per-unit entry repeats one value as both original and
        // discount. Its container entry takes container?.name directly, not containerName.
        val steps = promotions.ifEmpty {
            listOf(
                PromotionPriceStep(
                    originalPrice = originalPriceValue ?: 0.0,
                    promotionalPrice = discountPrice,
                    price = priceValue,
                    validUntil = priceValidUntil,
                    uom = UnitOfMeasure(
                        discountAmount = null,
                        originalPrice = pricePerUnitValue,
                        promotionalPrice = null,
                        discountPrice = pricePerUnitValue,
                        value = containerName,
                        itemCount = null,
                        unitCount = null
                    ),
                    containerUnit = UnitOfMeasure(
                        discountAmount = null,
                        originalPrice = originalPriceValue ?: 0.0,
                        promotionalPrice = null,
                        discountPrice = priceValue,
                        value = container?.name,
                        itemCount = searchPackage?.itemCount,
                        unitCount = searchPackage?.unitCount
                    )
                )
            )
        }

        buildPricing(steps, listUnitPricingMeasure)
    }

    fun extractPromotionSteps(product: SearchProduct): List<PromotionPriceStep> = buildList {
        // buildList is inline, so this return leaves extractPromotionSteps itself. A null
        // discounts list and one with no usable prices both end as an empty list.
        val discounts = product.discounts ?: return emptyList()
        val promotionPrices = discounts
            .filter { !it.promotionPrices.isNullOrEmpty() }
            .flatMap { it.promotionPrices.orEmpty() }

        // A price counts only when its discountedPrice is above zero, so null, 0.0 and negative
        // values are dropped. Each price that passes is appended, in order, to the list being
        // built.
        promotionPrices
            .filter { (it.discountedPrice ?: 0.0) > 0.0 }
            .mapTo(this) { promotionPrice ->
                PromotionPriceStep(
                    uom = createPerStep(promotionPrice, product),
                    price = promotionPrice.discountedPrice,
                    discountRate = promotionPrice.discountedRate,
                    itemId = product.id ?: "",
                    originalPrice = product.originalPrice ?: product.price ?: 0.0,
                    validUntil = product.priceValidUntil,
                    containerUnit = UnitOfMeasure(
                        discountPrice = promotionPrice.discountedPrice,
                        originalPrice = product.originalPrice,
                        promotionalPrice = null,
                        discountAmount = promotionPrice.discountedAmount,
                        value = containerName,
                        itemCount = product.searchPackage?.itemCount,
                        unitCount = product.searchPackage?.unitCount
                    )
                )
            }
    }

    fun getContainerDisplayName(isOldBRFPoc: Boolean, product: SearchProduct): String? =
        if (isOldBRFPoc) {
            // Lower-cases the unit and then title-cases its first letter, so "BOX" becomes "Box".
            // A null container or unit gives null.
            product.container?.unitOfMeasurement?.lowercase(Locale.getDefault())?.replaceFirstChar {
                if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
            }
        } else {
            product.container?.name
        }

    /**
     * Without multi-contract, the display name is used. With it, the use case decides from both
     * preferred flags, taking missing ones as false, plus the container's name and unit.
     */
    fun resolveContainerName(product: SearchProduct, isOldBRFPoc: Boolean): String? =
        if (!browseFlags.multiContractEnabled) {
            getContainerDisplayName(isOldBRFPoc, product)
        } else {
            val props = ContainerProps(
                product.priceDetails?.container?.preferredPrice ?: false,
                product.priceDetails?.uom?.preferredPrice ?: false,
                product.container?.name,
                product.container?.unitOfMeasurement
            )
            containerNameUseCase(props)
        }

    fun buildProductPricing(product: SearchProduct, isOldBRFPoc: Boolean): Price? {
        // This must come first, because extractPromotionSteps, createPerStep and buildPriceSteps
        // all read the field it writes.
        containerName = resolveContainerName(product, isOldBRFPoc)
        return buildPriceSteps(
            product = product,
            promotions = extractPromotionSteps(product),
            listUnitPricingMeasure = getPriceOptions(isOldBRFPoc)
        )
    }

    /**
     * A shopping list product's price for its cell: the original price with the paid one as the
     * discount when it is lower, in the shopping list's locale; none without a price.
     */
    fun createPriceUiModel(product: ShoppingListProduct): Price? {
        val paid = product.price?.price ?: return null
        val original = product.price.originalPrice
        // discountPrice is set whenever an original exists. For example, original 5.0 and paid 4.0
        // give price 5.0 with discount 4.0, while no original gives price 4.0 and no discount.
        return Price.SimplePrice(price = original ?: paid, discountPrice = original?.let { paid }, locale = ShoppingListConfigHolder.locale)
    }
}
