/*
 * Pairs a Store with an integer index.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.Store

data class StoreData(
    val index: Int,
    val store: Store,
)
