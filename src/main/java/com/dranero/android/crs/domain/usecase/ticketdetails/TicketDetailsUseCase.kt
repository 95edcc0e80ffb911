/*
 * Loads a ticket's details from the repository and turns them into an ordered list of display
 * items, and sends replies and attachments, reporting each outcome through caller callbacks and
 * analytics events. showFullInformation fetches a pair of comments and ticket details, stores the
 * ticket's segments in segmentList, splits V2 comment bodies into text and link components when
 * the V2 toggle is on, then builds the list. sendMessage reads segmentList for its analytics maps,
 * so it relies on a successful showFullInformation call first.
 */
package com.dranero.android.crs.domain.usecase.ticketdetails

import com.dranero.android.crs.common.coroutines.ProviderContext
import com.dranero.android.crs.common.extensions.dynamicforms.StatusResource
import com.dranero.android.crs.common.extensions.handleResult
import com.dranero.android.crs.network.exception.ResponseError
import com.dranero.android.crs.repository.ticketdetails.TicketDetailsRepository
import unnamed.AnalyticsHolder
import unnamed.FeatureToggles
import unnamed.BasePublicComments
import unnamed.CommentsHeader
import unnamed.ContentWithAttachments
import unnamed.DescriptionItem
import unnamed.MessageComponent
import unnamed.PublicComment
import unnamed.MessageLink
import unnamed.PublicComments
import unnamed.PublicCommentsV2
import unnamed.SegmentAttribute
import unnamed.SendMessageModel
import unnamed.TicketAnalyticsEvents
import unnamed.TicketDetails
import unnamed.TicketDetailsItem
import unnamed.TicketSubmissionResponse
import unnamed.TicketSubmitFile

