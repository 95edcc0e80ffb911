/*
 * Reads the merge-accounts flag from the account selection configs, treating a missing setting or
 * any thrown exception as disabled.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.accountselection.repository.AccountSelectionRepository

class MergeAccountsChecker(private val accountSelectionRepository: AccountSelectionRepository) {

    fun isMergeAccountsEnabled(): Boolean {
        return runCatching {
            accountSelectionRepository.getConfigs().mergeAccounts?.isEnabled ?: false
        }.getOrDefault(false)
    }
}
