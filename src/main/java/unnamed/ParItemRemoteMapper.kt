package unnamed

import com.dranero.android.beesdatasource.datasource.common.DataRemoteMapper

class ParItemRemoteMapper(
    private val parLevel: Boolean,
    private val accountId: String,
    private val checker: NullFieldChecker,
    private val parAvailabilityMapper: InventorySolutionMapper,
    private val parPromotionMapper: PromotionDataMapper
) : DataRemoteMapper<ParProductListDTO, ParItem>() {

    override fun toDomain(data: ParProductListDTO): ParItem {
        with(checker) {
            check(data, ParItem::class)
            check(data.item.image, ParImage::class)
            check(data.item.packageInfo, ParPackage::class)
            check(data.item.inventorySolution, InventorySolution::class)
            // Discounts are optional: they and their numeric items are checked only when present,
            // and a null items list is skipped.
            data.item.discounts?.apply {
                check(this, ParDiscounts::class)
                items?.forEach {
                    check(it, NumericData::class)
                }
            }
            // A missing platformId is logged as "UNKNOWN", so the log is still written even though
            // the id assertion below will then throw.
            logNullFields(
                NullFieldsLog(
                    ParItem::class.java.simpleName,
                    accountId,
                    data.platformId ?: "UNKNOWN"
                )
            )
        }
        // Each field read with !! throws NullPointerException when null; for example, a missing
        // subTitle, parValue or price object fails here. Fields read without !! are passed on as
        // read.
        return ParItem(
            id = data.platformId!!,
            platformId = data.platformId,
            name = data.item.name,
            shortDescription = data.item.shortDescription!!,
            longDescription = data.item.longDescription,
            subTitle = data.item.subTitle!!,
            image = ParImageMapper().toDomain(data.item.image),
            `package` = ParPackageMapper().toDomain(data.item.packageInfo),
            basePrice = data.item.price?.basePrice!!,
            originalPrice = data.item.price.originalPrice,
            recurringDiscount = data.item.price.recurringDiscount!!,
            recurringDiscountValidUntil = data.item.price.recurringDiscountValidUntil,
            volumeDiscounts = data.item.discounts?.run {
                // The single discounts object is wrapped in a one-item list for mapList, and a
                // null discounts field leaves volumeDiscounts null.
                parPromotionMapper.mapList(listOf(this))
            },
            inventorySolution = parAvailabilityMapper.toDomain(data.item.inventorySolution),
            parLevel = parLevel,
            parQuantity = data.parValue!!,
            newInTheParList = data.newInTheParList!!
        )
    }
}
