package unnamed

import androidx.fragment.app.Fragment
import com.dranero.android.beesdatasource.datasource.account.model.Account

/**
 * Gives the action hub the home's fragment for the main screen's back-to-BEES section (null when
 * the home has none) and hands the home a changed account.
 */
interface HomeFragmentProvider {
    fun getHomeFragment(): Fragment?
    suspend fun updateAccount(account: Account?)
}
