/*
 * Holds the review screen's LiveData for ticket submission and sends the submission analytics
 * event. submitTicket sets submitStatus to LOADING, awaits the submitter, copies an error message
 * into errorText when the status is ERROR, and then publishes the status. sendSegmentEvent builds
 * its event from the selections held in the shared new-ticket view model at call time.
 */
package com.dranero.android.crs.features.dynamicforms.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranero.android.crs.common.extensions.dynamicforms.StatusResource
import com.dranero.android.crs.model.dynamicforms.Field
import com.dranero.android.crs.model.dynamicforms.Options
import kotlinx.coroutines.launch
import unnamed.AddressData
import unnamed.AttachmentFile
import unnamed.DynamicSegmentEvents
import unnamed.SupportTicketRequest
import unnamed.TicketEventTracker
import unnamed.TicketSubmitter

class DynamicReviewScreenViewModel(
    private val dynamicSegmentEventsUseCase: TicketEventTracker,
    private val dynamicFormsTicketSubmissionUseCase: TicketSubmitter
) : ViewModel() {

    var submitting = MutableLiveData(false)
    /** Whether the request may be sent (an address the form asks for is confirmed). */
    var submitEnabled = MutableLiveData(false)
    var errorMessage = MutableLiveData("")
    /**
     * Has no initial value, so it stays null until the first submission, and it becomes null again
     * when the submitter returns no response.
     */
    var submitStatus = MutableLiveData<StatusResource>()
    /**
     * A plain field written before submitStatus changes, so an observer reacting to ERROR reads
     * the matching text.
     */
    var errorText = ""

    /**
     * errorString becomes the event's error. The asset flag is set when any assets are selected,
     * and the product exchange flag is always false.
     */
    fun sendSegmentEvent(
        sharedViewModel: DynamicFormsNewTicketSharedViewModel,
        errorString: String = ""
    ) {
         // Reads the current selections from the shared view model. Attachments default to an
         // empty list; the request is about an order when one was picked.
         dynamicSegmentEventsUseCase.trackTicketSubmission(
            DynamicSegmentEvents(
                customFields = sharedViewModel.customFields,
                attachments = sharedViewModel.attachmentList.value?.toList()
                    ?: emptyList<AttachmentFile>(),
                supportCategoryNative = sharedViewModel.selectedCategory.value
                    ?.segment?.supportCategoryNative,
                supportCategoryEnglish = sharedViewModel.selectedCategory.value
                    ?.segment?.supportCategoryEnglish,
                subCategoryNative = sharedViewModel.selectedSubCategory.value
                    ?.segment?.supportSubCategoryNative,
                subCategoryEnglish = sharedViewModel.selectedSubCategory.value
                    ?.segment?.supportSubCategoryEnglish
            ),
            error = errorString,
            isAssetMaintenance = sharedViewModel.selectedAssets.value != null,
            isProductExchange = false,
            isOrderSelection = sharedViewModel.orderPreview != null
        )
    }

    fun submitTicket(
        body: SupportTicketRequest
    ) = viewModelScope.launch{
        // Set before the call so observers see the loading state while the submission is awaited.
        submitStatus.value = StatusResource.LOADING
        try {
            val ticketSubmitResponse = dynamicFormsTicketSubmissionUseCase.submitTicket(body)
            // A null response skips this branch and publishes a null status below.
            if (ticketSubmitResponse?.statusResource == StatusResource.ERROR) {
                errorText = ticketSubmitResponse?.message ?: ""
            }
            submitStatus.value = ticketSubmitResponse?.statusResource
        } catch (e: Throwable) {
            // Cleared on an exception so that text left by an earlier failed response is not shown
            // with this ERROR.
            errorText = ""
            submitStatus.value = StatusResource.ERROR
        }
    }
}
