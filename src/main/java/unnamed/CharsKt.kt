package unnamed

/**
 * Returns the numeric value of the decimal digit represented by this [Char].
 * If this char is not a decimal digit, throws an exception.
 */
public fun Char.decimalDigitValue(): Int {
    val digit = digitOf(this, 10)
    // digitOf signals a non-digit with a negative result, so any negative value means invalid
    // input.
    if (digit < 0) {
        throw IllegalArgumentException("Char $this is not a decimal digit")
    }
    return digit
}

/**
 * Compares this character with the specified [other] character.
 *
 * @param [ignoreCase] `true` to ignore character case when comparing the characters.
 * @return `true` if the characters are equal.
 */
fun Char.equalsChar(other: Char, ignoreCase: Boolean): Boolean {
    if (this == other) return true
    if (!ignoreCase) return false

    val thisUpper = uppercaseChar()
    val otherUpper = other.uppercaseChar()
    // When the uppercase forms differ, the lowercase forms are compared too, since case mapping is
    // not symmetric for every character.
    return if (thisUpper != otherUpper) {
        thisUpper.lowercaseChar() == otherUpper.lowercaseChar()
    } else
        true
}

fun Char.charToString(): String {
    return toTitleCase(this)
}
