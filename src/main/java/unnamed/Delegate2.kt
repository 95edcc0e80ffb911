package unnamed

/** Told when the user signs out (OAuthSignOutListener). */
interface Delegate2 {
    fun onLogout()
}
