package unnamed

import com.dranero.android.beesdatasource.datasource.common.DataRemoteMapper

/**
 * An account's PAR list of the v1 service. Each item is checked for the fields the list needs;
 * one without them is reported and fails the list (ParsingErrorReporter).
 */
class ItemDataMapper(
    private val errorReporter: NullFieldsChecker
) : DataRemoteMapper<ParListResponse, ParList>() {
    private val productDataMapper = ProductDataMapper()

    override fun toDomain(data: ParListResponse): ParList {
        val accountId = data.accountId.orEmpty()
        return ParList(
            id = data.id,
            accountId = accountId,
            parEnabled = data.active == true,
            items = data.items.orEmpty().map { item ->
                errorReporter.check(item, ParItem::class)
                errorReporter.report(NullFieldsLogData(ParItem::class.java.simpleName, accountId, item.platformId ?: "UNKNOWN"))
                productDataMapper.toDomain(item)
            }
        )
    }
}
