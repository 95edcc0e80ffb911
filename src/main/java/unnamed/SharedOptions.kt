/*
 * Shares two created options and one option derived from the secondary option.
 */
package unnamed

internal object SharedOptions {
    val primaryOption = Option.create()
    val secondaryOption = Option.create()
    val derivedOption = Option.derive(secondaryOption)
}
