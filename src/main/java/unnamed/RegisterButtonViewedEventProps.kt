/*
 * Holds the referrer and screen name for a register-button-viewed event.
 */
package unnamed

data class RegisterButtonViewedEventProps(
    val referrer: String,
    val screenName: String
)
