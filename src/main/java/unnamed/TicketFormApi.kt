/*
 * Retrofit endpoints that load a ticket form step by step: categories, a category's subcategories,
 * a subcategory's fields for a request type, then the child fields tied to a chosen option value.
 * Each call suspends and returns the raw Response, so callers must check success and a possibly
 * null body themselves.
 */
package unnamed

import com.dranero.android.crs.model.dynamicforms.entity.CategoryEntityFlow
import com.dranero.android.crs.model.dynamicforms.entity.FieldEntityDTO
import com.dranero.android.crs.model.dynamicforms.entity.SubCategoryEntityListDTO

import java.util.ArrayList

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Interface for ticket form API
 */
interface TicketFormApi {
    @GET("api/v1/ticket-form/v2/categories")
    suspend fun getCategories(): Response<CategoryEntityFlow>

    @GET("api/v1/ticket-form/v2/categories/{category_id}/subcategories")
    suspend fun getSubcategories(
        @Path("category_id") categoryId: Long
    ): Response<SubCategoryEntityListDTO>

    @GET("api/v1/ticket-form/v2/categories/{categoryId}/subcategories/{subcategoryId}/fields")
    suspend fun getSubcategoryFields(
        @Path("categoryId") categoryId: Long,
        @Path("subcategoryId") subcategoryId: Long,
        @Query("requestType") requestType: String
    ): Response<ArrayList<FieldEntityDTO>>

    /**
     * Unlike the other calls, this path is under v1 rather than v2.
     */
    @GET("api/v1/ticket-form/v1/categories/{categoryId}/fields/{fieldId}/children")
    suspend fun getFieldChildren(
        @Path("categoryId") categoryId: Long,
        @Path("fieldId") fieldId: Long,
        @Query("optionValue") value: String
    ): Response<ArrayList<FieldEntityDTO>>
}
