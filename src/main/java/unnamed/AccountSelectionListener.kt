/*
 * Receives a clicked client account; the screen argument defaults to changePocScreen, which is the
 * account-switch screen unless an implementer overrides it.
 */
package unnamed

import com.dranero.account_selection.core.Constants

interface AccountSelectionListener {
    val changePocScreen
        get() = Constants.ChangePocScreen.ACCOUNT_SWITCH
    fun onAccountSelectionClicked(
        clientAccount: NormalizedAccountModel,
        screen: Constants.ChangePocScreen = changePocScreen
    )
}
