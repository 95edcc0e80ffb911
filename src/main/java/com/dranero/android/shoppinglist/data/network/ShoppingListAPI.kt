/*
 * Declares the Retrofit endpoints for the shopping list: one GET that reads the products and two
 * PUTs that write either a single element or the whole list, each taking its leading path segment
 * from the caller.
 */
package com.dranero.android.shoppinglist.data.network

import com.dranero.android.shoppinglist.data.dto.product.ProductListDTO
import com.dranero.android.shoppinglist.data.models.network.ShoppingListElementForm
import com.dranero.android.shoppinglist.data.models.network.ShoppingListForm
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ShoppingListAPI {
    /**
     * The path value is inserted without URL-encoding, so a caller can pass several segments
     * separated by slashes; accountId, storeId and deliveryDate are sent as query parameters.
     */
    @GET("{path}/shoppinglist")
    suspend fun getShoppingListProducts(
        @Path("path", encoded = true) path: String,
        @Query("accountId") accountId: String,
        @Query("storeId") storeId: String,
        @Query("deliveryDate") deliveryDate: String
    ): ProductListDTO

    @PUT("{path}/shoppinglist/element")
    suspend fun updateShoppingListElement(
        @Path("path", encoded = true) path: String,
        @Body form: ShoppingListElementForm
    )

    @PUT("{path}/shoppinglist/")
    suspend fun updateShoppingListProducts(
        @Path("path", encoded = true) path: String,
        @retrofit2.http.Body form: ShoppingListForm
    )
}
