/*
 * Supplies a UnifiedAccount through a suspending call, so callers must invoke it from a coroutine.
 */
package unnamed

import com.dranero.android.fintech.invoice.domain.unifiedaccount.model.UnifiedAccount

interface UnifiedAccountProvider {
    suspend fun getAccount(): UnifiedAccount
}
