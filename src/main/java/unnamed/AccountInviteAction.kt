package unnamed

/** Opens an account invitation that reached the app as a deeplink. */
interface AccountInviteAction {
    fun openDeeplinkAccountInvite(template: String)
}
