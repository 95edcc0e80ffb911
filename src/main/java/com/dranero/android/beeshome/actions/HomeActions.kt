/*
 * Declares the operations a caller can ask of the home screen: navigation, opening pages, search
 * and cart, refreshing, switching account, clearing state, and a Flow of Unit events.
 */
package com.dranero.android.beeshome.actions

import com.dranero.android.beesdatasource.datasource.account.model.Account
import com.dranero.android.shopexcommons.analytics.ChangeAccountOrigin
import kotlinx.coroutines.flow.Flow

interface HomeActions {
    fun getEvents(): Flow<Unit>

    fun navigateTo(destination: String)

    fun goToInvoices()

    fun refreshHome()

    /**
     * onFinished defaults to a no-op lambda, so callers can omit it.
     */
    fun backToBees(clearStack: Boolean, onFinished: () -> Unit = {})

    fun openSearch()

    fun changeAccount(account: Account, origin: ChangeAccountOrigin)

    fun openPage(destination: String)

    fun openCart()

    fun canChangeAccount(): Boolean

    fun clearState()
}
