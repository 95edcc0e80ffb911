/*
 * Shows the details screen for one ticket. It reads the ticket ID, an optional history model and a
 * mock flag from the intent and hands them to a TicketDetailsViewModel. Each time the view model's
 * ticket details state succeeds, it redraws the header, the information list and the comments
 * list. A comment footer with a character counter, a send button and an attachment picker is set
 * visible only while the ticket is neither closed nor solved and comments are enabled. Sending or
 * attaching goes through the view model, and its loading, success and error events switch the
 * footer between its states. After a message is sent, the input is cleared and the ticket is
 * fetched again, which reruns the view setup, so one-time observers are guarded by a flag and the
 * text watcher is swapped rather than stacked.
 */
package com.dranero.android.crs.features.ticketdetails.ui

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.dranero.android.crs.BaseActivity
import com.dranero.android.crs.common.coroutines.ProviderContext
import com.dranero.android.crs.common.extensions.createFactory
import com.dranero.android.crs.common.extensions.hide
import com.dranero.android.crs.common.extensions.observerEvent
import com.dranero.android.crs.common.extensions.show
import com.dranero.android.crs.common.util.bindAsyncStatus
import com.dranero.android.crs.common.util.formatDate
import com.dranero.android.crs.common.util.formatDateTime
import com.dranero.android.crs.common.util.getMimeType
import com.dranero.android.crs.common.util.isClosedOrSolved
import com.dranero.android.crs.customview.InformationView
import com.dranero.android.crs.customview.stateview.StateView
import com.dranero.android.crs.domain.usecase.ticketdetails.TicketDetailsUseCase
import com.dranero.android.crs.features.dynamicforms.components.CustomAttachmentField
import com.dranero.android.crs.features.dynamicforms.components.CustomField
import com.dranero.android.crs.features.ticketdetails.viewmodel.TicketDetailsViewModel
import com.dranero.android.crs.model.history.TicketHistoryModel

import unnamed.AttachmentFieldListener
import unnamed.AttachmentFile
import unnamed.ApiUrlProvider
import unnamed.CheckoutCache
import unnamed.PublicComment
import androidx.core.content.ContextCompat
import unnamed.ContentWithAttachments
import unnamed.PermissionHelper
import unnamed.R
import unnamed.RatingProvider
import unnamed.RemoveAttachmentListener
import unnamed.ServiceLocator
import unnamed.SubmissionFormBinding
import unnamed.TicketDetailsAdapter
import unnamed.TicketDetailsItem
import unnamed.TicketDetails as TicketDetailsModel
import unnamed.TicketViewState

/**
 * Implements both attachment listener interfaces, so the attachment field can report picks and
 * deletions back to this screen; deletions are passed to the view model by position.
 */
class TicketDetailsActivity : BaseActivity(), AttachmentFieldListener, RemoveAttachmentListener {
    // View binding for the main layout of the Ticket Details screen
    private lateinit var binding: SubmissionFormBinding

    // Main ticket and related info
    private lateinit var ticketDetails: TicketDetailsModel
    /**
     * Read only by the toolbar back handler: the back action opens the rating modal as a forced
     * popup only when this is true and the ticket is closed or solved.
     */
    private var hasNewMessage = false
    /**
     * Holds the watcher currently attached to the comment input. setupMessageLayout runs on every
     * successful load and on each secondary footer action, and it removes this watcher before
     * adding a new one; without that, watchers would stack and each keystroke would run the
     * counter logic several times.
     */
    private var activeCommentsTextWatcher: TextWatcher? = null
    /**
     * Set to true only at the end of the first setupView. setupView runs again after every
     * successful load, including the reload after a message is sent, and this flag keeps the
     * information-view, attachment-list and secondary-action observers from being registered more
     * than once.
     */
    private var viewObserversRegistered = false

