/*
 * Title-cases a character. It returns a String because uppercasing can produce several characters.
 */
package unnamed

import java.util.Locale

fun Char.toTitleCase(): String {
  val firstChar = this.toString().uppercase(Locale.ROOT)

  return when {
    firstChar.length > 1 -> {
      val result = when (this) {
        '\u0149' -> firstChar
        else -> firstChar[0] + firstChar.substring(1).lowercase(Locale.ROOT)
      }
      result
    }

    else -> this.titlecaseChar().toString()
  }
}
