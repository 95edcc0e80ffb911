/*
 * Handles a successful deals-promotions response by parsing its JSON body into the response DTO
 * and recording an attempt with the number of promotions found. The parse goes through the New
 * Relic Gson instrumentation wrapper instead of calling Gson directly.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.deals.promofusionV2.dto.DealsPromotionsResponseDTO
import com.dranero.android.browsedata.deals.promofusionv2.interceptor.InterceptorRepository
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
internal class DealsPromotionsHandler(val repository: InterceptorRepository) :
    ResponseInterceptor(repository) {
    override fun handleSuccess(
        body: String,
        type: String,
        page: Int?,
        hasFilters: Boolean,
        isPdp: Boolean
    ) {
        // A null promotions list counts as zero products.
        val totalProducts =
            GsonInstrumentation.fromJson(Gson(), body, DealsPromotionsResponseDTO::class.java).promotions?.size ?: 0
        // Nothing is recorded when page is null.
        page?.let {
            // the fourth argument keeps its default value
            repository.recordAttempt(
                type,
                it,
                totalProducts,
                hasItems = hasFilters,
                wasRequest = isPdp
            )
        }
    }
}