    // Lazy-initialized UI components from binding
    private val ticketDetailsTextStatus: AppCompatTextView by lazy { binding.actionText }
    private val ticketDetailsTextActionRequiredNote: AppCompatTextView by lazy { binding.valueText }
    private val ticketDetailsTextHeader: AppCompatTextView by lazy { binding.errorText }
    private val ticketDetailsTextHeaderContainer: Group by lazy { binding.emptyGroup }
    private val ticketDetailsVendorName: AppCompatTextView by lazy { binding.statusText }
    private val statusView: StateView by lazy { binding.stateView }
    private val txtMore: AppCompatTextView by lazy { binding.detailText }
    private val listCompleteInformation: RecyclerView by lazy { binding.itemsRecycler }
    private val listPublicComments: RecyclerView by lazy { binding.historyRecycler }
    /**
     * Resolves to the same view as txtMore: setupView underlines it through one handle, and the
     * other handle sets its text and click listener.
     */
    private val seeMoreText: AppCompatTextView by lazy { binding.detailText }
    private val messageGroup: Group by lazy { binding.contentGroup }
    /**
     * First access also installs the picker click listener, so any path that touches the icon,
     * even just to disable it, wires the listener.
     */
    private val attachmentIcon: AppCompatImageView by lazy {
        binding.imageView.apply { setOnClickListener(openAttachmentListener) }
    }
    private val attachmentListView: CustomAttachmentField by lazy { binding.attachmentField }
    private val sendIcon: AppCompatImageButton by lazy { binding.closeButton }
    private val sendIconLoading: ProgressBar by lazy { binding.progressBar }
    private val edtMessage: AppCompatEditText by lazy { binding.commentInput }
    private val textLimitMessage: TextView by lazy { binding.subtitleText }
    private val textLimitErrorMessage: TextView by lazy { binding.footerText }
    private val imgLimitErrorMessage: AppCompatImageView by lazy { binding.emptyImage }
    private val ticketDetailsLastUpdatedStatus: AppCompatTextView by lazy { binding.titleText }
    private val ticketDetailsTextRequesterSla: AppCompatTextView by lazy { binding.labelText }
    private val containerFullInformation: NestedScrollView by lazy { binding.scrollView }
    private val rmsButton: AppCompatButton by lazy { binding.submitButton }
    private val rmsButtonContainer: LinearLayoutCompat by lazy { binding.footerLayout }
    private val informationTicketView: InformationView by lazy { binding.infoView }
    private val backgroundError: View by lazy { binding.separator }

    // ViewModel and dependency injection
    private val detailsUseCase: TicketDetailsUseCase by lazy {
        // Both dependencies come from the service locator and are cast to their type; the cast
        // throws if the provider hands back a different type.
        ServiceLocator.getInstance().getProvider(TicketDetailsUseCase::class).get() as TicketDetailsUseCase
    }
    private val providerContext: ProviderContext by lazy {
        ServiceLocator.getInstance().getProvider(ProviderContext::class).get() as ProviderContext
    }
    private val viewModel: TicketDetailsViewModel by lazy {
        // ViewModelProvider keeps one view model per ViewModelStore of this activity. The factory
        // built around this fresh instance is asked to create one only when the store holds none
        // yet, so after a configuration change the stored view model and its state are reused.
        TicketDetailsViewModel(detailsUseCase, providerContext)
            .createFactory()
            .let { viewModelFactory ->
                ViewModelProvider(this, viewModelFactory)[TicketDetailsViewModel::class.java]
            }
    }

    // Click listener for opening attachments
    private val openAttachmentListener: View.OnClickListener by lazy {
        View.OnClickListener {
            // Opens the picker only after the permission check passes. The result comes back in
            // onActivityResult with request code 100, although that method does not read the
            // request code.
            if (PermissionHelper.checkAttachmentPermission(this)) {
                startActivityForResult(attachmentListView.createPickIntent(), 100)
            }
        }
    }

    // Initial lazy values from intent
    private val ticketId by lazy { intent.extras?.get("EXTRA_TICKET_DETAILS_TICKET_ID") as String }
    private val ticketHistory by lazy { intent.extras?.get("INTENT_TICKET_DETAILS_TICKETHISTORYMODEl") as TicketHistoryModel? }
    private val isMockCarousel by lazy { intent.extras?.get("isMockCarousel") as Boolean? }

