package unnamed

import com.dranero.fintech.credit.domain.credit.model.SSOData

/** The credit web view's sign-on: what its page needs, or nothing (not configured or not reachable). */
sealed class SSOState {
    object Idle : SSOState()
    data class Success(val value: SSOData) : SSOState()
}
