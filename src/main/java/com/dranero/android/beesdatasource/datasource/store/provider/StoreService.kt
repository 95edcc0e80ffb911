package com.dranero.android.beesdatasource.datasource.store.provider

import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.StoreInfo
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Url

/**
 * The stores of an account; the call takes its full URL, built from the remote-config endpoint.
 */
interface StoreService {
    @GET
    suspend fun getStores(@Url endpoint: String, @HeaderMap headers: Map<String, String>): StoreInfo
}