    // Shows the vendor name when enabled and present, otherwise anchors the status below the header
    private fun bindVendorName() {
        // The vendor line is shown only when both conditions hold. Otherwise the status text's top
        // constraint is attached to the header's bottom, so the status text sits directly under
        // the header.
        if (ApiUrlProvider.isVendorNameEnabled() && ticketDetails.vendorName.isNotEmpty()) {
            ticketDetailsVendorName.visibility = View.VISIBLE
            ticketDetailsVendorName.text = ticketDetails.vendorName
        } else {
            ticketDetailsTextStatus.apply {
                // The cast requires the status text to be laid out by a ConstraintLayout.
                // Assigning the params back to layoutParams makes the view apply the changed
                // constraint.
                val buttonConstraintParams = layoutParams as ConstraintLayout.LayoutParams
                buttonConstraintParams.topToBottom = ticketDetailsTextHeader.id
                layoutParams = buttonConstraintParams
            }
        }
    }

    // Updates the "See more" text view
    private fun changeSeeMoreText(@StringRes id: Int) {
        seeMoreText.text = getString(id)
    }

    // Disables the attachment icon
    private fun disableAttachmentIcon() {
        attachmentIcon.run {
            isEnabled = false
            setColorFilter(ContextCompat.getColor(context, R.color.text_disabled))
        }
    }

    // Hides the error message for comment limit
    private fun disableLimitErrorMessage() {
        textLimitErrorMessage.hide()
        imgLimitErrorMessage.hide()
    }

    // Puts the comment field in its empty state and disables sending
    private fun disableSendComments() {
        // Used when the input is empty and just before sending. It greys the counter and the input
        // text and hides the limit error, but leaves the attachment icon as it is.
        setCommentsBackgroundEmpty()
        disableSendIcon()
        disableLimitErrorMessage()
        val color = R.color.text_disabled
        textLimitMessage.setTextColor(ContextCompat.getColor(this, color))
        edtMessage.setTextColor(ContextCompat.getColor(this, color))
    }

    // Disables the send icon
    private fun disableSendIcon() {
        sendIcon.apply {
            isEnabled = false
            setImageDrawable(ContextCompat.getDrawable(this@TicketDetailsActivity, R.drawable.ic_send_disabled))
        }
    }

    // Sets attachment icon to active state
    private fun enableAttachmentIcon() {
        attachmentIcon.run {
            isEnabled = true
            setColorFilter(ContextCompat.getColor(context, R.color.icon_enabled))
        }
    }

    // Shows the character limit error message
    private fun enableLimitErrorMessage() {
        textLimitErrorMessage.show()
        imgLimitErrorMessage.show()
    }

    // Enables comment input and sending actions
    private fun enableSendComments() {
        // Undoes everything the empty and error states change, including the limit error. For
        // example, deleting one character to go from 501 to 500 clears the error state.
        setCommentsBackgroundDefault()
        enableSendIcon()
        enableAttachmentIcon()
        disableLimitErrorMessage()
        textLimitMessage.setTextColor(
            ContextCompat.getColor(this@TicketDetailsActivity, android.R.color.black)
        )
        edtMessage.setTextColor(
            ContextCompat.getColor(this@TicketDetailsActivity, android.R.color.black)
        )
    }

    // Enables the send icon for comments
    private fun enableSendIcon() {
        sendIcon.apply {
            isEnabled = true
            setImageDrawable(ContextCompat.getDrawable(this@TicketDetailsActivity, R.drawable.ic_send_enabled))
            setOnClickListener {
                sendMessage()
            }
        }
    }

    // Shows the comment field in its error state
    private fun errorSendComments() {
        // Unlike the empty state, this state keeps the attachment icon enabled, so a user over the
        // limit can still attach files but cannot send.
        setCommentsBackgroundError()
        disableSendIcon()
        enableAttachmentIcon()
        textLimitMessage.setTextColor(
            ContextCompat.getColor(this@TicketDetailsActivity, R.color.text_error)
        )
        edtMessage.setTextColor(
            ContextCompat.getColor(this@TicketDetailsActivity, R.color.text_error)
        )
    }

