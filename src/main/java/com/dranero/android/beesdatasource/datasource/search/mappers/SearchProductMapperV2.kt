/*
 * Builds a SearchProduct domain model from one v2 search product DTO. Plain fields are copied
 * straight across, and nested parts (container, package, price details, promotions, combos, source
 * data, vendor) are handed to injected per-part mappers. Nullable DTO sections are read through
 * safe calls, so a missing section leaves the matching fields null instead of failing, and each
 * sub-mapper runs only when its section is present. Stock control type comes from
 * AvailabilityUseCase, which combines the inventory solution type with the availability source.
 * Variants are mapped by calling this same mapper again.
 */
package com.dranero.android.beesdatasource.datasource.search.mappers

import unnamed.fromType
import com.dranero.android.beesdatasource.datasource.common.DataListRemoteMapper
import com.dranero.android.beesdatasource.datasource.productlist.mappers.SourceDataMapper
import com.dranero.android.beesdatasource.datasource.productlist.usecase.AvailabilityUseCase
import com.dranero.android.beesdatasource.datasource.search.dto.v2.SearchProductV2DTO
import com.dranero.android.beesdatasource.datasource.search.model.SearchLimit
import com.dranero.android.beesdatasource.datasource.search.model.SearchProduct

/**
 * The only state is the injected mappers and use case, so one instance can map any number of
 * products. SearchProductsResponseMapperV2 calls the inherited toListDomain to map a whole product
 * list.
 */
class SearchProductMapperV2(
    private val searchContainerMapper: SearchContainerMapper,
    private val searchPackageMapper: SearchPackageMapper,
    private val searchPromotionMapper: SearchPromotionMapper,
    private val searchComboMapper: SearchComboMapper,
    private val sourceDataMapper: SourceDataMapper,
    private val availabilityUseCase: AvailabilityUseCase,
    private val searchPriceDetailsMapper: SearchPriceDetailsMapper,
    private val searchVendorMapper: SearchVendorMapper
) : DataListRemoteMapper<SearchProductV2DTO, SearchProduct>() {

    override fun toDomain(data: SearchProductV2DTO): SearchProduct = SearchProduct(
        id = data.platformId,
        itemImage = data.itemImage,
        itemName = data.itemName,
        isReturnable = data.container?.returnable,
        stockAvailable = data.inventory?.stockAvailable,
        inventoryCount = data.inventory?.inventoryCount,
        solutionType = availabilityUseCase.stockControlType(
            data.inventory?.solutionType,
            data.availability?.source
        ),
        price = data.price?.price,
        priceDetails = data.price?.priceDetails?.let { searchPriceDetailsMapper.toDomain(it) },
        available = data.price?.available ?: true,
        container = data.container?.let { searchContainerMapper.toDomain(it) },
        searchPackage = data.pack?.let { searchPackageMapper.toDomain(it) },
        originalPrice = data.price?.originalPrice,
        priceValidUntil = data.price?.priceValidUntil,
        palletQuantity = data.palletQuantity,
        hasMultiplePromotions = data.multiplePromotions || data.promofusion?.hasMultipleDiscounts == true,
        discounts = data.promofusion?.promotions?.let { searchPromotionMapper.toListDomain(it) },
        limit = SearchLimit(
            balance = data.enforcement?.limit?.balance,
            enabled = data.enforcement?.enforcementEnabled
        ),
        vendorId = data.vendorId,
        sku = data.sku,
        hidden = data.hidden,
        brandName = data.brandName,
        subBrandName = data.subBrandName,
        classification = data.classification,
        description = data.description,
        relevance = data.calculated?.relevance,
        measurementUnitPrice = data.price?.measurementUnitPrice,
        pricePerUoM = data.price?.pricePerUoM,
        styleType = data.styleType,
        itemType = data.inventory?.itemType,
        sourceData = data.sourceData?.let { sourceDataMapper.toDomain(it) },
        agingGroup = data.agingGroup ?: "REGULAR",
        expirationDate = data.inventory?.expirationDate,
        daysToExpire = data.inventory?.daysToExpire,
        maxOrderQuantity = data.maxOrderQuantity?.toInt(),
        variant = data.variant,
        quantityMultiplier = data.assortment?.quantityMultiplier,
        itemPackageId = data.inventory?.itemPackageId.fromType(),
        variants = data.variants.map { toDomain(it) },
        combos = data.promofusion?.combos?.map { searchComboMapper.toDomain(it) },
        vendor = data.vendor?.let { searchVendorMapper.toDomain(it) }
    )
}
