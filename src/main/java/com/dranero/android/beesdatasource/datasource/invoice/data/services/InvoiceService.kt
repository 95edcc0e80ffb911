/*
 * Retrofit declarations for the invoice calls. Every call is a suspend GET whose URL is passed at
 * call time, and the response body is parsed into the named DTO.
 */
package com.dranero.android.beesdatasource.datasource.invoice.data.services

import com.dranero.android.beesdatasource.datasource.invoice.data.dto.ExportedDTO
import com.dranero.android.beesdatasource.datasource.invoice.data.dto.InvoiceDTO
import com.dranero.android.beesdatasource.datasource.invoice.data.dto.InvoiceDetailDTO
import com.dranero.android.beesdatasource.datasource.invoice.data.dto.InvoicesResponseDTO
import com.dranero.android.beesdatasource.datasource.invoice.data.dto.PayAllAvailabilityDTO
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * The invoice services, each at the full endpoint that remote config names.
 */
interface InvoiceService {
    @GET
    suspend fun getInvoices(@Url url: String, @QueryMap query: Map<String, String>): InvoicesResponseDTO

    /**
     * accountId is the only query parameter; the invoice id is already in the URL.
     */
    @GET
    suspend fun getInvoiceDetails(@Url url: String, @Query("accountId") accountId: String): InvoiceDetailDTO

    /**
     * The body is a JSON array of invoices, not a paged wrapper.
     */
    @GET
    suspend fun getPendingInvoices(@Url url: String, @Query("accountId") accountId: String): List<InvoiceDTO>

    @GET
    suspend fun getPayAllAvailability(@Url url: String, @QueryMap query: Map<String, String>): PayAllAvailabilityDTO

    /**
     * The file's id is in the URL; the map carries only optional parameters.
     */
    @GET
    suspend fun getFile(@Url url: String, @QueryMap query: Map<String, String>): ExportedDTO
}
