package unnamed

/**
 * Who the support feature tells when the user signs out (the host's OAuthSignOutListener), as its
 * configuration hands it over; null until then.
 */
object C2CustomerSupportDelegateHolder {

    var delegate: LogoutDelegate? = null
        private set

    fun set(delegate: LogoutDelegate?) {
        this.delegate = delegate
    }
}
