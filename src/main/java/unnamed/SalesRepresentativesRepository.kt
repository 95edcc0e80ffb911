/*
 * Gives callers sales representative data by forwarding the request to the data source.
 */
package unnamed

import com.dranero.android.crs.data.datasource.salesrepresentatives.SalesRepresentativesDataSource
import com.dranero.android.crs.repository.dynamicforms.BaseRepository

class SalesRepresentativesRepository(
        private val salesRepresentativesDataSource: SalesRepresentativesDataSource
) : BaseRepository() {

    /**
     * Adds no caching or mapping of its own; the Resource comes straight from the data source's
     * suspending call.
     */
    suspend fun fetchSalesRepresentatives(): Resource<SalesData> {
        return salesRepresentativesDataSource.getSalesRepresentatives()
    }
}
