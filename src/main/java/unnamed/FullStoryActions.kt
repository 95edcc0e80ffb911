package unnamed

/**
 * What the sign-in gate asks of the FullStory session: tie it to the signed-in user or drop the
 * user.
 */
interface FullStoryActions {
    fun identifyUser()
    fun anonymize()
}
