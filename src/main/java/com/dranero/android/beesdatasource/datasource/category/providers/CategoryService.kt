package com.dranero.android.beesdatasource.datasource.category.providers

import com.dranero.android.beesdatasource.datasource.category.models.CategoryList
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface CategoryService {

    /**
     * The home's categories of a platform; a null store id lists those of the account's own vendor.
     */
    @GET("{endpoint}")
    suspend fun listCategories(
        @Path(value = "endpoint", encoded = true) endpoint: String,
        @Header("accountId") accountId: String,
        @Query("platform") platform: String,
        @Query("storeId") storeId: String?,
        @Query("showPricelessItems") showPricelessItems: Boolean?,
    ): CategoryList
}
