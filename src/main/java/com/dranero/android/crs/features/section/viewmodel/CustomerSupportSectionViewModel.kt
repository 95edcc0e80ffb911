/*
 * Exposes the support section's request status as LiveData: the repository result for the current
 * PocIdProvider id is mapped into MyRequestsState, and requestsEnabled is read once when the view
 * model is created.
 */
package com.dranero.android.crs.features.section.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.dranero.android.crs.common.extensions.dynamicforms.StatusResource
import com.dranero.android.crs.common.util.RefreshableLiveData
import com.dranero.android.crs.repository.dynamicforms.CustomerSupportSectionRepository
import unnamed.ApiUrlProvider
import unnamed.MyRequestsState
import unnamed.PocIdProvider
import androidx.lifecycle.MutableLiveData

class CustomerSupportSectionViewModel(
    private val customerSupportSectionRepository: CustomerSupportSectionRepository,
) : ViewModel() {

    var requestsEnabled = ApiUrlProvider.isRequestsEnabled()

    var hasRequestsOrNewComments = RefreshableLiveData {
        // PocIdProvider.get() is read inside the lambda, so each time the lambda runs it uses the
        // id current at that moment.
        customerSupportSectionRepository.getSupportSectionRequests(PocIdProvider.get()).map { resource ->
            val (status, data) = resource
            // The resource's message is carried into errorMessage. Null data leaves hasRequests
            // and hasNewComments false.
            MyRequestsState(
                isLoading = status == StatusResource.LOADING,
                hasError = status == StatusResource.ERROR,
                hasRequests = data?.hasRequests ?: false,
                hasNewComments = data?.hasNewComments ?: false,
                isFeatureFlagEnabled = ApiUrlProvider.isFeatureFlagEnabled(),
                errorMessage = resource.message
            )
        }
    }

    var firstText = MutableLiveData<String>()
    var firstFlag = MutableLiveData<Boolean>()

    var secondText = MutableLiveData<String>()
    var secondFlag = MutableLiveData<Boolean>()

    var thirdText = MutableLiveData<String>()

}
