package com.dranero.android.beesdatasource.datasource.breadcrumbs.providers

import com.dranero.android.beesdatasource.datasource.breadcrumbs.model.Breadcrumb
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface BreadcrumbsService {

    /**
     * The trail of categories down to a category, or to a product's category when none is given.
     */
    @GET("{endpoint}")
    suspend fun findBreadcrumbs(
        @Path(value = "endpoint", encoded = true) endpoint: String,
        @Header("accountId") accountId: String,
        @Query("platformId") platformId: String,
        @Query("categoryId") categoryId: String,
    ): List<Breadcrumb>
}
