/*
 * Wraps the customer support repository for the id returned by PocIdProvider. catchTokenAuth
 * fetches the account and forwards the result to the matching callback. hasRequestsOrNewComments
 * exposes the repository's support-request data as a Flow.
 */
package com.dranero.android.crs.domain.usecase.section

import androidx.lifecycle.asFlow
import com.dranero.android.crs.common.extensions.handleResult
import com.dranero.android.crs.network.exception.ResponseError
import com.dranero.android.crs.repository.dynamicforms.CustomerSupportSectionRepository
import kotlinx.coroutines.flow.Flow
import unnamed.AuthTokenResponse
import unnamed.PocIdProvider
import unnamed.Resource
import unnamed.SupportSectionRequestsItem

class CustomerSupportSectionUseCase(private val repository: CustomerSupportSectionRepository) {

    suspend fun catchTokenAuth(onSuccess: (AuthTokenResponse) -> Unit, onError: (ResponseError) -> Unit) {
        val pocId = PocIdProvider.get()
        val data = repository.getAccount(pocId)
        data.handleResult(
            onSuccess = {
                onSuccess.invoke(it)
            },
            onError = {
                onError.invoke(it)
            }
        )
    }

    fun hasRequestsOrNewComments(): Flow<Resource<SupportSectionRequestsItem>> {
        val pocId = PocIdProvider.get()

        // For this one fixed id the repository is not queried, and the returned flow completes
        // without emitting anything.
        return if (pocId != "12345678912345") {
            repository.getSupportSectionRequests(pocId).asFlow()
        } else {
            kotlinx.coroutines.flow.flow  { }
        }
    }
}
