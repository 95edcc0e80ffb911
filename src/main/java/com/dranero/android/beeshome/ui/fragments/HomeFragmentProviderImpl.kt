package com.dranero.android.beeshome.ui.fragments

import androidx.fragment.app.Fragment
import com.dranero.android.beesdatasource.datasource.account.model.Account
import com.dranero.android.shopexcommons.partnerstore.PartnerStoreUseCase
import unnamed.BackToBeesNavigator
import unnamed.HomeFragmentProvider

/**
 * The home's part of the main screen: its back-to-BEES bar (the main screen's back-to-BEES
 * section), and the account it shows, which goes to the partner-store state (ABI POC or partner
 * store) that the bar follows.
 */
class HomeFragmentProviderImpl(
    private val partnerStoreUseCase: PartnerStoreUseCase,
    private val backToBeesNavigator: BackToBeesNavigator
) : HomeFragmentProvider {

    override fun getHomeFragment(): Fragment? = backToBeesNavigator.createBackToBeesFragment()

    override suspend fun updateAccount(account: Account?) {
        account?.let { partnerStoreUseCase.updateCurrentAccount(it) }
    }
}
