/*
 * Serves checkout's account and order calls on top of the user store, the remote-config provider
 * and the order service. Account data comes from the user store's current user and multi-contract
 * account. Each order post reads its endpoint from the checkout remote-config block at call time,
 * then goes through one shared wrapper that turns the HTTP response into an ApiResult. Both post
 * methods therefore follow the same success, refusal and exception rules.
 */
package com.dranero.android.beesdatasource.datasource.checkout.repository

import com.dranero.android.beesdatasource.datasource.checkout.mapper.CheckoutError
import com.dranero.android.beesdatasource.datasource.checkout.model.CheckoutAccount
import com.dranero.android.beesdatasource.datasource.checkout.model.CheckoutErrorMessage
import com.dranero.android.beesdatasource.datasource.checkout.model.CheckoutRequestParams
import com.dranero.android.beesdatasource.datasource.checkout.model.OrderResponseParams
import com.dranero.android.beesdatasource.datasource.checkout.model.firebaseremoteconfig.CheckoutConfigs
import com.dranero.android.beesdatasource.datasource.checkout.model.samestore.CheckoutRequestSameStoreParams
import com.dranero.android.beesdatasource.datasource.checkout.provider.CheckoutFirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.checkout.provider.CheckoutService
import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository
import com.dranero.android.sdk.commons.core.ApiResult
import com.google.gson.Gson
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import retrofit2.Response

/**
 * The signed-in user's current account, as the user store keeps it. No account's payment or
 * purchase-order rules are known on the device, so both read as not applying.
 */
class CheckoutRepositoryImpl(
    private val userRepository: UserRepository,
    private val service: CheckoutService,
    private val firebaseProvider: CheckoutFirebaseRemoteConfigProvider
) : CheckoutRepository {
    override suspend fun getCheckoutAccount(): CheckoutAccount {
        // first() takes the current user and account, and a missing one throws
        // IllegalStateException, so callers need a signed-in user with a chosen account. A missing
        // vendor id gives an empty partnerStore.
        val user = checkNotNull(userRepository.getCurrentUser().first()) { "No signed-in user" }
        val account = checkNotNull(userRepository.getCurrentMultiContractAccount().first()) { "No current account" }
        return CheckoutAccount(
            userId = user.userID,
            accountId = account.accountId,
            accountName = account.displayName,
            taxId = account.taxId,
            partnerStore = userRepository.getCurrentVendorId().orEmpty()
        )
    }

    /**
     * This is a cold flow: each collection reads the account again, and an exception from
     * getCheckoutAccount reaches the collector.
     */
    override fun getHasPONumberRequired(vendorId: String): Flow<Boolean> = flow {
        emit(getCheckoutAccount().hasPONumberRequired)
    }

    override fun getRemoteConfigs(): CheckoutConfigs = firebaseProvider.getConfigs()

    override suspend fun postOrder(request: CheckoutRequestParams): ApiResult<OrderResponseParams, Throwable> =
        call { service.postOrder(firebaseProvider.getEndpoints().orders, request) }

    override suspend fun postOrderSameStore(
        request: CheckoutRequestSameStoreParams
    ): ApiResult<OrderResponseParams, Throwable> =
        call { service.postOrderSameStore(firebaseProvider.getEndpoints().ordersSameStore, request) }

    /** A refusal that names its reasons becomes a CheckoutError; other failures keep their exception. */
    private suspend fun call(request: suspend () -> Response<OrderResponseParams>): ApiResult<OrderResponseParams, Throwable> =
        try {
            // This runs inside the try, so a failing endpoint read or a network error also becomes
            // a Failure.
            val response = request()
            val body = response.body()
            // A 2xx reply with a null body falls to the else branch. Retrofit gives no error body
            // for a successful response, so it fails with HttpException.
            if (response.isSuccessful && body != null) {
                ApiResult.Success(body)
            } else {
                // The error body can be read only once. Unparsable JSON yields null through
                // runCatching instead of throwing.
                val messages = response.errorBody()?.string()
                    ?.let { runCatching { Gson().fromJson(it, CheckoutErrorMessage::class.java) }.getOrNull() }
                // Example: a refusal whose body parses with two messages becomes a CheckoutError,
                // while an empty message list or an unparsable body gives HttpException(response).
                if (messages?.messages.isNullOrEmpty()) ApiResult.Failure(HttpException(response))
                else ApiResult.Failure(CheckoutError(messages!!))
            }
        } catch (error: CancellationException) {
            // Rethrown so that coroutine cancellation is not reported as a failed order.
            throw error
        } catch (error: Exception) {
            ApiResult.Failure(error)
        }
}
