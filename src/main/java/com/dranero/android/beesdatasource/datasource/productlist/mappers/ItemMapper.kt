package com.dranero.android.beesdatasource.datasource.productlist.mappers

import com.dranero.android.beesdatasource.datasource.browse.model.StockControlType
import com.dranero.android.beesdatasource.datasource.productlist.dto.ItemDTO
import com.dranero.android.beesdatasource.datasource.productlist.model.Item
import com.dranero.android.beesdatasource.datasource.productlist.usecase.AvailabilityUseCase

/**
 * Maps a V1 catalogue item; [toDomain] takes the stock control that applies to the account, which
 * the item's availability source may override.
 */
class ItemMapper(
    private val itemContainerMapper: ItemContainerMapper,
    private val itemPackageMapper: ItemPackageMapper,
    private val discountsMapper: DiscountsMapper,
    private val limitMapper: LimitMapper,
    private val sourceDataMapper: SourceDataMapper,
    private val dynamicAttributesMapper: DynamicAttributesMapper,
    private val availabilityUseCase: AvailabilityUseCase
) {
    /** An item without an id is no product: it gives null. */
    fun toDomain(data: ItemDTO, solutionType: StockControlType): Item? = data.id?.let { id ->
        Item(
            itemId = id,
            id = id,
            productId = id,
            sku = data.sku,
            itemName = data.itemName,
            itemImage = data.itemImage,
            brandId = data.brandId,
            brandName = data.brandName,
            description = data.description,
            container = itemContainerMapper.toDomain(data.container),
            itemPackage = itemPackageMapper.toDomain(data.itemPackage),
            price = data.price,
            originalPrice = data.originalPrice,
            priceValidUntil = data.priceValidUntil,
            pricePerUoM = data.pricePerUoM,
            measurementUnitPrice = data.measurementUnitPrice,
            inventoryCount = data.inventoryCount,
            stockAvailable = data.stockAvailable,
            solutionType = availabilityUseCase.solutionType(solutionType, data.availability?.source),
            limit = limitMapper.toDomain(data.limit),
            limitEnabled = data.limit?.enabled,
            palletQuantity = data.palletQuantity,
            hasMultiplePromotions = data.hasMultipleDiscounts,
            discounts = discountsMapper.toListDomain(data.discounts),
            vendorId = data.vendorId,
            manufacturerId = data.manufacturerId,
            upcUnit = data.upcUnit,
            upcCase = data.upcCase,
            styleType = data.styleType,
            distributorProductType = data.distributorProductType,
            itemType = data.itemType,
            type = data.itemType,
            sourceData = sourceDataMapper.toDomain(data.sourceData),
            dynamicAttributes = dynamicAttributesMapper.toListDomain(data.dynamicAttributes)
        )
    }
}
