/*
 * Implements BackToBeesNavigator by creating a new BackToBeesFragment on each call and passing
 * account updates to PartnerStoreUseCase. The update is a suspend call, so it must run inside a
 * coroutine.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.account.model.Account
import com.dranero.android.beeshome.ui.fragments.BackToBeesFragment
import com.dranero.android.shopexcommons.partnerstore.PartnerStoreUseCase

class BackToBeesNavigatorImpl(
    private val partnerStoreUseCase: PartnerStoreUseCase
) : BackToBeesNavigator {

    override fun createBackToBeesFragment(): BackToBeesFragment = BackToBeesFragment()

    override suspend fun updateCurrentAccount(account: Account) {
        partnerStoreUseCase.updateCurrentAccount(account)
    }
}
