package unnamed

import androidx.fragment.app.Fragment
import com.dranero.android.beesdatasource.datasource.account.model.Account

/**
 * Gives the action hub the home fragment on screen and hands it a changed account.
 */
interface HomeFragmentProvider {
    fun getHomeFragment(): Fragment
    suspend fun updateAccount(account: Account?)
}
