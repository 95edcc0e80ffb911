package unnamed

import com.dranero.android.beesdatasource.datasource.account.model.Account
import com.dranero.android.beeshome.ui.fragments.BackToBeesFragment

/**
 * The home's back-to-BEES bar as the main screen takes it: the bar's fragment, and the account the
 * bar goes back to.
 */
interface BackToBeesNavigator {
    fun createBackToBeesFragment(): BackToBeesFragment

    suspend fun updateCurrentAccount(account: Account)
}
