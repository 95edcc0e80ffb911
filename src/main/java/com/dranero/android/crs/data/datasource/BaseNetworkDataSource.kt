package com.dranero.android.crs.data.datasource

import kotlin.coroutines.cancellation.CancellationException
import retrofit2.Response
import unnamed.Resource

/**
 * What the support data sources share: a service call turned into a [Resource], the body on a
 * successful reply, the reason otherwise.
 */
abstract class BaseNetworkDataSource {

    protected suspend fun <T> safeApiCall(call: suspend () -> Response<T>): Resource<T> =
        try {
            val response = call()
            val body = response.body()
            if (response.isSuccessful && body != null) {
                Resource.success(body)
            } else {
                Resource.error("${response.code()} ${response.errorBody()?.string().orEmpty()}".trim())
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Resource.error(e.message ?: e.toString())
        }

    /** The same reply as a [Resource], as the ticket details' uploads call it. */
    protected suspend fun <T> resourceCall(call: suspend () -> Response<T>): Resource<T> = safeApiCall(call)
}
