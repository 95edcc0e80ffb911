/*
 * Turns one product DTO into the list's Product. First the fields checker inspects the DTO and
 * logs what is missing, under this mapper's tag and the product's id; then each nested part goes
 * through its own mapper. ProductListMapper calls this for each product and drops those whose
 * mapping throws.
 */
package com.dranero.android.shoppinglist.data.mappers

import com.dranero.android.shoppinglist.data.dto.product.ProductDTO
import com.dranero.android.shoppinglist.data.enum_.ProductType
import com.dranero.android.shoppinglist.data.fieldschecker.ShoppingListFieldsChecker
import com.dranero.android.shoppinglist.data.models.product.Product
import unnamed.NullFieldsLogData

internal class ProductMapper(
    private val fieldsChecker: ShoppingListFieldsChecker,
    private val availabilityMapper: AvailabilityMapper,
    private val comboLimitMapper: ComboLimitMapper,
    private val containerMapper: ContainerMapper,
    private val packageMapper: PackageMapper,
    private val priceMapper: PriceMapper,
    private val promotionMapper: PromotionMapper,
    private val enforcementMapper: EnforcementMapper,
) {

    /**
     * Throws (after logging which fields) when the product lacks a field the list needs: its id,
     * type or name.
     */
    fun toDomain(dto: ProductDTO): Product {
        // Checks the DTO against ProductDTO's declared fields. evaluateAndLog below then logs the
        // outcome, so these two calls must stay in this order.
        fieldsChecker.check(dto, ProductDTO::class)
        @Suppress("USELESS_ELVIS")
        fieldsChecker.evaluateAndLog(NullFieldsLogData(TAG, accountId = "", itemId = dto.platformId ?: ""))
        // type matches a ProductType only by its exact name, so "combo" or an unknown value gives
        // null. hasMultiplePromotions is true only for two or more promotions: a null list counts
        // as 0, and 0 or 1 gives false.
        return Product(
            platformId = dto.platformId,
            type = ProductType.entries.firstOrNull { it.name == dto.type },
            sku = dto.sku,
            name = dto.name,
            brandName = dto.brand,
            imageUrl = dto.image,
            vendorId = dto.vendorId,
            vendorName = dto.vendorName,
            suggestedQuantity = dto.suggestedQuantity,
            price = priceMapper.toDomain(dto.price),
            container = containerMapper.toDomain(dto.container),
            itemPackage = packageMapper.toDomain(dto.itemPackage),
            promotion = promotionMapper.toDomain(dto.promotions),
            hasMultiplePromotions = (dto.promotions?.size ?: 0) > 1,
            availability = availabilityMapper.toDomain(dto.availability),
            comboLimit = comboLimitMapper.toDomain(dto.comboLimit),
            enforcement = enforcementMapper.toDomain(dto.enforcement),
        )
    }

    companion object {
        /**
         * Tag on every null-fields record this mapper logs, which tells its reports apart.
         */
        private const val TAG = "ShoppingListProductMapper"
    }
}
