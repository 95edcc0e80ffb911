/*
 * Optional promotion tile state, whose toString labels it PromotionsTile.
 */
package unnamed

data class PromotionsTile2(
    val enabled: Boolean?,
    val contents: List<PromotionsTileContent>?
) {
    override fun toString(): String = "PromotionsTile(enabled=$enabled, contents=$contents)"
}
