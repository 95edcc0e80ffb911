package com.dranero.android.beesdatasource.datasource.productlist.mappers

import unnamed.fromType
import com.dranero.android.beesdatasource.datasource.common.DataRemoteMapper
import com.dranero.android.beesdatasource.datasource.productlist.dto.ItemV3DTO
import com.dranero.android.beesdatasource.datasource.productlist.model.Item
import com.dranero.android.beesdatasource.datasource.productlist.model.ItemContainer
import com.dranero.android.beesdatasource.datasource.productlist.usecase.AvailabilityUseCase
import com.dranero.android.beesdatasource.datasource.search.mappers.SearchPriceDetailsMapper

/**
 * The mapper keeps no mutable state of its own beyond these injected collaborators, and it is
 * usable wherever the shared DataRemoteMapper type is expected.
 */
class ItemMapperV3(
    private val sourceDataMapper: SourceDataMapper,
    private val limitMapper: LimitMapper,
    private val itemPackageMapper: ItemPackageV3Mapper,
    private val dynamicAttributesMapper: DynamicAttributesMapper,
    private val availabilityUseCase: AvailabilityUseCase,
    private val searchPriceDetailsMapper: SearchPriceDetailsMapper,
    private val fulfillmentMapper: FulfillmentMapper
) : DataRemoteMapper<ItemV3DTO, Item>() {
    /**
     * A null list yields an empty list rather than null, and map keeps a one-to-one count, so
     * every input entry produces exactly one Item.
     */
    fun toListDomain(items: List<ItemV3DTO>?): List<Item> =
        items?.map { toDomain(it) } ?: emptyList()

    /**
     * Arguments are positional, so each value must sit at the index of the matching Item
     * parameter, and swapping two String slots still compiles. Missing text becomes an empty
     * string through orEmpty, while numbers and booleans stay null. Literal nulls fill slots not
     * mapped from this payload, and platformId fills two slots. agingGroup defaults to REGULAR and
     * available to true, so an item with no price section counts as available. Recursion ends
     * where variants or agingGroups are null, because toListDomain then returns an empty list.
     */
    override fun toDomain(data: ItemV3DTO): Item = Item(
        data.platformId,
        data.item?.brandId.orEmpty(),
        data.item?.brandName.orEmpty(),
        null,
        ItemContainer(
            itemSize = data.item?.container?.itemSize,
            name = data.item?.container?.name,
            returnable = data.item?.container?.returnable,
            unitOfMeasurement = data.item?.container?.unitOfMeasurement,
            fullContainerDescription = data.item?.container?.fullContainerDescription
        ),
        data.item?.description.orEmpty(),
        data.item?.itemImage.orEmpty(),
        data.inventory?.inventoryCount,
        data.inventory?.stockAvailable,
        availabilityUseCase.stockControlType(
            solutionType = data.inventory?.solutionType,
            source = data.availability?.source
        ),
        data.item?.itemName.orEmpty(),
        itemPackageMapper.toDomain(data.item?.itemPackage),
        data.price?.price,
        data.price?.priceDetails?.let { searchPriceDetailsMapper.toDomain(it) },
        data.item?.relevance,
        data.item?.sku.orEmpty(),
        data.item?.palletQuantity,
        limitMapper.toDomain(data.enforcement?.limit),
        data.enforcement?.enforcementEnabled,
        null,
        null,
        data.price?.originalPrice,
        data.price?.priceValidUntil,
        data.item?.manufacturerId.orEmpty(),
        data.item?.upcUnit.orEmpty(),
        data.item?.upcCase.orEmpty(),
        null,
        data.item?.styleType.orEmpty(),
        data.item?.distributorProductType.orEmpty(),
        data.item?.itemType.orEmpty(),
        data.inventory?.itemType,
        sourceDataMapper.toDomain(data.item?.sourceData),
        data.item?.id,
        data.vendorId.orEmpty(),
        data.vendorItemId,
        data.platformId,
        null,
        data.item?.abv?.toString(),
        data.item?.ibu?.toString(),
        toListDomain(data.variants),
        null,
        data.item?.supplier.orEmpty(),
        data.item?.countryOfOrigin.orEmpty(),
        data.price?.pricePerUoM,
        dynamicAttributesMapper.toListDomain(data.item?.dynamicAttributes),
        data.price?.hasPromotionalPrice,
        data.price?.priceContainer,
        data.item?.agingGroup ?: "REGULAR",
        toListDomain(data.agingGroups),
        data.inventory?.expirationDate,
        data.inventory?.daysToExpire,
        data.item?.maxOrderQuantity?.toInt(),
        data.item?.variant,
        data.assortment?.quantityMultiplier,
        data.inventory?.itemPackageId.fromType(),
        fulfillment = fulfillmentMapper.toDomain(data.fulfillment),
        available = data.price?.available ?: true
    )
}
