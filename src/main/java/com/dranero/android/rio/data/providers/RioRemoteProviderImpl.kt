/*
 * Implements ParListApi as a thin pass-through to the ParlistApi service, and each call takes its
 * target URL from the caller. Writes pass their request on unchanged and return the service
 * result. Reads differ: getParList maps the response with ItemDataMapper, getParListForStore uses
 * ItemDataMapperV2 together with the account ID, and getStoreParList returns the raw response.
 */
package com.dranero.android.rio.data.providers

import unnamed.AddParItemRequest
import unnamed.ParItemRequest
import unnamed.ParList
import unnamed.ItemDataMapper
import unnamed.ItemDataMapperV2
import unnamed.ParListRequest
import unnamed.ParlistApi
import unnamed.PutParListRequest
import unnamed.ParListApi

class RioRemoteProviderImpl(
    private val service: ParlistApi,
    private val mapper: ItemDataMapper,
    private val mapperV2: ItemDataMapperV2
) : ParListApi {

    /**
     * Creating a list goes through the service's updateAccountParlist, and the request is passed
     * on without mapping.
     */
    override suspend fun createParList(url: String, accountId: String, parList: ParListRequest) {
        return service.updateAccountParlist(url, accountId, parList)
    }

    override suspend fun getParList(url: String, accountId: String): ParList {
        val responseValue = service.getParlist(url, accountId)
        return mapper.toDomain(
            responseValue
        )
    }

    override suspend fun addParItem(url: String, parItem: AddParItemRequest) {
        return service.updateParlistElement(url, parItem)
    }

    override suspend fun updateParList(url: String, parList: PutParListRequest) {
        return service.updateParlistV2(url, parList)
    }

    /**
     * accountId is passed to the mapper as well as the request.
     */
    override suspend fun getParListForStore(url: String, accountId: String, storeId: String): ParList {
        val responseValue = service.getParlistV2(url, accountId, storeId)
        return mapperV2.toDomain(
            responseValue,
            accountId
        )
    }

    override suspend fun updateParItem(url: String, accountId: String, parItem: ParItemRequest) {
        return service.updateParlistAccountList(url, accountId, parItem)
    }

    /**
     * The response is returned unmapped and typed as Any?, so callers must cast it themselves.
     */
    override suspend fun getStoreParList(url: String, accountId: String, platformId: String, storeId: String): Any? {
        return service.getParlistElement(url, accountId, platformId, storeId)
    }
}
