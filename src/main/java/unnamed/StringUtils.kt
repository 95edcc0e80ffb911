package unnamed

object StringUtils {
    fun isBlank(value: CharSequence?): Boolean = value.isNullOrBlank()
}
