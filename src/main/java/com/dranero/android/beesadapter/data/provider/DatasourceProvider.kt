/*
 * Gathers everything the customer support module needs and assembles it into one CustomerSupport
 * instance. load queries its data sources one after another inside a suspend call and passes the
 * results to the private builder step. That step also wires in the actions, a sign-out listener
 * and new analytics event handlers, all sharing the injected analytics DI and tracking builder.
 */
package com.dranero.android.beesadapter.data.provider

import com.dranero.android.beesadapter.analytics.DetailsEventsImpl
import com.dranero.android.beesadapter.analytics.SectionEventsImpl
import com.dranero.android.beesadapter.analytics.TicketEventsImpl
import com.dranero.android.sdk.analytics.di.SDKAnalyticsDI
import java.util.Locale
import unnamed.AccountSupportStateProvider
import unnamed.AppLogger
import com.dranero.android.crs.navigation.actions.CustomerSupportActions
import unnamed.CustomerSupportConfigBuilder
import unnamed.CustomerSupportConfigs
import unnamed.CustomerSupportState as CustomerSupportFlags
import unnamed.MappedResultHolder
import unnamed.OAuthSignOutListener
import unnamed.TrackingBuilder
import unnamed.AddressModel
import unnamed.UserModel
import unnamed.LocaleProvider
import unnamed.ZendeskMessageProvider as ZendeskProvider
import unnamed.CustomerSupport

class DatasourceProvider(
    private val ticketUserAndAddressProvider: TicketUserAndAddressProvider,
    private val localeProvider: LocaleProvider,
    private val configsProvider: AccountSupportStateProvider,
    private val flagsProvider: MappedResultHolder,
    private val sdkAnalyticsDI: SDKAnalyticsDI,
    private val trackingBuilder: TrackingBuilder,
    private val customerSupportActions: CustomerSupportActions,
    private val zendeskProvider: ZendeskProvider
) {

    suspend fun load(): CustomerSupport {
        val (user, address) = ticketUserAndAddressProvider.mountData()
        val locale = localeProvider.getLocale()
        // The value from flagsProvider becomes configs, and the state from configsProvider becomes
        // flags; the parameter types of mountCustomerSupportBuilder fix this pairing.
        val configs = flagsProvider.getMappedValue()
        val flags = configsProvider.mapState()
        val token = zendeskProvider.getToken()
        return mountCustomerSupportBuilder(user, address, locale, configs, flags, token)
    }

    private fun mountCustomerSupportBuilder(
        user: UserModel,
        address: AddressModel,
        locale: Locale,
        configs: CustomerSupportConfigs,
        flags: CustomerSupportFlags,
        token: String?
    ): CustomerSupport {
        // Only whether a token exists is logged, never the token text; null and empty tokens both
        // log false.
        AppLogger.debug("zendesk token present = ${!token.isNullOrEmpty()}")

        return CustomerSupportConfigBuilder {
            setUser(user)
            setAddress(address)
            setLocale(locale)
            setCustomerSupportConfigs(configs)
            setCustomerSupportFlags(flags)
            setRefreshToken(OAuthSignOutListener())
            setActions(customerSupportActions)
            // Each build creates new event handler instances, so each CustomerSupport gets its own
            // set; the SectionEventsImpl tracker is resolved lazily on its first event.
            setTicketEvents(TicketEventsImpl(sdkAnalyticsDI, trackingBuilder))
            setDetailsEvents(DetailsEventsImpl(sdkAnalyticsDI, trackingBuilder))
            setSectionEvents(SectionEventsImpl(sdkAnalyticsDI, trackingBuilder))
            // A missing token is passed on as an empty string
            setToken(token ?: "")
        }.build()
    }
}
