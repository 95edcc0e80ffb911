package unnamed

/**
 * The PAR list of an account's store of the v2 service: each entry checked like v1, with its
 * availability and volume discounts.
 */
class ItemDataMapperV2(
    private val errorReporter: NullFieldsChecker,
    private val inventorySolutionDataMapper: InventorySolutionMapper,
    private val promotionDataMapper: PromotionDataMapper
) {
    private val catalogDataMapper = CatalogDataMapper()

    fun toDomain(data: ParListV2Response, accountId: String): ParList = ParList(
        id = data.id,
        accountId = accountId,
        parEnabled = data.active == true,
        items = data.items.orEmpty().map { entry ->
            errorReporter.check(entry, ParItem::class)
            errorReporter.report(NullFieldsLogData(ParItem::class.java.simpleName, accountId, entry.platformId ?: "UNKNOWN"))
            catalogDataMapper.toDomain(entry).copy(
                inventorySolution = inventorySolutionDataMapper.toDomain(entry.inventorySolution),
                volumeDiscounts = entry.discounts?.let { promotionDataMapper.mapList(listOf(it)) }
            )
        }
    )
}
