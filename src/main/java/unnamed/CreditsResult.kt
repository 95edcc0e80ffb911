/*
 * Credit list states; Empty stays separate from Success holding an empty list.
 */
package unnamed

import com.dranero.fintech.credit.domain.credit.model.Credit

sealed class CreditsResult {
    object Loading : CreditsResult()
    object Empty: CreditsResult()
    data class Success(val credits: List<Credit>) : CreditsResult()
}
