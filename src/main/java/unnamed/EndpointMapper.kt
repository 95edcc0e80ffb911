package unnamed

import com.dranero.android.beesdatasource.datasource.rating.models.firebaseremoteconfig.RatingEndpoints

/**
 * The rating endpoints of the remote config as the rating repository keeps them; an unset one is
 * empty.
 */
object EndpointMapper {
    fun toEndpointConfig(endpoints: RatingEndpoints?): EndpointConfig {
        val defaults = EndpointConfig()
        return EndpointConfig(
            orders = endpoints?.orders ?: defaults.orders,
            tickets = endpoints?.tickets ?: defaults.tickets,
            rating = endpoints?.rating ?: defaults.rating,
            ratingConfig = endpoints?.ratingConfig ?: defaults.ratingConfig,
            baseUrl = endpoints?.baseUrl ?: defaults.baseUrl,
            pending = endpoints?.pending ?: defaults.pending,
            ticketDetails = endpoints?.ticketDetails ?: defaults.ticketDetails
        )
    }
}