    // Updates visibility of sections based on ViewModel state
    private fun expandOrCollapsingInformation(viewState: TicketViewState) {
        // Both visibilities come straight from the view state, so one state update switches
        // between the information list and the comments list.
        listCompleteInformation.visibility = viewState.ticketInformationVisibility
        listPublicComments.visibility = viewState.publicCommentsVisibility
    }

    // Filters comments based on feature flag
    private fun getFilteredListComments(ticketDetailsViewList: List<TicketDetailsItem>): List<TicketDetailsItem> {
        // The attachment-comments flag decides which item type counts as a comment:
        // ContentWithAttachments items when it is on, PublicComment items when it is off. Input
        // order is kept, and an input that is empty or has no matching items gives an empty list.
        val listComments = mutableListOf<TicketDetailsItem>()
        if (ApiUrlProvider.isAttachmentCommentsEnabled()) {
            ticketDetailsViewList.forEach { ticketDetailsView ->
                if (ticketDetailsView is ContentWithAttachments) {
                    listComments.add(ticketDetailsView)
                }
            }
        } else {
            ticketDetailsViewList.forEach { ticketDetailsView ->
                if (ticketDetailsView is PublicComment) {
                    listComments.add(ticketDetailsView)
                }
            }
        }
        return listComments
    }

    // Hides loading indicator and enables message input
    private fun hideLoadingSendingMessage() {
        // Reverses showLoadingSendingMessage: the spinner goes away and the send icon and input
        // come back. The send icon's enabled state is left to the caller; on success it is
        // disabled, and on error enableSendComments enables it.
        sendIconLoading.visibility = View.GONE
        sendIcon.visibility = View.VISIBLE
        edtMessage.isEnabled = true
    }

    // Toggles attachment icon based on attachment limit
    private fun isAttachmentIconEnabled() {
        if (attachmentListView.isAttachmentLimitReached()) {
            enableAttachmentIcon()
        } else {
            disableAttachmentIcon()
        }
    }

    // Configures information view with default timeout
    private fun mountInformationView() {
        informationTicketView.apply {
            // Puts the information view in its information state and passes 20000 as its close
            // time. This runs on the view model's processing primary action.
            setStateView("information")
            setTimeToCloseView(20000L)
        }
    }

    // Observes attachment list visibility
    private fun observeAttachmentList() {
        // Only the field's visibility follows this list: a null or empty list hides the field, and
        // any other list shows it. It is registered once, behind viewObserversRegistered.
        viewModel.attachments.observe(this, Observer { attachmentList ->
            val isAttachmentListEmpty = attachmentList.isNullOrEmpty()
            if (isAttachmentListEmpty) {
                binding.attachmentField.visibility = View.GONE
            } else {
                binding.attachmentField.visibility = View.VISIBLE
            }
        })
    }

    // Shows RMS rating modal with context info
    private fun rateThisTicket(isForcedPopup: Boolean = false) {
        // Does nothing unless the intent carried a history model and the rating provider returns
        // its support actions. The modal receives the history's id and subject plus a context
        // string.
        ticketHistory?.let { ticketHistory ->
            RatingProvider.getCustomerSupportActions()?.let { rmsModal ->
                with(ticketHistory) {
                    rmsModal.rateService(
                        this@TicketDetailsActivity,
                        this.id,
                        this.subject,
                        defineIfIsForcedOrNot(isForcedPopup)
                    )
                }
            }
        }
    }

    // Determines RMS context based on forced state
    private fun defineIfIsForcedOrNot(isForcedPopup: Boolean): String {
        // Example: with forced rating enabled, a call with isForcedPopup true returns
        // "forced_popup". With the flag off, or from the rating button, where isForcedPopup
        // defaults to false, it returns "ticket_details".
        return if (ApiUrlProvider.isForcedRatingEnabled() && isForcedPopup) {
            "forced_popup"
        } else {
            "ticket_details"
        }
    }

