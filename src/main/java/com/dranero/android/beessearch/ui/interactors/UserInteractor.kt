package com.dranero.android.beessearch.ui.interactors

import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository
import com.dranero.android.browsecommons.usecases.AccountUseCase
import com.dranero.android.browsecommons.usecases.dtaas.IsDtaasAccountUseCase
import com.dranero.android.browsecommons.usecases.webexclusive.GetSignedUrlUseCase
import unnamed.BrowserIntentFactory
import unnamed.CoroutineScopeOwner

class UserInteractor(
    private  val userRepository: UserRepository,
    private  val accountUseCase: AccountUseCase,
    private val getSignedUrlUseCase: GetSignedUrlUseCase,
    private val getChooserIntentUseCase: BrowserIntentFactory,
    private val isDtaasAccountUseCase: IsDtaasAccountUseCase,
) {
    /**
     * Bound references fix their receivers at construction, so calling a property calls the
     * injected use case or repository.
     */
    val storeId = accountUseCase::getStoreId
    val unifiedAccountInfo = userRepository::getUnifiedAccountInfo
    val redirectPathFromCategoryId = getSignedUrlUseCase::getRedirectPathFromCategoryId
    val openSignedUrlChooserIntent = getChooserIntentUseCase::getOpenSignedUrlChooserIntent
    /**
     * Referencing invoke exposes the use case's operator call as a plain function value.
     */
    val isDtaasAccount = isDtaasAccountUseCase::invoke

    /**
     * Every argument is forwarded unchanged; callers that omit disableTracking pass false.
     */
    suspend fun loadSignedUrl(
        categoryId: String?,
        scope: CoroutineScopeOwner?,
        disableTracking: Boolean = false,
        onSuccess: (String) -> Unit,
        onError: () -> Unit
    ) = getSignedUrlUseCase(
        categoryId,
        scope,
        disableTracking,
        onSuccess,
        onError
    )
}
