/*
 * Turns a value of type T into a string under the given FormatOptions.
 */
package unnamed

interface DataFormatter<T> {
    fun format(data: T, options: FormatOptions): String
}
