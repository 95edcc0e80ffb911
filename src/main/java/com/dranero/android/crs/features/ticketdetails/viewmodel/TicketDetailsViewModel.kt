/*
 * Backs a ticket details screen: it loads one ticket through the use case, or a fixed sample when
 * useMock is set, and publishes the ticket, status text, rating flags and action states as
 * LiveData. Each ON_RESUME triggers a load, and a successful load stores ticketDetails before the
 * status and action helpers read it. Uploaded attachment files and the names returned for them
 * accumulate in two lists kept at matching positions. sendMessage then sends the message together
 * with those names.
 */
package com.dranero.android.crs.features.ticketdetails.viewmodel

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranero.android.crs.common.coroutines.ProviderContext
import com.dranero.android.crs.common.extensions.FlowState
import com.dranero.android.crs.common.extensions.postError
import com.dranero.android.crs.common.extensions.postErrorResource
import com.dranero.android.crs.common.extensions.postLoading
import com.dranero.android.crs.common.extensions.postPrimaryAction
import com.dranero.android.crs.common.extensions.postSecondaryAction
import com.dranero.android.crs.common.extensions.postSuccess
import com.dranero.android.crs.common.extensions.postSuccessWithLoading
import com.dranero.android.crs.common.util.isClosedOrSolved
import com.dranero.android.crs.common.util.isRatingReady
import com.dranero.android.crs.domain.usecase.ticketdetails.TicketDetailsUseCase
import com.dranero.android.crs.model.history.TicketHistoryModel
import com.dranero.android.crs.model.type.StatusEnum
import kotlinx.coroutines.launch
import unnamed.AppLogger
import unnamed.AttachmentFile
import unnamed.DescriptionItem
import unnamed.FeatureToggles
import unnamed.toTicketSubmitFile
import unnamed.SendMessageModel
import unnamed.StatusGroups
import unnamed.SegmentAttribute as TicketComponent
import unnamed.TicketDetailsItem as TicketDetailItem
import unnamed.TicketDetails as TicketDetailsModel
import unnamed.TicketField
import unnamed.TicketViewState
import com.dranero.android.crs.R

/**
 * Has to be registered as a lifecycle observer for the resume-driven reload to run; ticketId must
 * be assigned before that first resume.
 */
