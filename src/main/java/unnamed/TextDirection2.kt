/*
 * Inline Int wrapper for text direction. The five constants use the values 1 to 5, and toString
 * names them, printing Invalid for any other value.
 */
package unnamed

@JvmInline
value class TextDirection2 internal constructor(val value: Int){

    override fun toString(): String {
        return when (value) {
            1 -> "Ltr"
            2 -> "Rtl"
            3 -> "Content"
            4 -> "ContentOrLtr"
            5 -> "ContentOrRtl"
            else -> "Invalid"
        }
    }

    companion object {

        val Ltr = TextDirection2(1)

        val Rtl = TextDirection2(2)


        val Content = TextDirection2(3)


        val ContentOrLtr = TextDirection2(4)


        val ContentOrRtl = TextDirection2(5)
    }
}
