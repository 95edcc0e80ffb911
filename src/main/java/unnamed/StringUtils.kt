package unnamed

object StringUtils {
    fun isBlank(value: CharSequence?): Boolean = value.isNullOrBlank()

    fun isEmpty(value: CharSequence?): Boolean = value.isNullOrEmpty()

    fun equals(first: String?, second: String?, ignoreCase: Boolean): Boolean = first.equals(second, ignoreCase)
}
