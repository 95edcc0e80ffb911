package com.dranero.android.checkout.viewmodel.usecase.subClient

import com.dranero.android.beesdatasource.datasource.checkout.model.CheckoutAccount
import com.dranero.android.cartcheckout.commons.core.CoroutineContextProvider2
import com.dranero.android.checkout.entity.subClient.SubClientItem
import kotlinx.coroutines.withContext
import unnamed.AppLogger
import unnamed.Result
import unnamed.SubClientProviderApi
import unnamed.SubClientUseCase

class SubClientUseCaseImpl(
    private val subClientProviderApi: SubClientProviderApi,
    private val sdkLogsDI: AppLogger,
    private val coroutineContextProvider: CoroutineContextProvider2,

): SubClientUseCase {

    /**
     * Runs on the IO context. Any Exception from the provider is logged and returned as
     * Result.Failure instead of being thrown to the caller.
     */
    override suspend fun getSubClient(accountId: String): Result<List<SubClientItem>> = withContext(coroutineContextProvider.io()) {
        try {
            Result.Success(subClientProviderApi.getSubClients(accountId))
        } catch (exception: Exception) {
            sdkLogsDI.logError("SubClientInteractor", exception)
            // A null exception message falls back to fixed text, so a Failure always carries a
            // message.
            Result.Failure(exception.message ?: "Something went wrong")
        }
    }

    /**
     * Same pattern as getSubClient, applied to the checkout account.
     */
    override suspend fun invoke(): Result<CheckoutAccount> = withContext(coroutineContextProvider.io()) {
        try {
            Result.Success(subClientProviderApi.getCheckoutAccount())
        } catch (exception: Exception) {
            sdkLogsDI.logError("SubClientInteractor", exception)
            Result.Failure(exception.message ?: "Something went wrong with get Account")
        }
    }

    companion object
}
