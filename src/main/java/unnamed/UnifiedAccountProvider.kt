package unnamed

import com.dranero.android.fintech.invoice.domain.unifiedaccount.model.UnifiedAccount

interface UnifiedAccountProvider {
    /**
     * The result may be null, so callers must handle a missing account.
     */
    suspend fun getAccount(): UnifiedAccount?
}
