package unnamed

object ListUtils {
    /** The list's first element, or [default] when it is empty. */
    fun <T> firstOrDefault(list: List<T>, default: T): T = if (list.isEmpty()) default else list[0]
}
