package unnamed

import com.dranero.android.browsedomain.deals.model.Deals
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.Date

/**
 * Puts a loaded page of deals into a deals list flow, after the pages already there when [append],
 * stamped with the time so that an equal list is emitted again.
 */
fun MutableStateFlow<Pair<Long, List<Deals>>>.updateDeals(deals: List<Deals>, append: Boolean = false) {
    value = Pair(Date().time, if (append) value.second + deals else deals)
}
