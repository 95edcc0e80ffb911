package unnamed

/** Told when the user signs out (OAuthSignOutListener). */
interface LogoutDelegate {
    fun onLogout()
}
