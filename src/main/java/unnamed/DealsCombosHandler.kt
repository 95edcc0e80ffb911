/*
 * Handles successful combo deal responses by parsing the JSON body into DealsCombosResponseDTO and
 * recording an attempt in the interceptor repository with the number of combos found.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.deals.promofusionV2.dto.DealsCombosResponseDTO
import com.dranero.android.browsedata.deals.promofusionv2.interceptor.InterceptorRepository
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
internal class DealsCombosHandler(
    private val repository: InterceptorRepository
) : ResponseInterceptor(
    repository
) {
    override fun handleSuccess(
        body: String,
        type: String,
        page: Int?,
        hasFilters: Boolean,
        isPdp: Boolean
    ) {
        val response =
            GsonInstrumentation.fromJson(
                Gson(),
                body,
                DealsCombosResponseDTO::class.java
            )
        // A missing combos list counts as zero, so a body without combos records itemCount 0.
        val dealsCount = response.combos?.size ?: 0
        // When page is null nothing is recorded, even though the body was parsed.
        page?.let {
            repository.recordAttempt(
                type = type,
                statusCode = it,
                itemCount = dealsCount,
                hasItems = hasFilters,
                wasRequest = isPdp
            )
        }
    }
}
