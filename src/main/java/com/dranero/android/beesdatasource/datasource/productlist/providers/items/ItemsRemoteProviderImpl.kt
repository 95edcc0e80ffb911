/*
 * Fetches items from ItemsService and maps the response DTOs to domain items inside flow builders.
 * On the V1 path the caller's stock control type is passed to ItemsMapper. On the V3 path each
 * item is mapped with ItemMapperV3, and StockControlUseCaseV3 then recomputes its solutionType
 * when the response names no availability source.
 */
package com.dranero.android.beesdatasource.datasource.productlist.providers.items

import com.dranero.android.beesdatasource.datasource.browse.model.StockControlType
import com.dranero.android.beesdatasource.datasource.productlist.mappers.ItemByCategoryResponseMapper
import com.dranero.android.beesdatasource.datasource.productlist.mappers.ItemMapperV3
import com.dranero.android.beesdatasource.datasource.productlist.model.Item
import com.dranero.android.beesdatasource.datasource.productlist.model.Items
import com.dranero.android.beesdatasource.datasource.productlist.usecase.StockControlUseCaseV3
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Cold flows: each collection makes one request; errors of the service reach the collector.
 */
class ItemsRemoteProviderImpl(
    private val service: ItemsService,
    private val itemsMapper: ItemByCategoryResponseMapper,
    private val itemMapperV3: ItemMapperV3,
    private val stockControlUseCaseV3: StockControlUseCaseV3
) : ItemsRemoteProvider {

    override fun getItemsAsync(
        url: String,
        header: Map<String, String>,
        query: Map<String, String>,
        solutionType: StockControlType
    ): Flow<Items?> = flow {
        // The request suspends inside the flow builder, so it starts only when the flow is
        // collected, and the whole DTO goes to the mapper.
        emit(itemsMapper.toDomain(service.getItems(url, header, query), solutionType))
    }

    /**
     * Where the service names no availability source, the stock control follows from the item's
     * limit balance, its inventory and the enforcement flag.
     */
    override fun getItemsAsyncV3(
        url: String,
        header: Map<String, String>,
        query: Map<String, String>
    ): Flow<List<Item>> = flow {
        // A null items list becomes an empty one, so a response without items emits an empty list.
        val items = service.getItemsV3(url, header, query).items.orEmpty().map { data ->
            val item = itemMapperV3.toDomain(data)
            if (data.availability?.source == null) {
                // copy keeps every mapped field except solutionType. The mapped limit balance,
                // inventory count and limitEnabled flag go to the use case, together with the raw
                // inventory solution type from the DTO.
                item.copy(
                    solutionType = stockControlUseCaseV3(
                        balance = item.limit?.balance,
                        inventoryCount = item.inventoryCount,
                        enforcementEnabled = item.limitEnabled,
                        solutionType = data.inventory?.solutionType
                    )
                )
            } else {
                // When an availability source is present, the solutionType stays as the mapper set
                // it.
                item
            }
        }
        // A single emission carries the whole list, and the flow then completes.
        emit(items)
    }
}
