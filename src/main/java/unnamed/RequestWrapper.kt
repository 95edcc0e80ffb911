package unnamed

import com.dranero.android.sdk.commons.core.ApiResult

/** Runs a request and gives its result or its failure as an [ApiResult]. */
interface RequestWrapper {
    suspend fun <D> wrapper(call: suspend () -> D): ApiResult<D, Throwable>
}
