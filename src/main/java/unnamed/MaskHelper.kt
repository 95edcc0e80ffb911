package unnamed

/**
 * A text field's input mask: '9' a digit, 'A' a letter, '0' and 'a' an optional digit or letter,
 * any other character written as it stands between the typed ones.
 */
object MaskHelper {

    private fun fits(slot: Char, c: Char): Boolean = when (slot) {
        '9', '0' -> c.isDigit()
        'A', 'a' -> c.isLetter()
        else -> false
    }

    private fun isSlot(c: Char) = c == '9' || c == '0' || c == 'A' || c == 'a'

    /**
     * The typed letters and digits laid into the mask, from its start (forward) or from its end.
     */
    fun applyMask(text: String, mask: String?, forward: Boolean): String {
        if (mask.isNullOrEmpty()) return text
        val raw = text.filter { it.isLetterOrDigit() }
        if (!forward) return layInto(raw.reversed(), mask.reversed()).reversed()
        return layInto(raw, mask)
    }

    private fun layInto(raw: String, mask: String): String {
        val out = StringBuilder()
        var i = 0
        for (slot in mask) {
            if (i >= raw.length) break
            if (!isSlot(slot)) {
                out.append(slot)
                continue
            }
            while (i < raw.length && !fits(slot, raw[i]) && (slot == '9' || slot == 'A')) i++
            if (i < raw.length && fits(slot, raw[i])) {
                out.append(raw[i])
                i++
            }
        }
        return out.toString()
    }

    fun limitToLength(text: String, length: Int): String = text.take(length)

    /**
     * A decimal without the zeros before its first significant digit ("007,50" is "7,50").
     */
    fun formatDecimal(text: String): String {
        val trimmed = text.trimStart('0')
        return if (trimmed.isEmpty() || !trimmed.first().isDigit()) "0$trimmed" else trimmed
    }
}