    // Registers observers for attachment handling and errors
    private fun registerAttachmentObservers() {
        // Upload events: on loading, the field is shown, any info message is hidden and the picker
        // is disabled. On success, the view model's last attachment is added at its last index. On
        // an error code, the adapter is cleared, the error is shown and hidden again by the
        // 15-second timer, and the picker is re-enabled.
        viewModel.sendAttachmentState.observerEvent(
            this,
            onLoading = {
                binding.attachmentField.visibility = View.VISIBLE
                informationTicketView.hide()
                disableAttachmentIcon()
            },
            onSuccess = {
                attachmentListView.addAttachmentToAdapter(viewModel.lastAttachment(), viewModel.lastAttachmentIndex())
                isAttachmentIconEnabled()
            },
            onErrorCode = {
                attachmentListView.clearAdapter()
                attachmentListView.showInfoError(it)
                startTimerToError()
                enableAttachmentIcon()
            }
        )
    }

    // Resets UI and input fields after submitting a message
    private fun resetInputInformation() {
        // Clearing the text fires the comment watcher with length 0, which returns the footer to
        // its empty state. The view model then drops its attachments and reloads the ticket, mock
        // or real according to the intent flag, and that reload's success reruns setupView.
        edtMessage.text?.clear()
        viewModel.apply {
            clearAttachmentNames()
            clearAttachments()
            if (isMockCarousel == true) loadMockTicketDetails() else fetchTicketDetails()
        }
        statusView.clearState()
        attachmentListView.refreshAdapterNewer()
    }

    // Scrolls the container in the given focus direction after a short delay
    private fun scrollTo(topOrDown: Int) =
        containerFullInformation.postDelayed(
            { containerFullInformation.fullScroll(topOrDown) },
            200L
        )

    // Sends the comment message with or without attachment
    private fun sendMessage() {
        // Order matters: the info view is hidden and send, picker and input are locked, with the
        // spinner shown, before the request starts. sendMessageState events undo this on success
        // or on error.
        turnErrorGone()
        disableSendComments()
        showLoadingSendingMessage()
        disableAttachmentIcon()
        // The text is passed as typed. The 500-character limit is enforced only through the send
        // icon's enabled state, which the watcher sets.
        viewModel.sendMessage(edtMessage.text.toString(), ticketId)
    }

    // Sets comment field to default background
    private fun setCommentsBackgroundDefault() {
        edtMessage.background =
            ContextCompat.getDrawable(this@TicketDetailsActivity, R.drawable.bg_comment_default)
    }

    // Sets comment field background for empty state
    private fun setCommentsBackgroundEmpty() {
        edtMessage.background =
            ContextCompat.getDrawable(this@TicketDetailsActivity, R.drawable.bg_comment_empty)
    }

    // Sets comment field background for error state
    private fun setCommentsBackgroundError() {
        edtMessage.background =
            ContextCompat.getDrawable(this@TicketDetailsActivity, R.drawable.bg_comment_error)
    }

    // Binds SLA status label if feature flag is enabled
    private fun setSlaMessage() {
        // Copied to a local val because Kotlin cannot smart-cast a delegated lazy property to
        // non-null.
        val ticketHistory = ticketHistory
        if (ticketHistory != null && ApiUrlProvider.isSlaEnabled()) {
            bindAsyncStatus(ticketDetailsTextRequesterSla, ticketHistory)
        }
    }

    // Sets ticket ID and history to ViewModel
    private fun setTicket() {
        // Runs in onCreate before the observers are registered, handing the intent's ID and
        // history to the view model.
        viewModel.apply {
            this.ticketId = this@TicketDetailsActivity.ticketId
            this.ticketHistory = this@TicketDetailsActivity.ticketHistory
        }
    }

    // Activates the attachment field for comments
    private fun setUpAttachmentCustomView() {
        attachmentListView.run {
            setCommentAttachment(true)
        }
    }

    // Configures the toolbar and back button behavior
    private fun setupActionBar() {
        // The toolbar title embeds the ticket number through a format string. The back handler
        // replaces the shared download set with a new empty one, may open the forced rating popup,
        // and then performs the normal back action.
        val ticketNumber = ticketDetails.ticketNumber
        val toolbarTitle = getString(R.string.ticket_details_toolbar_title, ticketNumber)
        setupToolbar(toolbarTitle)
        clickBackToolbar {
            CheckoutCache.downloadFiles = mutableSetOf()
            if (hasNewMessage && isClosedOrSolved(ticketDetails.status)) {
                rateThisTicket(isForcedPopup = true)
            }
            onBackPressed()
        }
    }

