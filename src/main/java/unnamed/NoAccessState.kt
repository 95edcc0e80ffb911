/*
 * A NoAccess conversation source that carries its processor and has a custom toString.
 */
package unnamed

data class NoAccessState(
    val noAccessProcessor: NoAccessProcessor
) : ConversationSource("NoAccess") {

    override fun toString(): String = "NoAccess(noAccessProcessor=$noAccessProcessor)"
}
