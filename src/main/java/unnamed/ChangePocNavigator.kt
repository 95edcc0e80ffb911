/*
 * Contract for a navigator that follows activity start, pause and stop and opens the change-POC
 * flow for a given account and screen.
 */
package unnamed

import android.app.Activity
import com.dranero.account_selection.core.Constants.ChangePocScreen
import com.dranero.android.beesdatasource.datasource.account.model.Account

interface ChangePocNavigator {

    fun onActivityStarted(activity: Activity)

    fun onActivityPaused(activity: Activity)

    fun onActivityStopped(activity: Activity)

    /**
     * Accepts null.
     */
    fun setListener(accountSelectionListener: AccountSelectionListener?)

    fun navigateToChangePoc(selectedAccount: Account?, screen: ChangePocScreen)

}