class TicketDetailsViewModel(
    private val ticketDetailsUseCase: TicketDetailsUseCase,
    private val context: ProviderContext
) : ViewModel(), LifecycleObserver {

    private val _ticketDetailsState = MutableLiveData<FlowState<Pair<TicketDetailsModel, List<TicketDetailItem>>>>()
    val ticketDetailsState: LiveData<FlowState<Pair<TicketDetailsModel, List<TicketDetailItem>>>>
        get() = _ticketDetailsState

    private val _ticketViewState = MutableLiveData<TicketViewState>()
    val ticketViewState: LiveData<TicketViewState>
        get() = _ticketViewState

    private val _asyncStatusRes = MutableLiveData<Int>()
    val asyncStatusRes: LiveData<Int>
        get() = _asyncStatusRes

    private val _isPending = MutableLiveData<Boolean>()
    val isPending: LiveData<Boolean>
        get() = _isPending

    private val _isRatingVisible = MutableLiveData<Boolean>()
    val isRatingVisible: LiveData<Boolean>
        get() = _isRatingVisible

    private val _isRatingAvailable = MutableLiveData<Boolean>()
    val isRatingAvailable: LiveData<Boolean>
        get() = _isRatingAvailable

    private val _sendMessageState = MutableLiveData<FlowState<Boolean>>()
    val sendMessageState: LiveData<FlowState<Boolean>>
        get() = _sendMessageState

    private val _sendAttachmentState = MutableLiveData<FlowState<Boolean>>()
    val sendAttachmentState: LiveData<FlowState<Boolean>>
        get() = _sendAttachmentState

    private val _processingAction = MutableLiveData<FlowState<Unit>>()
    val processingAction: LiveData<FlowState<Unit>>
        get() = _processingAction

    private val _ratingPrompt = MutableLiveData<FlowState<Boolean>>()
    val ratingPrompt: LiveData<FlowState<Boolean>>
        get() = _ratingPrompt

    private val _secondaryAction = MutableLiveData<FlowState<Boolean>>()
    val secondaryAction: LiveData<FlowState<Boolean>>
        get() = _secondaryAction

    private val _commentInputEnabled = MutableLiveData<Boolean>()
    val commentInputEnabled: LiveData<Boolean>
        get() = _commentInputEnabled

    private val _attachments = MutableLiveData<List<AttachmentFile>>(emptyList())
    val attachments: LiveData<List<AttachmentFile>>
        get() = _attachments

    /**
     * Assigned only by a successful load, so updateProcessingState, updateSecondaryAction,
     * sendMessage and the toggle-off branch of resolveAsyncStatusRes throw
     * UninitializedPropertyAccessException if called earlier.
     */
    lateinit var ticketDetails: TicketDetailsModel

    var ticketHistory: TicketHistoryModel? = null

    lateinit var ticketId: String

    /**
     * Consumed by exactly one resume: that resume skips loading and resets the flag, and the next
     * one loads again.
     */
    var skipNextResume = false

    /**
     * Read only by isRatingEnabled, where true hides rating while the rating-block toggle is on.
     */
    private var isRatingBlocked: Boolean = false

    var useMock: Boolean = false

    /**
     * Server-side names of uploaded files, appended in the same success callback that appends the
     * file to _attachments, so index i in both refers to the same upload.
     */
    private val attachmentNames = ArrayList<String>()
    /**
     * A string resource id used as a two-state flag; anything other than viewStateInitial counts
     * as toggled.
     */
    private var scrollFocusState = R.string.viewStateInitial

    // Reloads the ticket on every resume unless a single skip was requested
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun getTicketDetailsFlow() {
        // A skipped resume leaves the currently shown ticket state untouched.
        if (!skipNextResume) {
            when (useMock) {
                false -> fetchTicketDetails()
                true -> loadMockTicketDetails()
            }
        } else {
            skipNextResume = false
        }
    }

    fun updateProcessingState() {
        // Both conditions are needed: with the async-status toggle off, a PROCESSING asyncStatus
        // posts nothing.
        if (FeatureToggles.isAsyncStatusEnabled() && ticketDetails.asyncStatus == StatusEnum.PROCESSING.status) {
            _processingAction.postPrimaryAction()
        }
    }

    private fun updateRatingPrompt() {
        if (isRatingReady(ticketDetails.ratingStatus)) {
            _ratingPrompt.postPrimaryAction()
        } else {
            _ratingPrompt.postSecondaryAction()
        }
    }

    /**
     * With the block toggle on and isRatingBlocked true, the result is false even when the status
     * is rating-ready; with the toggle off only isRatingReady decides.
     */
    private fun isRatingEnabled(ratingStatus: String): Boolean {
        return if (FeatureToggles.isRatingBlockEnabled()) {
            !isRatingBlocked && isRatingReady(ratingStatus)
        } else {
            isRatingReady(ratingStatus)
        }
    }

    private fun addAttachment(attachment: AttachmentFile) {
        // Uses setValue, so it must run on the main thread; a null list would silently drop the
        // attachment, though the initial value is an empty list.
        _attachments.value?.let {
            _attachments.value = it.plus(attachment)
        }
    }

    // Switches between the two view states and posts the matching visibilities
    fun toggleScrollFocus() {
        // Each call flips the state and posts a TicketViewState with the two visibilities swapped,
        // so calling twice returns to the initial values.
        scrollFocusState = when (scrollFocusState) {
            R.string.viewStateInitial -> {
                _ticketViewState.value = TicketViewState(R.string.viewStateToggled, View.VISIBLE, View.GONE, 33)
                R.string.viewStateToggled
            }
            else -> {
                _ticketViewState.value = TicketViewState(R.string.viewStateInitial, View.GONE, View.VISIBLE, 130)
                R.string.viewStateInitial
            }
        }
    }

    fun postAsyncStatus(asyncStatus: String) {
        _asyncStatusRes.value = resolveAsyncStatusRes(asyncStatus)
    }

    /**
     * The reply's text is locked while a picked file uploads.
     */
    fun setAttachmentLoading(loading: Boolean) {
        // Inverts the flag; the upload callbacks in sendAttachment re-enable input on both success
        // and error.
        _commentInputEnabled.value = !loading
    }

    fun clearAttachments() {
        // postValue updates asynchronously, so lastAttachment called right after may still see the
        // old list; attachmentNames is cleared separately by clearAttachmentNames.
        _attachments.postValue(emptyList())
    }

    fun clearAttachmentNames() {
        attachmentNames.clear()
    }

    private fun createEmptyList(): List<TicketComponent> = ArrayList()

    /**
     * Field values are mixed strings and booleans; loadMockTicketDetails converts each with
     * toString.
     */
    private fun createTicketFields() = listOf(
        TicketField("ticket_id", "1643207745674"),
        TicketField("ticket_last_updated", "2022 - 03 - 22 T12 :36:0 2Z"),
        TicketField("ticket_creation_date", "2022-01-26T14:35:45.67Z"),
        TicketField("app_instance", "BR"),
        TicketField("has_support_message", true),
        TicketField("is_waiting_for_reply", false),
        TicketField("vendorId", "00000000-0000-0000-0000-000000000000"),
        TicketField(
            "support_category_english",
            "Service / Relationship with the Customer"
        ),
        TicketField("support_category_native", "Atendimento"),
        TicketField(
            "support_sub_category_english",
            "Poor or Lack of Service-Sales [BEES]"
        ),
        TicketField(
            "support_sub_category_native",
            "Problemas com a equipe de vendas [BEES]"
        )
    ).toList()

    private fun updatePending(status: String) {
        _isPending.value = status == StatusEnum.PENDING.status
    }

    /**
     * Returns null both when the list is empty and when it has no value.
     */
    fun lastAttachment(): AttachmentFile? = _attachments.value?.lastOrNull()

    /**
     * Gives -1 for an empty list and null only if the LiveData holds no value.
     */
    fun lastAttachmentIndex() = _attachments.value?.lastIndex

    /**
     * With the async toggle on, also updates isPending from the given status; with it off, the
     * argument is ignored and ticketDetails.status decides.
     */
    fun resolveAsyncStatusRes(asyncStatus: String): Int {
        return if (FeatureToggles.isAsyncStatusEnabled()) {
            updatePending(asyncStatus)
            when {
                // Group membership is checked first, so a status that is both in
                // StatusGroups.statuses and equal to PENDING maps to statusGroup, not
                // statusPending.
                StatusGroups.statuses.contains(asyncStatus) -> R.string.statusGroup
                asyncStatus == StatusEnum.PENDING.status -> R.string.statusPending
                asyncStatus == StatusEnum.PROCESSING.status -> R.string.statusProcessing
                asyncStatus == StatusEnum.NEW_MESSAGE.status -> R.string.statusNewMessage
                asyncStatus == StatusEnum.ERROR.status -> R.string.statusError
                else -> R.string.statusDefault
            }
        } else {
            // Only two outcomes here: the legacy group text or the default text.
            when (ticketDetails.status) {
                in StatusGroups.statuses -> R.string.statusGroupLegacy
                else -> R.string.statusDefault
            }
        }
    }

    fun fetchTicketDetails() {
        // Loading is shown before the coroutine starts, and both callbacks hide it again before
        // posting their result.
        _ticketDetailsState.postLoading(View.VISIBLE)
        viewModelScope.launch(context.main) {
            // The success callback receives the item list first and the model second, and the pair
            // is posted as model to list.
            ticketDetailsUseCase.showFullInformation(ticketId, { detailsList, details ->
                _ticketDetailsState.postLoading(View.GONE)
                _ticketDetailsState.postSuccess(details to detailsList)
                // Must be assigned before updateViewState and updateRatingPrompt, which read
                // ticketDetails.
                ticketDetails = details
                updateViewState()
                updateRatingPrompt()
                _isRatingAvailable.value = details.hasRating
                // Availability comes straight from hasRating, while visibility also passes through
                // isRatingEnabled, so a ticket can have a rating that is not shown.
                _isRatingVisible.value = isRatingEnabled(details.ratingStatus)
            }, {
                _ticketDetailsState.postLoading(View.GONE)
                _ticketDetailsState.postError(it)
            })
        }
    }

    // Shows a fixed sample ticket instead of calling the use case
    fun loadMockTicketDetails() {
        // A fixed sample ticket with no segments and no detail items.
        val details = TicketDetailsModel(
            createdDate = "2022-01-26T14:35:45Z",
            description = "teste nao sou atendido equipe de vendas",
            segments = createEmptyList(),
            ticketNumber = "1643207745674",
            fields = createTicketFields().map { DescriptionItem(name = it.name, value = it.value.toString()) },
            status = "OPEN",
            asyncStatus = "OPEN",
            title = "Atendimento",
            updatedDate = "2022-03-22T12:36:02Z",
            ratingStatus = "UNAVAILABLE",
            hasRating = true,
            vendorName = "",
        )
        val detailsList = ArrayList<TicketDetailItem>()

        _ticketDetailsState.postLoading(View.VISIBLE)
        // Repeats the success steps of fetchTicketDetails in the same order, without calling the
        // use case.
        viewModelScope.launch(context.main) {
            _ticketDetailsState.postLoading(View.GONE)
            _ticketDetailsState.postSuccess(details to detailsList)
            ticketDetails = details
            updateViewState()
            updateRatingPrompt()
            // The qualified this refers to the same ViewModel fields used in fetchTicketDetails.
            this@TicketDetailsViewModel._isRatingAvailable.value = ticketDetails.hasRating
            this@TicketDetailsViewModel._isRatingVisible.value = isRatingEnabled(ticketDetails.ratingStatus)
        }
    }

    fun buildSendModel(
        message: String,
        attachments: ArrayList<String>?
    ): SendMessageModel {
        // A null or empty list yields a model built from the message alone, leaving attachments at
        // its default.
        return if (attachments.isNullOrEmpty()) {
            SendMessageModel(message)
        } else {
            SendMessageModel(message, attachments = attachments)
        }
    }

    /**
     * A null position does nothing; an out-of-range position throws from removeAt before the file
     * list is touched.
     */
    fun removeAttachment(position: Int?) {
        position?.let {
            attachmentNames.removeAt(it)
            removeAttachmentAt(position)
        }
    }

    private fun removeAttachmentAt(index: Int) {
        // Reads the element at index and posts a new list without the first element equal to it;
        // the change is applied asynchronously through postValue.
        _attachments.value?.let {
            val attachment = it[index]
            _attachments.postValue(it.minus(attachment))
        }
    }

    /**
     * Shows upload loading right away; the result arrives through one of the two callbacks below.
     */
    fun sendAttachment(attachmentFile: AttachmentFile) {
        _sendAttachmentState.postLoading(View.VISIBLE)
        viewModelScope.launch(context.main) {
            val multipartData = attachmentFile.toTicketSubmitFile()
            ticketDetailsUseCase.sendAttachment(
                multipartData,
                onSuccess = {
                    attachmentNames.add(it)
                    attachmentFile.isLoading = false
                    addAttachment(attachmentFile)
                    _sendAttachmentState.postSuccess(true)
                    _commentInputEnabled.postValue(true)
                },
                onError = {
                    AppLogger.error(it)
                    _sendAttachmentState.postErrorResource(R.string.sendAttachmentError)
                    _commentInputEnabled.postValue(true)
                }
            )
        }
    }

    /**
     * Uses the ticketId argument, not the field, and the attachment names gathered so far;
     * attachmentNames is not cleared here.
     */
    fun sendMessage(message: String, ticketId: String) {
        viewModelScope.launch(context.main) {
            val sendMessageModel = buildSendModel(message, attachmentNames)
            // The current ticket status is passed with the message, so ticketDetails must already
            // be loaded.
            ticketDetailsUseCase.sendMessage(
                sendMessageModel,
                ticketId,
                ticketDetails.status,
                onSuccess = { _ ->
                    _sendMessageState.postSuccessWithLoading(true, View.GONE)
                },
                onError = { error ->
                    _sendMessageState.postErrorResource(R.string.sendMessageError)
                }
            )
        }
    }

    /**
     * Runs after each successful load, once ticketDetails has been assigned.
     */
    fun updateViewState() {
        updateProcessingState()
        updateSecondaryAction()
    }

    fun updateSecondaryAction() {
        // The secondary action is posted only for a ticket that is neither closed nor solved and
        // only while the toggle is on; every other case posts the primary action.
        if (!isClosedOrSolved(ticketDetails.status) && FeatureToggles.isSecondaryActionEnabled()) {
            _secondaryAction.postSecondaryAction()
        } else {
            _secondaryAction.postPrimaryAction()
        }
    }
}
