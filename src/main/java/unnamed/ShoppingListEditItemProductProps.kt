/*
 * Holds an edited shopping-list item's name and image URL, with hand-written equality, hashing and
 * text form over both fields.
 */
package unnamed

class ShoppingListEditItemProductProps(
    val itemName: String?,
    val imageUrl: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShoppingListEditItemProductProps) return false

        if (itemName != other.itemName) return false
        if (imageUrl != other.imageUrl) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field hashes to 0, so an instance with both fields null hashes to 31*0+0 = 0.
        var result = itemName.hashCode()
        result = 31 * result + imageUrl.hashCode()
        return result
    }

    override fun toString(): String {
        return "ShoppingListEditItemProductProps(itemName=$itemName, imageUrl=$imageUrl)"
    }


}
