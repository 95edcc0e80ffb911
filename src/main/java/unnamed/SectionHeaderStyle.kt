/*
 * Mutable style values for a section header, each zero until set.
 */
package unnamed

data class SectionHeaderStyle(
    var backgroundColor: Int = 0,
    var titleColor: Int = 0,
    var subtitleColor: Int = 0,
    var titleTextSize: Float = 0f,
    var subtitleTextSize: Float = 0f,
) : StyleBase()
