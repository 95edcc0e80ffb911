/*
 * Collects customer support settings through setters that are meant to be called inside the init
 * lambda, which runs while the builder is constructed. build() then pushes the event handlers,
 * refresh-token delegate and action listener into shared holders, caches a
 * CustomerSupportConfiguration in CheckoutCache and returns a new CustomerSupport. Any value whose
 * setter is never called stays null. The locale falls back to the device default.
 */
package unnamed

import com.dranero.android.crs.data.model.OrderConfig
import com.dranero.android.crs.navigation.actions.CustomerSupportActions as CustomerSupportActionListener
import unnamed.LogoutDelegate as C2CustomerSupportRefreshTokenDelegate
import java.util.Locale

class CustomerSupportConfigBuilder(init: (CustomerSupportConfigBuilder.() -> Unit)) {
    private var user: UserModel? = null
    private var address: AddressModel? = null
    private var orderConfig: OrderConfig? = null
    private var ticketEvents: CustomerSupportSegmentEvents? = null
    private var detailsEvents: C2CustomerSupportDetailsEvents? = null
    private var token: String = ""
    private var actions: CustomerSupportActionListener? = null
    private var customerSupportFlags: CustomerSupportState? = null
    private var customerSupportConfigs: CustomerSupportConfigs? = null
    /**
     * Read once when the builder is created; setLocale replaces it.
     */
    private var locale: Locale = Locale.getDefault()
    private var sectionEvents: C2CustomerSupportSectionEvents? = null
    private var refreshToken: C2CustomerSupportRefreshTokenDelegate? = null
    /**
     * @param [user] - Set UserModel.
     */
    fun setUser(user: UserModel) = user.apply {
        this@CustomerSupportConfigBuilder.user = user
    }
    /**
     * @param [address] - Set Address.
     */
    fun setAddress(address: AddressModel) = address.apply {
        this@CustomerSupportConfigBuilder.address = address
    }
    /**
     * @param [locale] - Set Locale. Defaults to the device locale.
     */
    fun setLocale(locale: Locale) = locale.apply {
        this@CustomerSupportConfigBuilder.locale = locale
    }
    /**
     * @param [customerSupportFlags] - Set the customer support flags.
     */
    fun setCustomerSupportFlags(customerSupportFlags: CustomerSupportState) = customerSupportFlags.apply {
        this@CustomerSupportConfigBuilder.customerSupportFlags = customerSupportFlags
    }
    /**
     * @param [ticketEvents] - Set the ticket events.
     */
    fun setTicketEvents(ticketEvents: CustomerSupportSegmentEvents) = ticketEvents.apply {
        this@CustomerSupportConfigBuilder.ticketEvents = ticketEvents
    }

    /**
     * @param [sectionEvents] - Set the section events.
     */
    fun setSectionEvents(sectionEvents: C2CustomerSupportSectionEvents) = sectionEvents.apply {
        this@CustomerSupportConfigBuilder.sectionEvents = sectionEvents
    }

    /**
     * @param [detailsEvents] - Set the details events.
     */

    fun setDetailsEvents(detailsEvents: C2CustomerSupportDetailsEvents) = detailsEvents.apply {
        this@CustomerSupportConfigBuilder.detailsEvents = detailsEvents
    }

    /**
     * @param [token] - Set the user token.
     */
    fun setToken(token: String) = token.apply {
        this@CustomerSupportConfigBuilder.token = token
    }

    /**
     * @param [customerSupportConfigs] - Set the customer support configs.
     */
    fun setCustomerSupportConfigs(customerSupportConfigs: CustomerSupportConfigs) = customerSupportConfigs.apply {
        this@CustomerSupportConfigBuilder.customerSupportConfigs = customerSupportConfigs
    }

    /**
     * @param [actions] - Set the action listener.
     */
    fun setActions(actions: CustomerSupportActionListener) = actions.apply {
        this@CustomerSupportConfigBuilder.actions = actions
    }

    /**
     * @param [refreshToken] - Set the refresh token delegate.
     */
    fun setRefreshToken(refreshToken: C2CustomerSupportRefreshTokenDelegate) = refreshToken.apply {
        this@CustomerSupportConfigBuilder.refreshToken = refreshToken
    }

    /**
     * Finish build.
     */
    fun build(): CustomerSupport {
        applyEvents()
        submitRefreshToken()
        dispatchActions()
        val component = CustomerSupportConfiguration(
            user,
            address,
            locale,
            customerSupportFlags,
            customerSupportConfigs,
            token,
            orderConfig
        )
        CheckoutCache.putConfig(component)
        return CustomerSupport()
    }

    private fun dispatchActions() {
        C2CustomerSupportActionDispatcher.set(actions)
    }

    private fun submitRefreshToken() {
        C2CustomerSupportDelegateHolder.set(refreshToken)
    }

    /**
     * Each event handler is passed on exactly as stored, which is null when its setter was never
     * called.
     */
    private fun applyEvents() {
        AnalyticsHolder.let { holder ->
            ticketEvents.let { holder.setTicketEvents(it) }
            sectionEvents.let { holder.setSectionEvents(it) }
            detailsEvents.let { holder.setDetailsEvents(it) }
        }
    }

    /**
     * Sits after every property declaration because initializers and init blocks run in source
     * order; if it were placed above them, the property defaults would overwrite whatever the
     * lambda had set.
     */
    init {
        init()
    }
}
