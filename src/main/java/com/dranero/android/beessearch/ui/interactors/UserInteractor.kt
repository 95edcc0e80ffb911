/*
 * Gathers account lookups and the web-exclusive flow for the search UI by delegating to an
 * injected repository, two use cases and an intent factory. openWebExclusives hands a signed
 * address to its success callback, and openSignedUrlChooserIntent can then open that address in
 * another app.
 */
package com.dranero.android.beessearch.ui.interactors

import android.content.Context
import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository
import com.dranero.android.browsecommons.usecases.AccountUseCase
import com.dranero.android.browsecommons.usecases.webexclusive.GetSignedUrlUseCase
import kotlinx.coroutines.CoroutineScope
import unnamed.ChooserIntentFactory

class UserInteractor(
    private  val userRepository: UserRepository,
    private  val accountUseCase: AccountUseCase,
    private val getSignedUrlUseCase: GetSignedUrlUseCase,
    private val getChooserIntentUseCase: ChooserIntentFactory,
) {
    /**
     * These bound references call the underlying method on every invocation and cache no result;
     * storeId and isDtaasAccount both read from accountUseCase.
     */
    val storeId = accountUseCase::getStoreId
    val unifiedAccountInfo = userRepository::getUnifiedAccountInfo
    val isDtaasAccount = accountUseCase::isDtaasAccount

    /**
     * Signs the web-exclusive page of [categoryId]; [onSuccess] gets the signed address.
     */
    fun openWebExclusives(
        categoryId: String,
        scope: CoroutineScope,
        onSuccess: (String) -> Unit,
        onError: () -> Unit
    ) = getSignedUrlUseCase.getSignedUrl(categoryId, scope, onSuccess, onError)

    /**
     * Opens the signed address in another app that can show it, when there is one.
     */
    fun openSignedUrlChooserIntent(context: Context, categoryId: String, signedUrl: String) {
        // If the factory returns null, no activity starts and no error is reported; otherwise the
        // returned intent is started with the given context.
        getChooserIntentUseCase.createViewIntentChooser(signedUrl, context)?.let(context::startActivity)
    }
}
