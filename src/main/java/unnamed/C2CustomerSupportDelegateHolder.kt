package unnamed

/**
 * Who the support feature tells when the user signs out (the host's OAuthSignOutListener), as its
 * configuration hands it over; null until then.
 */
object C2CustomerSupportDelegateHolder {

    var delegate: Delegate2? = null
        private set

    fun set(delegate: Delegate2?) {
        this.delegate = delegate
    }
}
