/*
 * Value type for a statement entry with four nullable strings; equality, hashing and text use all
 * four fields.
 */
package unnamed

public class StatementItem(
    public val date: String?,
    public val url: String?,
    public val balance: String?,
    public val vendorId: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StatementItem) return false
        if (date != other.date) return false
        if (url != other.url) return false
        if (balance != other.balance) return false
        if (vendorId != other.vendorId) return false
        return true
    }

    override fun hashCode(): Int {
        // Null fields hash as 0, so an item with every field null hashes to 0 and equals any other
        // all-null item.
        var result = date?.hashCode() ?: 0
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + (balance?.hashCode() ?: 0)
        result = 31 * result + (vendorId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "StatementItem(date=$date, url=$url, balance=$balance, vendorId=$vendorId)"
}
