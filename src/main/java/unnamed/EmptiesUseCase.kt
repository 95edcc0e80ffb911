/*
 * Declares suspending calls on the device's empties, so callers run them from a coroutine; the
 * read-back gives the request model's empties, or null.
 */
package unnamed

import com.dranero.android.cart.entity.Empties
import com.dranero.android.beesdatasource.datasource.cart.model.request.Empties as RequestEmpties

/**
 * The cart's returnable empties kept on the device.
 */
interface EmptiesUseCase {
    suspend fun saveEmptiesItemData(emptiesItemId: String, newQuantity: Int)
    suspend fun insertOrUpdate(empties: Empties)
    suspend fun fetchEmptiesSavedData(): RequestEmpties?
    suspend fun removeEmpties()
}
