package com.dranero.android.beesdatasource.datasource.search.mappers

import com.dranero.android.beesdatasource.datasource.browse.model.StockControlType
import com.dranero.android.beesdatasource.datasource.productlist.mappers.SourceDataMapper
import com.dranero.android.beesdatasource.datasource.productlist.usecase.AvailabilityUseCase
import com.dranero.android.beesdatasource.datasource.search.dto.SearchProductDTO
import com.dranero.android.beesdatasource.datasource.search.model.SearchLimit
import com.dranero.android.beesdatasource.datasource.search.model.SearchProduct

class SearchProductMapper(
    private val searchContainerMapper: SearchContainerMapper,
    private val searchPackageMapper: SearchPackageMapper,
    private val searchDiscountMapper: SearchDiscountMapper,
    private val sourceDataMapper: SourceDataMapper,
    private val availabilityUseCase: AvailabilityUseCase
) {
    /**
     * AvailabilityUseCase resolves solutionType from the requested type and the DTO's availability
     * source, which is null when availability is missing. Each nested object stays null when its
     * DTO part is null. hasMultiplePromotions reads hasMultipleDiscounts, and agingGroup is always
     * set to REGULAR, whatever the DTO holds.
     */
    fun toDomain(data: SearchProductDTO, solutionType: StockControlType) = SearchProduct(
        id = data.id,
        itemImage = data.itemImage,
        itemName = data.itemName,
        isReturnable = data.isReturnable,
        stockAvailable = data.stockAvailable,
        inventoryCount = data.inventoryCount,
        solutionType = availabilityUseCase.solutionType(solutionType, data.availability?.source),
        price = data.price,
        container = data.container?.let { searchContainerMapper.toDomain(it) },
        searchPackage = data.searchPackage?.let { searchPackageMapper.toDomain(it) },
        originalPrice = data.originalPrice,
        priceValidUntil = data.priceValidUntil,
        palletQuantity = data.palletQuantity,
        hasMultiplePromotions = data.hasMultipleDiscounts,
        discounts = data.discounts?.let { searchDiscountMapper.toListDomain(it) },
        limit = data.limit?.let { SearchLimit(balance = it.balance) },
        vendorId = data.vendorId,
        sku = data.sku,
        accountId = data.accountId,
        minimumOrder = data.minimumOrder,
        hidden = data.hidden,
        brandId = data.brandId,
        brandName = data.brandName,
        salesRanking = data.salesRanking,
        subBrandName = data.subBrandName,
        classification = data.classification,
        regionId = data.regionId,
        description = data.description,
        relevance = data.relevance,
        measurementUnitPrice = data.measurementUnitPrice,
        manufacturerId = data.manufacturerId,
        upcUnit = data.upcUnit,
        upcCase = data.upcCase,
        hasBeenUpdated = data.hasBeenUpdated,
        styleType = data.styleType,
        distributorProductType = data.distributorProductType,
        itemType = data.itemType,
        sourceData = data.sourceData?.let { sourceDataMapper.toDomain(it) },
        pricePerUoM = data.pricePerUoM,
        agingGroup = "REGULAR"
    )

    /**
     * A null input list returns an empty list instead of null, so callers can iterate the result
     * without a null check.
     */
    fun toListDomain(list: List<SearchProductDTO>?, solutionType: StockControlType) =
        list?.map { toDomain(it, solutionType) } ?: listOf()
}
