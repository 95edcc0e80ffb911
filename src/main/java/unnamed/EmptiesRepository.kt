/*
 * Contract for empties data: suspend fetching of request Empties, plus persisting, clearing and
 * converting entity Empties into nullable view data.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.cart.model.request.Empties
import com.dranero.android.cartcheckout.commons.customviews.empties.EmptiesViewData
import com.dranero.android.cart.entity.Empties as EntityEmpties

interface EmptiesRepository : SuspendFetcher<Empties> {
    suspend fun persist(empties: EntityEmpties)
    suspend fun toViewData(dto: EntityEmpties?): EmptiesViewData?
    suspend fun clear()
}
