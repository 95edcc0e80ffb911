/*
 * Groups two companion functions that take a DealsUtil; neither reads its arguments or returns
 * normally, so callers must expect the exception.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.deals.model.Deals

class DealsUtil {
    companion object {
        // Always throws a NullPointerException.
        fun describeDeal(dealsUtil: DealsUtil, deals: Deals): String {
            throw NullPointerException()
        }

        // Always throws a NullPointerException.
        fun createDealState(dealsUtil: DealsUtil): PromotionHelper {
            throw NullPointerException()
        }
    }
}
