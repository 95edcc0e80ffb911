package unnamed

import com.dranero.android.beesdatasource.datasource.account.model.Account
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.MultiContractAccount

/** The account the user switched to: a plain account or a multi-contract one. */
data class SelectedAccount(
    val account: Account? = null,
    val multiContractAccount: MultiContractAccount? = null,
)
