/*
 * Wraps a symbol string and prints it in angle brackets, for example "<x>".
 */
package unnamed

public class Marker(public val symbol: String) {
  override fun toString(): String = "<$symbol>"
}
