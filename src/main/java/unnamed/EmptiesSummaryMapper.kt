/*
 * Turns an empties summary from a cart response into the cart entity's summary, keeping only its
 * text and its value.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.cart.model.response.EmptiesSummary as EmptiesSummaryResponse
import com.dranero.android.cart.entity.EmptiesSummary

class EmptiesSummaryMapper : ListMapper<EmptiesSummaryResponse, EmptiesSummary>() {

    override fun mapItem(data: EmptiesSummaryResponse) = EmptiesSummary(text = data.text, value = data.value)
}
