/*
 * Models an avatar as either a default placeholder or a user-supplied image URL.
 */
package unnamed

sealed class AvatarState {

    object DefaultAvatar : AvatarState()

    data class User(val avatarUrl: String) : AvatarState()
}
