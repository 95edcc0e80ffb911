/*
 * A Retrofit interface whose calls take their whole address from the caller, so remote config
 * decides where each goes. The account id goes out as a query parameter.
 */
package com.dranero.android.beesdatasource.datasource.credit.data

import com.dranero.android.beesdatasource.datasource.credit.domain.models.credit.Credits
import com.dranero.android.beesdatasource.datasource.credit.domain.models.creditstatement.Statement
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

/** The credit services, each at the endpoint that remote config names. */
interface CreditService {
    @GET
    suspend fun getCredits(@Url url: String, @Query("accountId") accountId: String): Credits

    /**
     * Statements arrive as a bare JSON array, unlike credits, which are wrapped in Credits.
     */
    @GET
    suspend fun getStatements(@Url url: String, @Query("accountId") accountId: String): List<Statement>
}
