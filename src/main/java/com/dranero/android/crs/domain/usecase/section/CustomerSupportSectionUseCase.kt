package com.dranero.android.crs.domain.usecase.section

import androidx.lifecycle.asFlow
import com.dranero.android.crs.common.extensions.handleResult
import com.dranero.android.crs.network.exception.ResponseError
import com.dranero.android.crs.repository.dynamicforms.CustomerSupportSectionRepository
import kotlinx.coroutines.flow.Flow

class CustomerSupportSectionUseCase(private val repository: CustomerSupportSectionRepository) {

    suspend fun catchTokenAuth(onSuccess: (CustomerSupportSectionData) -> Unit, onError: (ResponseError) -> Unit) {
        val pocId = PocIdProvider.getPocId()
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
        val pocId = PocIdProvider.getPocId()

        // For this fixed pocId no repository call is made, and the returned flow completes without
        // emitting.
        return if (pocId != "12345678912345") {
            // asFlow collects the repository LiveData, so every later value it posts is emitted
            // too.
            repository.hasRequests(pocId).asFlow()
        } else {
            kotlinx.coroutines.flow.flow  { }
        }
    }
}