    // Sets visibility of message section based on status
    private fun setupCommentsResourceVisibility(value: Boolean) {
        messageGroup.visibility = if (value) View.VISIBLE else View.GONE
        sendIcon.visibility = if (value) View.VISIBLE else View.GONE
        attachmentIcon.visibility = if (!value) View.GONE else View.VISIBLE
    }

    // Prepares the footer (message input + attachment) based on ticket status
    private fun setupFooterLayout() {
        // The secondary-action observer is registered only on the first pass. Its primary action
        // hides the whole footer, including the attachment list; its secondary action shows the
        // footer again and rebuilds the watcher and the attachment field.
        if (!viewObserversRegistered) {
            viewModel.secondaryAction.observerEvent(
                this,
                onPrimaryAction = {
                    messageGroup.hide()
                    sendIcon.hide()
                    attachmentIcon.hide()
                    attachmentListView.hide()
                },
                onSecondaryAction = {
                    messageGroup.show()
                    sendIcon.show()
                    attachmentIcon.show()
                    setupMessageLayout()
                    setUpAttachmentCustomView()
                }
            )
        }
        // Checked on every successful load, so a status that changes to closed or solved after a
        // reload hides the footer. Example: an open ticket with comments enabled shows the message
        // group, send icon and attachment icon; a solved ticket, or any ticket with comments
        // disabled, hides them.
        if (!isClosedOrSolved(ticketDetails.status) && ApiUrlProvider.isCommentsEnabled()) {
            setupCommentsResourceVisibility(true)
            setupMessageLayout()
            setUpAttachmentCustomView()
        } else {
            setupCommentsResourceVisibility(false)
        }
    }

    // Observes and shows information view state
    private fun setupInformationView() {
        viewModel.processingAction.observerEvent(
            this,
            onPrimaryAction = {
                mountInformationView()
            }
        )
    }

    // Sets list of detailed information to RecyclerView
    private fun setupListInformation(list: List<TicketDetailsItem>) {
        // A new adapter replaces the old one on each successful load. It receives the full item
        // list and the creation date formatted for display.
        listCompleteInformation.adapter = TicketDetailsAdapter(
            itemList = list,
            ticketCreatedDate = formatDate(ticketDetails.createdDate),
            activity = this
        )
    }

