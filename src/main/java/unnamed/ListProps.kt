/*
 * Props that wrap a list of child props plus a nested-scroll flag, compared by value.
 */
package unnamed

class ListProps<P : BaseProps>(
    val items: List<P> = emptyList(),
    private val nestedScroll: Boolean = false
) : BaseProps() {
    val isNestedScroll: Boolean
        get() = nestedScroll

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        // The star projection means the element type is not compared, so two instances with equal
        // items and flag are equal whatever P is.
        other !is ListProps<*> -> false
        items != other.items -> false
        nestedScroll != other.nestedScroll -> false
        else -> true
    }

    override fun hashCode(): Int {
        var result = items.hashCode()
        // true adds 1 and false adds 0, which matches how equals compares the flag.
        result = 31 * result + if (nestedScroll) 1 else 0
        return result
    }

    override fun toString(): String {
        return "ListProps(items=$items, nestedScroll=$nestedScroll)"
    }
}
