/*
 * Wraps an Int to name ten item kinds, with codes 0 through 9.
 */
package unnamed

@JvmInline
value class ItemKind private constructor(private val value: Int) {
    /**
     * The constructor is private, so these constants are the only values callable code can obtain.
     */
    companion object {
        val Item_Generic_Content = ItemKind(0)
        val Item_Meditation = ItemKind(1)
        val Item_Forest_Wildlife = ItemKind(2)
        val Item_Rain_Ambience = ItemKind(3)
        val Item_Dream_Script = ItemKind(4)
        val Item_Night_Creatures = ItemKind(5)
        val Item_Walking_Meditation = ItemKind(6)
        val Item_Evening_Reflection = ItemKind(7)
        val Item_Mindful_Moments = ItemKind(8)
        val Item_Visitors = ItemKind(9)
    }
}
