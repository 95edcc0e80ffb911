/*
 * An action record whose toString labels it "Action" rather than Action2.
 */
package unnamed

data class Action2(
    val id: String,
    val type: String,
    val parameters: LinkModel
) {
    override fun toString(): String = "Action(id=$id, type=$type, parameters=$parameters)"
}
