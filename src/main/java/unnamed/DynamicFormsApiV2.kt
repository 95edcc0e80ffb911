/*
 * Declares the Retrofit calls that load ticket form data, from the full form for a content type
 * down to fields narrowed by category and subcategory and the child fields revealed by a chosen
 * option. Each call is a suspend function returning a Retrofit Response, so non-2xx statuses
 * arrive as an unsuccessful Response rather than an exception, and callers must check success and
 * the body themselves.
 */
package unnamed

import com.dranero.android.crs.model.dynamicforms.v2.SubCategoryListDTOV2
import java.util.ArrayList
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface DynamicFormsApiV2 {

    @GET("api/v1/ticket-form/v1/for-content-type/{requestType}")
    suspend fun getContentTypeFields(
        @Path("requestType") requestType: String,
        @Query("entityId") entityId: String,
        @Query("entryPoint") entryPoint: String,
        @Query("accountId") accountId: String,
    ): Response<CategoryFlowDTOV2>

    /**
     * The category and field ids go into the path as Long values, and the chosen option is sent as
     * the optionValue query parameter.
     */
    @GET("api/v1/ticket-form/v1/categories/{categoryId}/fields/{fieldId}/children")
    suspend fun getFieldChildren(
        @Path("categoryId") categoryId: Long,
        @Path("fieldId") fieldId: Long,
        @Query("optionValue") value: String
    ): Response<ArrayList<FieldModelItemDTOV2>>

    @GET("api/v1/ticket-form/v1/for-content-type/{requestType}/fields")
    suspend fun getContentTypeFieldsFiltered(
        @Path("requestType") requestType: String,
        @Query("entityId") entityId: String,
        @Query("categoryId") categoryId: Long,
        @Query("subcategoryId") subcategoryId: Long,
        @Query("accountId") accountId: String,
    ): Response<ArrayList<FieldModelItemDTOV2>>

    @GET("api/v1/ticket-form/v1/subCategories")
    suspend fun getSubCategories(
        @Query("orderId") orderId: String, @Query("category_id") categoryId: Long
    ): Response<SubCategoryListDTOV2>
}
