/*
 * Extends BaseState with an optional user ID, user name and profile.
 */
package unnamed

class UserSession : BaseState() {
    var userId: String? = null
    var userName: String? = null

    var profile: ExtensionInfo? = null

    companion object{

    }
}
