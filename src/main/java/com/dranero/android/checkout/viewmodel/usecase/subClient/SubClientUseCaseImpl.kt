/*
 * Wraps two calls to a sub-client provider as suspend use cases: one fetches the sub-clients of an
 * account, the other fetches the checkout account. Both calls switch to the injected IO dispatcher
 * and turn the provider's answer into a CheckoutResult. A thrown Exception is logged with the same
 * tag and becomes a Failure, so callers branch on the result instead of catching.
 */
package com.dranero.android.checkout.viewmodel.usecase.subClient

import com.dranero.android.beesdatasource.datasource.checkout.model.CheckoutAccount
import com.dranero.android.cartcheckout.commons.core.CartCheckoutDispatcherProvider
import com.dranero.android.checkout.entity.subClient.SubClientItem
import kotlinx.coroutines.withContext
import unnamed.AppLogger
import unnamed.CheckoutResult
import unnamed.SubClientProviderApi
import unnamed.SubClientUseCase

/**
 * The logger and dispatcher provider are injected so the error path and the threading can be
 * swapped together.
 */
class SubClientUseCaseImpl(
    private val subClientProviderApi: SubClientProviderApi,
    private val sdkLogsDI: AppLogger,
    private val coroutineContextProvider: CartCheckoutDispatcherProvider,

): SubClientUseCase {

    /**
     * Runs on the IO context. Any Exception from the provider is logged and returned as
     * CheckoutResult.Failure instead of being thrown to the caller.
     */
    override suspend fun getSubClient(accountId: String): CheckoutResult<List<SubClientItem>?> = withContext(coroutineContextProvider.io()) {
        try {
            // The provider's list is wrapped as-is, so a null list is still a Success, as the
            // nullable result type allows.
            CheckoutResult.Success(subClientProviderApi.getSubClients(accountId))
        } catch (exception: Exception) {
            sdkLogsDI.error("SubClientInteractor", exception.message, exception)
            // A null exception message falls back to a fixed text, so a Failure always carries a
            // non-null message.
            CheckoutResult.Failure(exception.message ?: "Something went wrong")
        }
    }

    /**
     * Same pattern as getSubClient, but without a parameter, for the current checkout account.
     */
    override suspend fun invoke(): CheckoutResult<CheckoutAccount> = withContext(coroutineContextProvider.io()) {
        try {
            CheckoutResult.Success(subClientProviderApi.getCheckoutAccount())
        } catch (exception: Exception) {
            sdkLogsDI.error("SubClientInteractor", exception.message, exception)
            // The fallback text differs from getSubClient's, which tells the two failures apart in
            // the UI.
            CheckoutResult.Failure(exception.message ?: "Something went wrong with get Account")
        }
    }

    companion object
}
