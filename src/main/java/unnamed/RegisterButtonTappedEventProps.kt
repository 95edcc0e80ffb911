/*
 * Holds the referrer and screen name for a register-tap event.
 */
package unnamed

data class RegisterButtonTappedEventProps(
    val referrer: String,
    val screenName: String
)
