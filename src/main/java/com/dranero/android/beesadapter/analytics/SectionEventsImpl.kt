/*
 * Turns untyped property maps from the support section into typed analytics events. Each override
 * reads known keys from the map, fills the matching builder taken from trackingBuilder, and hands
 * the built event to the tracker inside a track block. The tracker is fetched once, lazily, from
 * the analytics DI on first use and is shared by all methods; when it is null, the tracker?.track
 * calls do nothing. String fields go through string templates, so a missing key is sent as the
 * text "null", while Boolean casts and toLong parsing throw on missing or mistyped values.
 */
package com.dranero.android.beesadapter.analytics

import com.dranero.android.sdk.analytics.AnalyticsTracker
import com.dranero.android.sdk.analytics.di.SDKAnalyticsDI
import com.segment.generated.SupportContactChannelsItem
import unnamed.SectionEvents
import unnamed.TrackingBuilder

internal class SectionEventsImpl(
    private val sdkAnalytics: SDKAnalyticsDI, private val trackingBuilder: TrackingBuilder
) : SectionEvents {

    /**
     * Resolved on the first event rather than at construction, then reused; if segment() returns
     * null, every later tracker?.track call is skipped.
     */
    private val tracker: AnalyticsTracker? by lazy {
        sdkAnalytics.segment()
    }

    override fun myRequestsLinkViewed(properties: HashMap<String, Any?>) {
        tracker?.track {
            // has_new_message and has_tickets must hold real Booleans: the cast throws if a key is
            // absent or holds, for example, the string "true".
            trackTicketHistoryViewed(
                trackingBuilder.ticketHistoryViewedBuilder()
                    .appInstance("${properties["app_instance"]}")
                    .hasNewMessage(properties["has_new_message"] as Boolean)
                    .hasTickets(properties["has_tickets"] as Boolean)
                    .pocId("${properties["poc_id"]}")
                    .eventTriggeredDate("${properties["event_triggered_date"]}")
                    .build()
            )
        }
    }

    override fun supportFeatureSelected(properties: HashMap<String, Any?>) {
        tracker?.track {
            trackSupportFeatureSelected(
                trackingBuilder.supportFeatureSelectedBuilder()
                    .hasNewMessage(properties["has_new_message"] as Boolean)
                    .appInstance("${properties["app_instance"]}")
                    .screenName("${properties["screen_name"]}")
                    .supportFeature( "${properties["support_feature"]}")
                    .pocId("${properties["poc_id"]}")
                    .build()
            )
        }
    }

    override fun helpArticlesCenterViewed(properties: HashMap<String, Any?>) {
        tracker?.track {
            trackHelpArticlesCenterViewed(
                trackingBuilder.helpArticlesCenterViewedBuilder()
                    .appInstance("${properties["app_instance"]}")
                    .screenName("${properties["screen_name"]}")
                    .designVersion("${properties["design_version"]}")
                    .pocId("${properties["poc_id"]}")
                    .build()
            )
        }
    }

    override fun supportHubViewed(properties: HashMap<String, Any?>) {
        tracker?.track {
            trackSupportHubViewed(
                trackingBuilder.supportHubViewedBuilder()
                    .hasNewMessage(properties["has_new_message"] as Boolean)
                    .appInstance("${properties["app_instance"]}")
                    .screenName("${properties["screen_name"]}")
                    .designVersion("${properties["design_version"]}")
                    .pocId("${properties["poc_id"]}")
                    .build()
            )
        }
    }

    override fun supportContactChannelsViewed(properties: HashMap<String, Any?>) {
        // The channel list is built before the tracker null check, so malformed input throws here
        // even when no tracker is available. Each element must be a HashMap, and position is read
        // through its text form: 3 becomes 3L, but 3.0 gives "3.0", and toLong throws
        // NumberFormatException.
        val supportContactsChannelList = arrayListOf<SupportContactChannelsItem>().apply {
            (properties["support_contact_channels"] as ArrayList<*>).forEachIndexed { _, option ->
                with(option as HashMap<*, *>) {
                    add(
                        SupportContactChannelsItem.Builder()
                            .position("${this["position"]}".toLong())
                            .supportContactChannel("${this["support_contact_channel"]}")
                            .build()
                    )
                }
            }
        }

        tracker?.track {
            // toList passes the builder a new read-only list instead of the mutable ArrayList
            // built above.
            trackSupportContactChannelsViewed(
                trackingBuilder.supportContactChannelsViewedBuilder()
                    .appInstance("${properties["app_instance"]}")
                    .screenName("${properties["screen_name"]}")
                    .supportContactChannels(supportContactsChannelList.toList())
                    .pocId("${properties["poc_id"]}")
                    .build()
            )
        }
    }

    override fun supportContactChannelSelected(properties: HashMap<String, Any?>) {
        tracker?.track {
            // position goes through the same text-to-Long parsing as the channel list, so it must
            // be a whole number for the event to be built.
            trackSupportContactChannelSelected(
                trackingBuilder.supportContactChannelSelectedBuilder()
                    .appInstance("${properties["app_instance"]}")
                    .screenName("${properties["screen_name"]}")
                    .position("${properties["position"]}".toLong())
                    .supportContactChannel("${properties["support_contact_channel"]}")
                    .pocId("${properties["poc_id"]}")
                    .designVersion("${properties["design_version"]}")
                    .build()
            )
        }
    }
}
