/*
 * Replaces each character that is not a Unicode letter or digit with an underscore, so "a-b c"
 * becomes "a_b_c".
 */
package unnamed

object NameSanitizer {

    @JvmStatic
    fun sanitizeName(name: String): String = name.replace(NON_ALPHANUMERIC_REGEX, "_")

    @JvmStatic
    fun contextReceiverName(index: Int): if7 = if7.identifier("_context_receiver_$index")

    private val NON_ALPHANUMERIC_REGEX = "[^\\p{L}\\p{Digit}]".toRegex()
}
