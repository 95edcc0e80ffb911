/*
 * Wraps Kotlin string extensions as plain functions; isBlank and isEmpty treat null as true.
 */
package unnamed

object StringUtils {
    fun isBlank(value: CharSequence?): Boolean = value.isNullOrBlank()

    fun replace(text: String, target: String, replacement: String, ignoreCase: Boolean): String = text.replace(target, replacement, ignoreCase)

    fun isEmpty(value: CharSequence?): Boolean = value.isNullOrEmpty()

    /**
     * Two nulls count as equal, one null as unequal.
     */
    fun equals(first: String?, second: String?, ignoreCase: Boolean): Boolean = first.equals(second, ignoreCase)
}