class TicketDetailsUseCase(
    private val repository: TicketDetailsRepository,
    private val context: ProviderContext
) {
    /**
     * Assigned only in the success branch of showFullInformation; reading it earlier, as
     * sendMessage does, throws UninitializedPropertyAccessException.
     */
    lateinit var segmentList: List<SegmentAttribute>

    /**
     * Orders legacy comments by createDate ascending, earliest first; sortedWith is stable, so
     * comments with equal dates keep their incoming order.
     */
    private class PrimaryCommentComparator : Comparator<PublicComment> {
        override fun compare(a: PublicComment, b: PublicComment): Int =
            compareValues(
                a.createDate,
                b.createDate
            )
    }

    /**
     * Same ascending createDate ordering as PrimaryCommentComparator, applied to V2 comment
     * content.
     */
    private class CommentDateComparator : Comparator<ContentWithAttachments> {
        override fun compare(a: ContentWithAttachments, b: ContentWithAttachments): Int =
            compareValues(
                a.createDate,
                b.createDate
            )
    }

    /**
     * The first row's type follows the V2 toggle, so it matches the comment model the rest of the
     * list uses.
     */
    private fun createPlaceholderItem(): TicketDetailsItem =
        if (FeatureToggles.isCommentsV2Enabled())
            ContentWithAttachments(
                authorId = "0"
            )
        else
            PublicComment("", 0L, "", false, false)

    /**
     * Item order is fixed: placeholder at index 0, then the description, then the ticket's fields,
     * then the header and sorted comments if any exist.
     */
    private fun buildTicketItems(ticketDetails: Pair<BasePublicComments, TicketDetails>): MutableList<TicketDetailsItem> {
        val result = mutableListOf<TicketDetailsItem>()

        result.add(createPlaceholderItem())
        result.add(DescriptionItem(true, "", "description", ticketDetails.second.description))
        result.addAll(ticketDetails.second.fields)

        addPublicComments(ticketDetails, result)

        return result
    }

    /**
     * Each link whose tag starts the chunk adds a link component, then any text after the tag as
     * plain text; e.g. chunk "#ref1 see" with tag "#ref1" gives a link component and " see".
     */
    fun addLinkComponents(
        plainBody: String,
        links: List<MessageLink>,
        chunkComponents: ArrayList<MessageComponent>
    ) {
        links.forEach { link ->
            if (plainBody.indexOf(link.tag) == 0) {
                chunkComponents.add(MessageComponent(link.linkLabel(), link.url, true))
                // An empty remainder is skipped, so a chunk that is only the tag yields just the
                // link component.
                if (plainBody.substringAfter(link.tag).isNotEmpty()) {
                    chunkComponents.add(
                        MessageComponent(
                            plainBody.substringAfter(
                                link.tag
                            ),
                            null,
                            false
                        )
                    )
                }
            }
        }
    }

    /**
     * Each comment gets a fresh components list before filling, so calling this again on the same
     * comments does not duplicate components.
     */
    fun addCommentsComponents(comments: PublicCommentsV2) {
        comments.comments.forEach { content ->
            content.components = arrayListOf()
            content.plainBody.run { addMessageComponents(this, content.links, content.components) }
        }
    }

    fun addMessageComponents(
        message: String,
        links: List<MessageLink>,
        components: ArrayList<MessageComponent>
    ) {

        // Zero-width lookahead splits just before every '#' followed by a letter, digit or
        // underscore, keeping the '#' on the following chunk; "Hi #a1 there" becomes "Hi " and
        // "#a1 there".
        val splitter = "(?=#[a-zA-Z0-9_])"

        message.splitMessage(splitter).forEach {
            // A chunk counts as a link only when some link's tag sits at its very start; otherwise
            // the whole chunk, '#' included, falls to the plain-text branch.
            if (it.startsWith("#") && links.any { link -> it.indexOf(link.tag) == 0 }) {
                addLinkComponents(it, links, components)
            } else if (it.isNotEmpty()) {
                components.add(
                    MessageComponent(
                        it,
                        null,
                        false
                    )
                )
            }
        }
    }

    /**
     * An empty label falls back to the URL, so a link always shows some text.
     */
    private fun MessageLink.linkLabel(): String =
        if (this.label.isEmpty()) this.url else this.label

    private fun String.splitMessage(delimiter: String) = split(delimiter.toRegex())

    private fun addPublicComments(
        ticketDetails: Pair<BasePublicComments, TicketDetails>,
        ticketDetailsItemList: MutableList<TicketDetailsItem>
    ) {
        // The when has no else branch, so any other comments type adds neither header nor
        // comments.
        when (val comments = ticketDetails.first) {
            is PublicComments -> {
                // The header is added only when at least one comment exists.
                if (comments.comments.isNotEmpty()) {
                    ticketDetailsItemList.add(CommentsHeader())
                }
                ticketDetailsItemList.addAll(
                    comments.comments.sortedWith(
                        TicketDetailsUseCase.PrimaryCommentComparator()
                    )
                )
            }
            is PublicCommentsV2 -> {
                if (comments.comments.isNotEmpty()) {
                    ticketDetailsItemList.add(CommentsHeader())
                }
                ticketDetailsItemList.addAll(
                    comments.comments.sortedWith(
                        TicketDetailsUseCase.CommentDateComparator()
                    )
                )
            }
        }
    }

    suspend fun sendAttachment(
        ticketSubmitBody: TicketSubmitFile,
        onSuccess: (message: String) -> Unit,
        onError: (msg: String) -> Unit
    ) {
        // A success with a null payload calls neither callback.
        repository.sendAttachment(ticketSubmitBody).also { result ->
            when (result.statusResource) {
                StatusResource.SUCCESS -> {
                    result.payload?.let {
                        onSuccess(it.message)
                    }
                }
                else -> {
                    // Any non-success status lands here; a null message is passed on as the text
                    // "null".
                    onError(result.message.toString())
                }
            }
        }
    }

    suspend fun sendMessage(
        message: SendMessageModel,
        id: String,
        ticketStatus: String,
        onSuccess: (messageSended: Boolean) -> Unit,
        onError: (responseError: ResponseError) -> Unit
    ) {
        // Analytics: Ticket Status Reply
        AnalyticsHolder.get()?.let {
            // The reply event is tracked before the request is sent, whatever its outcome, and
            // only when an analytics instance is available.
            val eventMap = TicketAnalyticsEvents.createTicketStatusEventMap(
                ticketNumber = id,
                comment = message.message,
                ticketStatus = ticketStatus,
                agentSegments = segmentList
            )
            it.trackTicketStatusReply(eventMap)
        }

        // handleResult routes the result to one branch, and each branch tracks its analytics event
        // before calling the matching caller callback.
        repository.sendMessage(message, id).handleResult(
            onSuccess = {
                // Analytics: Ticket Send Message Success
                AnalyticsHolder.get()?.let {
                    val eventMap = TicketAnalyticsEvents.createTicketEventMap(
                        ticketNumber = id,
                        comment = message.message,
                        ticketStatus = ticketStatus,
                        agentSegments = segmentList
                    )
                    it.trackMessageSent(eventMap)
                }

                onSuccess(it)
            },
            onError = {
                // Analytics: Ticket Send Message Failed
                AnalyticsHolder.get()?.let {
                    val eventMap = TicketAnalyticsEvents.createFailedTicketEventMap(
                        ticketNumber = id,
                        comment = message.message,
                        ticketStatus = ticketStatus,
                        agentSegments = segmentList
                    )
                    it.trackMessageFailed(eventMap)
                }

                onError(it)
            }
        )
    }

    suspend fun showFullInformation(
        ticketId: String,
        onSuccess: (List<TicketDetailsItem>, TicketDetails) -> Unit,
        onError: (ResponseError) -> Unit
    ) {
        // On success, the pair carries comments first and ticket details second.
        repository.retrieveTicketDetails(ticketId)
            .handleResult(
                onSuccess = {
                    segmentList = it.second.segments
                    // Analytics: ticket details loaded
                    AnalyticsHolder.get()?.let { analytics ->
                        val eventMap = TicketAnalyticsEvents.createPocEventMap(
                            agentPocs = segmentList,
                            placeId = it.second.placeId
                        )
                        analytics.trackTicketDetails(eventMap)
                    }

                    if (FeatureToggles.isCommentsV2Enabled()) {
                        // Components must be added before buildTicketItems so the V2 comments in
                        // the list already carry them; with the toggle on, a non-V2 comments
                        // payload makes this cast throw ClassCastException.
                        addCommentsComponents(
                            it.first as PublicCommentsV2
                        )
                    }
                    onSuccess(
                        buildTicketItems(it),
                        it.second
                    )
                },
                onError = {
                    onError(it)
                }
            )
    }
}
