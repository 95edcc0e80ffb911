package unnamed

import com.dranero.android.beesdatasource.datasource.deals.promofusionV2.dto.DealsCombosResponseDTO

/**
 * Interface to get deal combos from PromofusionV2
 */

interface DealsCombosApi {

    /**
     * Suspends, so it must be called from a coroutine.
     */
    suspend fun getDealsCombos(comboId: String, types: List<String>, query: Map<String, String>): DealsCombosResponseDTO
}
