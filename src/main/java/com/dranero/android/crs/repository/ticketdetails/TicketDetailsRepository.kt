/*
 * Loads a ticket's details together with its public comments, and sends comments, attachments and
 * read marks for a ticket. Feature toggles decide whether comments are fetched at all, which
 * comment endpoint is used (v1 or v2), and whether fetched comments are marked read. Most calls go
 * through safeApiCall and return an ApiResult, while the attachment upload uses the inherited
 * resourceCall and returns a Resource.
 */
package com.dranero.android.crs.repository.ticketdetails

import com.dranero.android.crs.common.extensions.ApiResult
import com.dranero.android.crs.data.datasource.BaseNetworkDataSource
import unnamed.FeatureToggles
import unnamed.PublicComments
import unnamed.BasePublicComments
import unnamed.Resource
import unnamed.SendMessageModel
import unnamed.TicketCommentService
import unnamed.TicketDetails
import unnamed.TicketDetailsApi
import unnamed.TicketSubmissionResponse
import unnamed.TicketSubmitFile
import unnamed.MultipartPartFactory

class TicketDetailsRepository(private val ticketDetailsApi: TicketDetailsApi, private val ticketPublicCommentsApi: TicketCommentService) :
    BaseNetworkDataSource() {

    suspend fun retrieveTicketDetails(ticketId: String): ApiResult<Pair<BasePublicComments, TicketDetails>> {
        return com.dranero.android.crs.common.extensions.safeApiCall {
            // These steps run in order: details, then comments, then read marking, so an exception
            // from either fetch leaves the comments unmarked.
            val ticketDetails = ticketDetailsApi.getTicketDetails(ticketId)
            val publicComments = getPublicComments(ticketId)
            if (!FeatureToggles.isCommentsV2Enabled()) {
                // Under v1 the fetched comments are treated as PublicComments so their ids can be
                // marked read, and the ApiResult that markAsRead returns is discarded here.
                markAsRead(ticketId, (publicComments as PublicComments).commentIds)
            }
            publicComments to ticketDetails
        }
    }

    suspend fun sendAttachment(ticketSubmitFile: TicketSubmitFile): Resource<TicketSubmissionResponse> {
        return resourceCall {
            ticketPublicCommentsApi.uploadAttachments(MultipartPartFactory.createPart(ticketSubmitFile))
        }
    }

    suspend fun sendMessage(message: SendMessageModel, id: String): ApiResult<Boolean> {
        return com.dranero.android.crs.common.extensions.safeApiCall {
            ticketPublicCommentsApi.postComment(id, message)
            // Reports true once postComment returns, and the response itself is not kept.
            true
        }
    }

    suspend fun markAsRead(id: String, commentsIds: List<String>): ApiResult<Unit> {
        return com.dranero.android.crs.common.extensions.safeApiCall {
            // Result unused: the request is sent even when the list is empty.
            commentsIds.isEmpty()
            ticketPublicCommentsApi.markCommentsAsRead(id, commentsIds)
        }
    }

    suspend fun getPublicComments(ticketId: String): BasePublicComments {
        // Comments are only fetched when enabled; otherwise an empty result is used.
        return if (FeatureToggles.isPublicCommentsEnabled()) {
            if (FeatureToggles.isCommentsV2Enabled()) {
                ticketPublicCommentsApi.getTicketCommentsV2(ticketId)
            } else {
                ticketPublicCommentsApi.getTicketComments(ticketId)
            }
        } else {
            // Builds an empty PublicComments, and the with block just returns that same instance.
            with(PublicComments()) {
                this@with
            }
        }
    }
}
