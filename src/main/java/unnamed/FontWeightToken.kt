package unnamed

/** The design system's font weights that the filter lists name, as integer resources. */
object FontWeightToken {
    val sectionFontWeight: Int = R.integer.section_font_weight
}
