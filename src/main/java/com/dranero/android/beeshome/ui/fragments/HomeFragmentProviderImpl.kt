package com.dranero.android.beeshome.ui.fragments

import androidx.fragment.app.Fragment
import com.dranero.android.beesdatasource.datasource.account.model.Account
import com.dranero.android.shopexcommons.partnerstore.PartnerStoreUseCase
import unnamed.HomeFragmentProvider

/**
 * The home's part of the main screen: the account it shows goes to the partner-store state (ABI POC
 * or partner store) that the home's back-to-BEES bar follows. The bar's own fragment is not in the
 * build yet, so the main screen's back-to-BEES section stays empty.
 */
class HomeFragmentProviderImpl(
    private val partnerStoreUseCase: PartnerStoreUseCase
) : HomeFragmentProvider {

    override fun getHomeFragment(): Fragment? = null

    override suspend fun updateAccount(account: Account?) {
        account?.let { partnerStoreUseCase.updateCurrentAccount(it) }
    }
}