    // Listens for user typing and updates character limits
    private fun setupMessageLayout(): TextWatcher {
        edtMessage.setPadding(
            edtMessage.resources.getDimensionPixelOffset(R.dimen.comment_padding_horizontal),
            edtMessage.resources.getDimensionPixelOffset(R.dimen.comment_padding_vertical),
            edtMessage.resources.getDimensionPixelOffset(R.dimen.comment_padding_horizontal),
            edtMessage.resources.getDimensionPixelOffset(R.dimen.comment_padding_vertical)
        )

        val commentsTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                // Example: 0 characters gives the empty state, 1 to 500 the enabled state, and 501
                // or more shows the limit error in the error state, where sending is disabled. The
                // counter is first drawn in black, and the chosen branch then sets its final
                // color.
                val messageSize = editable?.length ?: 0
                textLimitMessage.text = getString(R.string.comment_character_count, messageSize)
                textLimitMessage.setTextColor(
                    ContextCompat.getColor(this@TicketDetailsActivity, android.R.color.black)
                )
                when {
                    messageSize == 0 -> disableSendComments()
                    messageSize < 501 -> enableSendComments()
                    else -> {
                        enableLimitErrorMessage()
                        errorSendComments()
                    }
                }
            }
        }
        activeCommentsTextWatcher?.let { edtMessage.removeTextChangedListener(it) }
        activeCommentsTextWatcher = commentsTextWatcher
        edtMessage.addTextChangedListener(commentsTextWatcher)
        return commentsTextWatcher
    }

    // Collects and reacts to various UI states from ViewModel
    private fun setupObservable() {
        viewModel.run {
            // The pair's first part is the ticket and its second part the item list. The ticket is
            // stored before setupView because setupView and its helpers read the lateinit field,
            // which throws if unset. The vendor ID is the value of the field named vendorId, or an
            // empty string if there is none. On error, the background and the information view are
            // shown in the error state.
            ticketDetailsState.observerEvent(
                this@TicketDetailsActivity,
                onLoading = {
                    statusView.setState(it)
                },
                onSuccess = {
                    this@TicketDetailsActivity.ticketDetails = it.first
                    viewModel.ticketDetails = it.first
                    setupView()
                    setupListInformation(it.second)
                    val vendorId = it.first.fields.find { field -> field.name == "vendorId" }?.value ?: ""
                    listPublicComments.adapter = TicketDetailsAdapter(
                        itemList = getFilteredListComments(it.second),
                        ticketCreatedDate = formatDate(it.first.createdDate),
                        ticketUpdatedDate = formatDate(it.first.updatedDate),
                        vendorId = vendorId,
                        activity = this@TicketDetailsActivity
                    )
                    scrollTo(130)
                    ticketDetailsTextHeaderContainer.visibility = View.VISIBLE
                },
                onError = {
                    backgroundError.show()
                    informationTicketView.setStateView("error")
                    informationTicketView.alpha = 1f
                    informationTicketView.show()
                }
            )
            // The view state sets the See more text, which of the two lists is visible and the
            // direction for the delayed full scroll.
            ticketViewState.observe(this@TicketDetailsActivity, Observer { viewState ->
                changeSeeMoreText(viewState.text)
                expandOrCollapsingInformation(viewState)
                scrollTo(viewState.scrollFocusOnView)
            })
            // Filled after setupView posts the ticket's status code to the view model, which
            // answers with a string resource.
            asyncStatusRes.observe(this@TicketDetailsActivity, Observer {
                ticketDetailsTextStatus.text = getString(it)
            })
            isPending.observe(this@TicketDetailsActivity, Observer {
                ticketDetailsTextActionRequiredNote.apply {
                    text = getString(R.string.action_required_note)
                    visibility = if (it) View.VISIBLE else View.GONE
                }
            })
            isRatingVisible.observe(this@TicketDetailsActivity, Observer {
                rmsButtonContainer.visibility = if (it) View.VISIBLE else View.GONE
            })
            // Other calls, such as enableAttachmentIcon and hideLoadingSendingMessage, set these
            // same enabled flags, so whichever runs last decides.
            commentInputEnabled.observe(this@TicketDetailsActivity, Observer {
                edtMessage.isEnabled = it
                attachmentIcon.isEnabled = it
            })
        }

        viewModel.apply {
            // Send events: loading shows the status view state and locks the picker. Success
            // removes the spinner, disables send and triggers the reset and reload. An error code
            // restores the enabled footer, shows the message resource in the info view and
            // schedules its hiding after 15 seconds.
            sendMessageState.observerEvent(
                this@TicketDetailsActivity,
                onLoading = {
                    statusView.setState(it)
                    disableAttachmentIcon()
                },
                onSuccess = {
                    hideLoadingSendingMessage()
                    disableSendIcon()
                    resetInputInformation()
                    enableAttachmentIcon()
                },
                onErrorCode = {
                    hideLoadingSendingMessage()
                    enableSendComments()
                    informationTicketView.apply {
                        setStateView("error")
                        setMessageRes(it)
                        alpha = 1f
                        show()
                    }
                    startTimerToError()
                    enableAttachmentIcon()
                }
            )
            // Attachment observers are registered here once, because setupObservable is called
            // only from onCreate.
            registerAttachmentObservers()
        }
    }

    // Sets up the RMS button with its click logic
    private fun setupRateMyService() {
        // The primary action shows the rating button and wires it to the non-forced rating; the
        // secondary action hides the button and removes its listener. isRatingVisible also sets
        // the container's visibility, so whichever event fires last decides.
        viewModel.ratingPrompt.observerEvent(
            this,
            onPrimaryAction = {
                rmsButtonContainer.visibility = View.VISIBLE
                rmsButton.setOnClickListener {
                    rateThisTicket()
                }
            },
            onSecondaryAction = {
                rmsButtonContainer.visibility = View.GONE
                rmsButton.setOnClickListener(null)
            }
        )
    }

    // Handles tapping "See more" to expand info
    private fun setupSeeMore() {
        // Each tap only asks the view model to toggle; the visible change arrives through
        // ticketViewState.
        seeMoreText.setOnClickListener {
            viewModel.toggleScrollFocus()
        }
    }

    // Sets up all initial layout elements and listeners
    private fun setupView() {
        // Runs after every successful load. The title, dates, vendor, SLA and footer are redone
        // each time, while observer registrations wait on viewObserversRegistered, which is set
        // only after all of them.
        txtMore.paint.isUnderlineText = true
        setupActionBar()
        viewModel.postAsyncStatus(ticketDetails.statusCode)
        ticketDetailsTextHeader.text = ticketDetails.title
        ticketDetailsLastUpdatedStatus.text =
            getString(R.string.last_updated_status, formatDateTime(ticketDetails.updatedDate))
        bindVendorName()
        if (!viewObserversRegistered) setupInformationView()
        setSlaMessage()
        setupSeeMore()
        setupFooterLayout()
        // Called after the footer setup, so a freshly loaded or reloaded screen starts with
        // sending disabled until the user types.
        disableSendComments()
        if (!viewObserversRegistered) observeAttachmentList()
        viewObserversRegistered = true
    }

    // Shows progress UI while sending message
    private fun showLoadingSendingMessage() {
        // INVISIBLE rather than GONE keeps the send icon's layout space while the spinner is
        // shown.
        sendIconLoading.visibility = View.VISIBLE
        sendIcon.visibility = View.INVISIBLE
        edtMessage.isEnabled = false
    }

    // Delays hiding of error info view
    private fun startTimerToError() =
        Handler().postDelayed({
            // Runs 15000 ms later on the looper of the thread that created the Handler, which is
            // the main thread in these observer callbacks. Each error schedules its own timer, and
            // turnErrorGone hides the view only if it is still visible.
            turnErrorGone()
        }, 15000)

    // Hides the information view if it is showing
    private fun turnErrorGone() {
        informationTicketView.apply { if (visibility == View.VISIBLE) hide() }
    }

    // Callback when a custom field value changes
    override fun customFieldChange(field: CustomField, value: Any?) {
        // Naming the interface in super selects AttachmentFieldListener's own implementation of
        // this callback.
        super<AttachmentFieldListener>.customFieldChange(field, value)
    }

    // Handles result from attachment selection
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // The request code is not checked, so every result goes to the attachment field, which
        // builds an attachment from the result code, intent and MIME type. The loading flag is set
        // before the null check. A non-null attachment is shown as loading at once and then
        // uploaded, and the outcome arrives through sendAttachmentState.
        super.onActivityResult(requestCode, resultCode, intent)
        val attachment = attachmentListView.buildResult(resultCode, intent, getMimeType(intent, contentResolver))
        viewModel.setAttachmentLoading(true)
        if (attachment != null) {
            attachment.isLoading = true
            attachmentListView.addAttachmentToAdapter(attachment)
            viewModel.sendAttachment(attachment)
        }
    }

    // Entry point of the screen
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated first because every lazy view reads it. The mock flag is then
        // copied to the view model, which is attached to the lifecycle before the content and
        // observers are set up.
        binding = SubmissionFormBinding.inflate(layoutInflater)
        isMockCarousel?.let { viewModel.useMock = it }
        lifecycle.addObserver(viewModel)
        setContentView(binding.root)
        setupRateMyService()
        setTicket()
        setupObservable()
    }

    // Removes an attachment when user deletes it
    override fun removeAttachment(attachmentFile: AttachmentFile, position: Int?) {
        // Only the position is used: the file argument is ignored, and a null position is passed
        // on to the view model as is.
        viewModel.removeAttachment(position)
    }
}
