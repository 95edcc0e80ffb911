/*
 * Gives the support adapter's event classes factory methods for six generated Segment event
 * builders, one per event, and holds no state of its own.
 */
package unnamed

import com.segment.generated.HelpArticlesCenterViewed
import com.segment.generated.SupportContactChannelSelected
import com.segment.generated.SupportContactChannelsViewed
import com.segment.generated.SupportFeatureSelected
import com.segment.generated.SupportHubViewed
import com.segment.generated.TicketHistoryViewed

/**
 * Hands the support adapter's event classes a new builder of each Segment event they send.
 */
class TrackingBuilder {
    /**
     * Each function builds a new Builder on every call, so properties set for one event never
     * carry into the next.
     */
    fun ticketHistoryViewedBuilder() = TicketHistoryViewed.Builder()
    fun supportFeatureSelectedBuilder() = SupportFeatureSelected.Builder()
    fun helpArticlesCenterViewedBuilder() = HelpArticlesCenterViewed.Builder()
    fun supportHubViewedBuilder() = SupportHubViewed.Builder()
    fun supportContactChannelsViewedBuilder() = SupportContactChannelsViewed.Builder()
    fun supportContactChannelSelectedBuilder() = SupportContactChannelSelected.Builder()
}
